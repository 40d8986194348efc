/*
 * Lazily flattens a sequence. Each source element is transformed and turned into an iterator, and
 * that iterator's items are yielded before the next element is read. Inner iterators that start
 * out empty are skipped, so hasNext is true only when an item is really ready. Each call to
 * iterator() starts a fresh pass over the source.
 */
package unnamed

internal class FlatteningSequence<T, R, E>
    constructor(
        private val sequence: Sequence<T>,
        private val transformer: (T) -> R,
        private val iterator: (R) -> Iterator<E>,
    ) : Sequence<E> {
        override fun iterator(): Iterator<E> =
            object : Iterator<E> {
                val elementIterator: Iterator<T> = sequence.iterator()
                var itemIterator: Iterator<E>? = null

                override fun next(): E {
                    if (!ensureItemIterator()) throw NoSuchElementException()
                    return itemIterator!!.next()
                }

                override fun hasNext(): Boolean {
                    return ensureItemIterator()
                }

                fun ensureItemIterator(): Boolean {
                    // Dropping the used-up inner iterator makes the loop advance. For example,
                    // with elements mapping to [] and [1, 2], this yields 1, then 2, then stops.
                    if (itemIterator?.hasNext() == false) itemIterator = null
                    while (itemIterator == null) {
                        if (!elementIterator.hasNext()) {
                            return false // no more elements in sequence
                        } else {
                            val element = elementIterator.next()
                            val nextItemIterator = iterator(transformer(element))
                            if (nextItemIterator.hasNext()) {
                                this.itemIterator = nextItemIterator
                                return true
                            }
                        }
                    }
                    // Reached only when the current inner iterator still has items.
                    return true
                }
            }
    }
