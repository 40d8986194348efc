package unnamed

import com.github.panpf.sketch.resize.FixedScaleDecider
import com.github.panpf.sketch.resize.Scale

/**
 * Creates a [FixedScaleDecider] for the given precision.
 */
fun createFixedScaleDecider(precision: Scale): FixedScaleDecider {
    // Passes precision through unchanged and sets nothing else on the decider.
    return FixedScaleDecider(precision)
}
