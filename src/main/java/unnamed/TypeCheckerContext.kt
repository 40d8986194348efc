package unnamed

interface TypeCheckerContext : TypeSystemContext {
    fun isDenotable(type: TypeSystemBasicTypeConstructor): Boolean

    fun getSupertypeList(type: TypeSystemBasicTypeConstructor): TypeSystem
    fun lowerBoundIfFlexible(type: TypeSystemOuterType): TypeSystemOuterType
    fun upperBoundIfFlexible(type: TypeSystemOuterType): TypeSystemOuterType

    fun asSimpleType(type: TypeSystemArgumentList): TypeSystemOuterType?
    fun getVariance(type: TypeSystemBasicTypeConstructor): TypeVariance?
    fun getTypeParameters(type: TypeSystemBasicTypeConstructor): TypeSystem

    fun isSubtypeOf(type: TypeSystemOuterType, other: TypeQualifier): Boolean
    fun isCapturedType(type: TypeSystemBasicTypeConstructor): Boolean

    object TypeCheckerHelpers {
        @JvmStatic
        fun normalizeReceiver(context: TypeCheckerContext, receiver: TypeSystemOuterType): TypeSystemOuterType {
            // The receiver is returned unchanged when it has no simple form or the nullable copy
            // comes back null.
            var result = receiver
            val simpleType = context.toSimpleType(receiver)
            if (simpleType != null) {
                // Asks for a nullable version (true); only a non-null result replaces the
                // receiver.
                val adjusted = context.withNullability(simpleType, true)
                if (adjusted != null) {
                    result = adjusted
                }
            }
            return result
        }
    }
}
