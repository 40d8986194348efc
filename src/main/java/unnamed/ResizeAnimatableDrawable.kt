/*
 * Adds animation control to ResizeDrawableBase: isRunning, start and stop go straight to the
 * AnimatedDrawableWrapper, which is also passed to the base class.
 */
package unnamed

import com.github.panpf.sketch.Sketch
import com.github.panpf.sketch.resize.Resize

open class ResizeAnimatableDrawable(
    sketch: Sketch,
    val drawable: AnimatedDrawableWrapper,
    resize: Resize
) : ResizeDrawableBase(sketch, drawable, resize), Animatable3 {

    override fun isRunning(): Boolean {
        return drawable.isRunning
    }

    override fun start() {
        drawable.start()
    }

    override fun stop() {
        drawable.stop()
    }

    /**
     * Shows only the wrapped drawable, not the resize.
     */
    override fun toString() = "ResizeAnimatableDrawable($drawable)"
}
