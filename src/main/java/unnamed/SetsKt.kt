package unnamed

public fun <T> setOf(vararg elements: T): Set<T> {
    // An empty vararg returns the shared empty set instead of allocating a new one.
    return if (elements.size > 0) elements.toSet() else emptySet()
}

public fun <T> emptySet(): Set<T> = kotlin.collections.emptySet()

/**
 * The set is presized for the element count and keeps insertion order; a duplicate stays where it
 * first appeared.
 */
public fun <T> linkedSetOf(vararg elements: T): LinkedHashSet<T> = elements.toCollection(LinkedHashSet<T>(mapCapacity(elements.size)))

/**
 * Returns an empty set for no elements, a single-element set for one element, otherwise this set.
 */
public fun <T> Set<T>.optimizeReadOnlySet(): Set<T> = when (size) {
    0 -> emptySet()
    1 -> kotlin.collections.setOf(iterator().next())
    else -> this
}
