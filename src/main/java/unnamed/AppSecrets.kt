package unnamed

import android.provider.Settings
import cn.jpush.android.api.JPushInterface
import com.rentefen.ticketapp.App
import com.rentefen.ticketapp.BuildConfig

typealias AppPrefs = AppSecrets
typealias AppPreferences = AppSecrets

/**
 * App settings (privacy consent, last tab, saved login account) and the signing keys. The keys come
 * from the build settings and are empty unless set there.
 */
object AppSecrets : KeyValueStore("App_Prefs") {
    val instance: AppSecrets
        get() = this

    fun baseKey(): String = BuildConfig.SECRET_BASE_KEY

    fun secretKey(): String = BuildConfig.SECRET_KEY

    fun secret(): String = BuildConfig.SECRET

    fun getDeviceId(): String? = Settings.Secure.getString(App.instance.contentResolver, Settings.Secure.ANDROID_ID)

    /** The id the push SDK gave this device. */
    fun getRegistrationId(): String? = JPushInterface.getRegistrationID(App.instance)

    fun saveLoginAccount(areaCode: String, mobile: String) {
        put("login_area_code", areaCode)
        put("login_mobile", mobile)
    }

    fun getSavedMobile(): String? = getString("login_mobile", "")

    fun getSavedAreaCode(): String? = getString("login_area_code", "")
}
