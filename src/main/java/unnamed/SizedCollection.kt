package unnamed

import java.util.AbstractCollection

/**
 * A SizedCollection is a Collection whose size is computed by [computeSize].
 */
abstract class SizedCollection<E> : AbstractCollection<E>() {

    /**
     * Size is recomputed on every read and never cached.
     */
    override val size: Int
        get() = computeSize()

    abstract fun computeSize(): Int

}
