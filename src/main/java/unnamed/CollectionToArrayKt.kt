/*
 * Copies a collection's elements into an array, walking its iterator rather than trusting its
 * size, so a collection that grows or shrinks mid-copy still yields exactly the elements seen.
 * Both functions start from collection.size, grow the array by about half when the iterator
 * outlasts it, and trim or mark the end when it finishes early. toArrayImplInto fills the caller's
 * array when it is large enough, otherwise a new one of the same component type.
 */
package unnamed

import java.util.Arrays

/**
 * Shared zero-length result for an empty collection or one whose iterator yields nothing.
 */
private val EMPTY = arrayOfNulls<Any>(0)

private const val MAX_SIZE = Int.MAX_VALUE - 2

fun toArrayImpl(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size != 0) {
        val iter = collection.iterator()
        if (iter.hasNext()) {
            var result = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                result[i++] = iter.next()
                if (i >= result.size) {
                    if (!iter.hasNext()) return result
                    // the collection grew while iterating: enlarge by about half
                    var newSize = (i * 3 + 1) ushr 1
                    // Normally growth is by half, e.g. i = 10 gives (31 ushr 1) = 15; when i * 3 +
                    // 1 overflows Int the result can fall to i or below, so cap at MAX_SIZE or
                    // throw if already there.
                    if (newSize <= i) {
                        if (i >= MAX_SIZE) throw OutOfMemoryError()
                        newSize = MAX_SIZE
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iter.hasNext()) {
                    // The iterator ended early, e.g. size reported 5 but only 3 elements came, so
                    // return a length-3 copy.
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    return EMPTY
}

@Suppress("UNCHECKED_CAST")
fun toArrayImplInto(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size != 0) {
        val iter = collection.iterator()
        if (iter.hasNext()) {
            // A new array keeps the caller's component type so it holds the same element kind.
            var result: Array<Any?> =
                if (size <= array.size) array
                else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
            var i = 0
            while (true) {
                result[i++] = iter.next()
                if (i >= result.size) {
                    if (!iter.hasNext()) return result
                    // the collection grew while iterating: enlarge by about half
                    var newSize = (i * 3 + 1) ushr 1
                    if (newSize <= i) {
                        if (i >= MAX_SIZE) throw OutOfMemoryError()
                        newSize = MAX_SIZE
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iter.hasNext()) {
                    // Trailing slots of the caller's array are left as they were; only the slot
                    // after the last element is nulled.
                    if (result === array) {
                        // mark the end of the elements in the caller's array
                        array[i] = null
                        return array
                    }
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    // Empty collection: the caller's array comes back with its first slot nulled, if it has one.
    if (array.isNotEmpty()) array[0] = null
    return array
}
