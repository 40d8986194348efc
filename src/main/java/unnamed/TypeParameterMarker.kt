package unnamed

/**
 * Upper bounds are a plain Collection, so no order is promised.
 */
interface TypeParameterMarker : ReadWriteChannel {
    fun getUpperBounds(): Collection<TypeBound>
}
