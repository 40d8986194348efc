package unnamed

import android.net.Uri
import com.rentefen.ticketapp.BuildConfig

/**
 * The back end's address: the build setting, or the system property api.base.url where the host
 * sets one (the start command and the tests point it at the back-end stand-in).
 */
object ApiConfig {
    fun baseUrl(): String = System.getProperty("api.base.url") ?: BuildConfig.API_BASE_URL

    /** The device telemetry socket's address: the build setting, or the system property telemetry.url. */
    fun telemetryUrl(): String = System.getProperty("telemetry.url") ?: BuildConfig.TELEMETRY_URL

    val scheme: String
        get() = Uri.parse(baseUrl()).scheme ?: "http"

    val host: String
        get() = Uri.parse(baseUrl()).authority ?: ""

    fun scheme(): String = scheme

    fun host(): String = host
}
