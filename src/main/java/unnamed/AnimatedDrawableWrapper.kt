/*
 * Wraps an inner drawable as an animatable with its own listener list. Running, start and stop go
 * to that drawable when it implements Animatable, and throw IllegalArgumentException otherwise.
 * The wrapper fires start and end callbacks itself only for drawables that cannot report them.
 * Decode details such as key, scale type and data source sit in mutable fields read by toString.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.graphics.drawable.Animatable2
import android.graphics.drawable.Drawable
import android.os.Build

import com.github.panpf.sketch.decode.Transformed

@SuppressLint("RestrictedApi")
class AnimatedDrawableWrapper protected constructor() : AbstractDrawable(null), Wrapper, Animatable3 {
    /**
     * Must be assigned before result or toString is read; the lazy is evaluated on first access
     * and reused after that.
     */
    lateinit var resultHolder: Lazy<AnimatedResult>
    val result: AnimatedResult get() = resultHolder.value

    var key: String? = null
    /**
     * Reading imageInfo before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var decodeSource: ImageInfo
    var scaleType = 0
    var dataFrom: DataFrom? = null
    var transformedList: List<Transformed>? = null
    var drawable: Drawable? = null
    var name: String? = null
    var listeners: MutableList<Animatable3.AnimationCallback>? = null

    override val imageInfo: ImageInfo get() = decodeSource

    override fun isRunning(): Boolean {
        val drawable = this.drawable
        if (drawable is Animatable) {
            return drawable.isRunning()
        } else {
            throw IllegalArgumentException("Drawable must implement the Animatable interface")
        }
    }

    override fun start() {
        val drawable = this.drawable
        if (drawable is Animatable) {
            // Read before start, which sets it.
            val wasRunning = drawable.isRunning
            drawable.start()
            // On API 23+ an Animatable2 delivers its own callbacks, so listeners here are notified
            // only otherwise, and only on a change from stopped to running.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || drawable !is Animatable2) {
                if (drawable !is Animatable3 && !wasRunning) {
                    listeners?.forEach {
                        it.onAnimationStart(this)
                    }
                }
            }
        } else {
            throw IllegalArgumentException("Drawable must implement the Animatable interface")
        }
    }

    override fun stop() {
        val drawable = this.drawable
        if (drawable is Animatable) {
            // Read before stop, which clears it.
            val wasRunning = drawable.isRunning
            drawable.stop()
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || drawable !is Animatable2) {
                // Mirror of start: onAnimationEnd fires only if the drawable was running, so
                // stopping an idle drawable notifies nobody.
                if (drawable !is Animatable3 && wasRunning) {
                    listeners?.forEach {
                        it.onAnimationEnd(this)
                    }
                }
            }
        } else {
            throw IllegalArgumentException("Drawable must implement the Animatable interface")
        }
    }

    /**
     * Reading result here forces the lazy holder.
     */
    override fun toString(): String =
            "$name(${imageInfo.toShortString()},${scaleType.toScaleTypeName()},$dataFrom,${result.summary()},$transformedList,${key})"
}
