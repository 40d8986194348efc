/*
 * Copies request parameter maps and formats the day and month values sent with them. It also holds
 * a few page helpers: list dividers, copying text to the clipboard and random strings. The two
 * builders copy the caller's map. The two extensions at the end return the receiver itself.
 */
package unnamed

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * Request parameters for the service.
 */
object ParamBuilder {
    /**
     * HashMap(params) makes a new map, so later changes to the caller's map do not reach the built
     * parameters.
     */
    fun build(params: HashMap<String, Any?>): Map<String, Any?> = HashMap(params)

    /**
     * Takes a map whose values cannot be null and copies it into the same nullable-value shape
     * that build returns.
     */
    fun fill(params: HashMap<String, Any>): Map<String, Any?> = HashMap(params)

    /**
     * Forwards to the RecyclerView setupDivider extension with the given orientation.
     */
    fun addDivider(recyclerView: RecyclerView, orientation: Int) = recyclerView.setupDivider(orientation)

    /**
     * Sets a plain-text clip under the given label as the primary clip, replacing whatever the
     * clipboard held.
     */
    fun copyToClipboard(activity: Activity, label: String, text: String) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
    }
    /**
     * Draws each character on its own from the 36 lowercase letters and digits, so a length of 8
     * gives 8 characters; a length of 0 or less gives an empty range and an empty string.
     */
    fun nonce(length: Int): String = (1..length).map { "0123456789abcdefghijklmnopqrstuvwxyz".random() }.joinToString("")

    /** Statistics of the week or the month around the given day. */
    fun weekParam(date: java.util.Date): String = java.text.SimpleDateFormat("yyyy-MM-dd").format(date)

    /**
     * Formats only the year and month, as four digits, a hyphen and two digits.
     */
    fun monthParam(date: java.util.Date): String = java.text.SimpleDateFormat("yyyy-MM").format(date)
}

/** The parameter map as the service takes it. */
fun HashMap<String, Any>.toParamMap(): HashMap<String, Any> = this

/**
 * Returns the receiver itself, not a copy, so changes made through either reference show in both.
 */
fun HashMap<String, Any>.toRequestParams(): HashMap<String, Any> = this
