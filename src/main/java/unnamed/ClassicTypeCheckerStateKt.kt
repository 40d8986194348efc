package unnamed

public fun createClassicTypeCheckerState(
    errorTypesEqualToAnything: Boolean,
    stubTypesEqualToAnything: Boolean = true,
    typeSystemContext: TypeSystemContext = TypeCheckerDefault.Instance,
    kotlinTypePreparator: KotlinTypePreparator = KotlinTypePreparator.Default,
    kotlinTypeRefiner: KotlinTypeRefiner = KotlinTypeRefiner.Default
): ClassicTypeCheckerState {
    // The third constructor argument is always true and cannot be set by callers.
    return ClassicTypeCheckerState(
        errorTypesEqualToAnything, stubTypesEqualToAnything, true, typeSystemContext, kotlinTypePreparator, kotlinTypeRefiner
    )
}
