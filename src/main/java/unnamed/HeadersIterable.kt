/*
 * An iterable of string-keyed pairs that always yields an empty iterator.
 */
package unnamed

class HeadersIterable(
) : Iterable<Pair<String, Any>> {
    override fun iterator(): Iterator<Pair<String, Any>> = emptyList<Pair<String, Any>>().iterator()

    class Builder() {
    }
}
