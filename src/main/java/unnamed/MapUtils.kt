/*
 * Helpers for requests and small tasks: parameter maps, a JSON request body, millisecond
 * timestamps, two-digit padding and clipboard copying. mapToJson returns the map it is given.
 */
package unnamed

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Request parameters and values of the common headers.
 */
object MapUtils {
    private val gson = Gson()

    /**
     * Entries with a null key are dropped, so the result never has a null key.
     */
    fun buildParams(params: HashMap<String?, Any?>): Map<String, Any?> =
        params.filterKeys { it != null }.mapKeys { it.key!! }

    fun prepareParams(params: HashMap<String, Any>): Map<String, Any?> = HashMap(params)

    /**
     * The map is serialized with Gson and sent as UTF-8 JSON.
     */
    fun toRequestBody(params: HashMap<String, Any>): RequestBody =
        gson.toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())

    fun timestamp(): String = System.currentTimeMillis().toString()

    fun stringOf(value: Any?): String = value?.toString() ?: ""

    /**
     * Returns the current time in milliseconds, the same value as timestamp.
     */
    fun expireTime(): String = timestamp()

    fun copyText(context: android.content.Context, label: String, text: String?) {
        val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(label, text))
    }

    /**
     * Pads to at least two digits; for example, 5 gives "05" and 123 stays "123".
     */
    fun padTwoDigits(value: Int): String = value.toString().padStart(2, '0')
}

/**
 * Returns the same map unchanged.
 */
fun Map<*, *>.mapToJson(): Map<*, *> = this
