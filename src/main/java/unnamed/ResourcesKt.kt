/*
 * Context and Resources helpers. They load drawables and throw instead of returning null, find a
 * Lifecycle by unwrapping contexts, inflate drawables from XML with a separate path below API 24,
 * and check a permission.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Xml
import androidx.lifecycle.Lifecycle
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Loads a drawable through [AppCompatDrawables], failing on an unknown resource id.
 */
fun Context.getDrawableOrThrow(resId: Int): Drawable =
    AppCompatDrawables.getDrawable(this, resId) ?: throw IllegalStateException("Invalid resource ID: $resId")


/**
 * Loads a themed drawable through [ThemedDrawables], failing on an unknown resource id.
 */
fun Resources.getThemedDrawableOrThrow(resId: Int, theme: Resources.Theme?): Drawable =
    ThemedDrawables.getDrawable(this, resId, theme) ?: throw IllegalStateException("Invalid resource ID: $resId")


/**
 *  Walks up the [ContextWrapper] chain to the first [LifecycleHolder].
 *  Returns null if no such context is found.
 * */
fun Context.findLifecycle(): Lifecycle? {
    var ctx = this
    // The loop stops at the first LifecycleHolder. Example: a ContextThemeWrapper around such a
    // holder is unwrapped once.
    while (ctx !is LifecycleHolder) {
        // A context that is neither a holder nor a wrapper has no base to follow, so the search
        // ends with null.
        if (ctx !is ContextWrapper) {
            return null
        }
        ctx = ctx.baseContext
    }
    return (ctx as LifecycleHolder).lifecycle
}

/**
 *  Load the drawable from the [Context] and the xml for sdk versions below 24.
 */
@Throws(IOException::class, XmlPullParserException::class)
fun Context.loadDrawableFromXml(resources: Resources, resId: Int): Drawable {
    // The parser is an XmlResourceParser that must be released, which the finally block does
    // whether inflation succeeds or throws.
    val parser = resources.getXml(resId)
    try {
        var type = parser.next()
        // Skips the prolog until the root element's start tag. Reaching END_DOCUMENT first means
        // the file has no element.
        while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            type = parser.next()
        }
        if (type != XmlPullParser.START_TAG) {
            throw XmlPullParserException("No start tag found.")
        }

        // Below API 24, vector and animated-vector roots go to the dedicated inflaters, with the
        // parser positioned on the root tag and this context's theme. Every other case loads the
        // drawable by id.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            val tagName = parser.name
            when (tagName) {
                "vector" -> {
                    VectorDrawableInflater.createFromXml(
                        resources,
                        parser,
                        Xml.asAttributeSet(parser),
                        theme)
                }
                "animated-vector" -> {
                    AnimatedVectorDrawableInflater.createFromXml(
                        this, resources, parser,
                        Xml.asAttributeSet(parser), theme)
                }
                else -> {
                    // Here the parsed XML is not used, and the drawable is resolved again from
                    // resId.
                    resources.getThemedDrawableOrThrow(resId, theme)
                }
            }
        } else {
            resources.getThemedDrawableOrThrow(resId, theme)
        }
    } finally {
        parser.close()
    }
}

fun Context.hasPermission(permission: String): Boolean {
    // Any result other than PERMISSION_GRANTED gives false.
    return PermissionCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}
