/*
 * Wraps a fixed ResolvedValue as a ValueSource whose fetch returns it; two instances are equal
 * when their values are.
 */
package unnamed

class ConstantValueSource(val value: ResolvedValue) : ValueSource {

    override suspend fun fetch(): ResolvedValue {
        return value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ConstantValueSource && value == other.value
    }

    override fun hashCode() = value.hashCode()
}
