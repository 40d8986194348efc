package unnamed

import java.util.AbstractSet

/**
 * An [AbstractSet] whose size is given by [sizeImpl].
 */
abstract class SizedAbstractSet<E> : AbstractSet<E>(), MutableSet<E> {
    /**
     * Recomputed through sizeImpl on every read.
     */
    override val size: Int
        get() = sizeImpl()
    abstract fun sizeImpl(): Int
}
