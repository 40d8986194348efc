package unnamed

/**
 * Provides equivalence for [UnwrappedType].
 */
internal object TypeEquivalence {
    /**
     * Always uses TypeCheckerDefault.DEFAULT, so no custom checker settings apply.
     */
    fun isSameType(a: UnwrappedType, b: UnwrappedType) = TypeEqualityChecker.equalTypes(TypeCheckerDefault.DEFAULT, a, b)
}
