package unnamed

import android.app.Activity
import com.google.gson.Gson
import com.rentefen.ticketapp.basic.entity.QrCodeEntity

/**
 * The sign header: a hash of the request path, the timestamp and the token with the app secret.
 */
object SignatureUtils {
    fun sign(path: String, timestamp: String, token: String): String? =
        DigestUtils.md5Hex("$path$timestamp$token", AppSecrets.secret())

    /**
     * The code of a QR label: JSON with its type (1 place, 2 device) and id; null for any other text.
     */
    fun parseQrCode(text: String?): QrCodeEntity? = try {
        Gson().fromJson(text, QrCodeEntity::class.java)?.takeIf { it.type != 0 && it.id != null }
    } catch (e: Exception) {
        null
    }

    fun showUnavailable(activity: Activity) = ToastHelper.show("该功能暂未开放")
    /** The parameters without null values, as the request body. */
    fun buildQuery(params: Map<String, String?>): Map<String, String> =
        params.filterValues { it != null }.mapValues { it.value!! }
}
