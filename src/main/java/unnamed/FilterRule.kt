/*
 * Rule that tests a Coil SizeResolver and reports whether it is active.
 */
package unnamed

import coil.size.SizeResolver

abstract class FilterRule {
    abstract fun matches(sizeResolver: SizeResolver): Boolean

    abstract fun isActive(): Boolean
}
