/*
 * Reads and writes values in the private SharedPreferences file named by the constructor. Every
 * write goes through an editor and is committed with apply, which returns before the disk write
 * finishes.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.rentefen.ticketapp.App

/**
 * A named key-value file of the app.
 */
open class KeyValueStore(private val name: String) {
    private val prefs: SharedPreferences
        get() = App.instance.getSharedPreferences(name, Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty string, never null.
     */
    fun getStringValue(key: String): String = prefs.getString(key, "") ?: ""

    fun getString(key: String, default: String): String? = prefs.getString(key, default)

    fun getInt(key: String, default: Int): Int = prefs.getInt(key, default)

    fun putInt(key: String, value: Int) = put(key, value)

    /**
     * Null removes the key. Int, Long and Boolean keep their types, and anything else is stored as
     * its text; for example, 1.5 is saved as the string "1.5" and must be read back with
     * getString.
     */
    fun put(key: String, value: Any?) {
        prefs.edit().apply {
            when (value) {
                null -> remove(key)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
                is Boolean -> putBoolean(key, value)
                else -> putString(key, value.toString())
            }
        }.apply()
    }

    fun clearAll() {
        prefs.edit().clear().apply()
    }
}
