package unnamed

import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

/**
 * Two-way mapping between T and JSONObject, where either direction may throw the declared checked
 * exceptions.
 */
interface JsonConverter<T> {
    @Throws(IOException::class, IllegalAccessException::class, InstantiationException::class, JSONException::class)
    fun toJson(`object`: T): JSONObject

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class, JSONException::class)
    fun fromJson(json: JSONObject): T
}
