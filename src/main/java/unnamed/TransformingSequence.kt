/*
 * Maps each element of the wrapped sequence through transformer only as it is iterated. Each
 * iterator() call starts a fresh pass over the source. flatten hands the unmapped source and
 * transformer to FlatteningSequence.
 */
package unnamed

import kotlin.collections.Iterator
import kotlin.sequences.Sequence

internal class TransformingSequence<T, R>(private val sequence: Sequence<T>, private val transformer: (T) -> R) : Sequence<R> {
    override fun iterator(): Iterator<R> {
        return object : Iterator<R> {
            /**
             * Holds one source iterator per returned iterator, so hasNext and next advance it
             * together.
             */
            val iterator = sequence.iterator()
            override fun next(): R {
                return transformer(iterator.next())
            }

            override fun hasNext(): Boolean {
                return iterator.hasNext()
            }
        }
    }

    fun <E> flatten(iterator: (R) -> Iterator<E>): Sequence<E> {
        return FlatteningSequence(sequence, transformer, iterator)
    }
}
