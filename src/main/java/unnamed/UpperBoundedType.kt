package unnamed

/**
 * Implementers must satisfy BaseType as well as these members.
 */
interface UpperBoundedType : BaseType {

    fun typeName(): String

    val upperBounds: List<BoundType>

    fun resolveOwner(): Variance2
}
