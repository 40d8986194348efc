package unnamed

import com.google.gson.Gson

/**
 * JSON to and from objects, over Gson.
 */
class JsonConverter {
    private val gson = Gson()

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String?, type: Class<T>): T? = gson.fromJson(json, type)

    fun <T> parse(json: String?, type: Class<T>): T? = fromJson(json, type)
}
