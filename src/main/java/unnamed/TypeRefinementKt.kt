package unnamed

/**
 * Substituted variant; refineType below delegates to the unsubstituted member-scope refinement
 * instead.
 */
internal fun AppConfig.refineTypeWithSubstitution(typeSubstitution: TypeSubstitution, kotlinTypeRefiner: KotlinTypeRefiner): DescriptorHolder =
    RefinableClassDescriptor.Companion.refinedMemberScope(this, typeSubstitution, kotlinTypeRefiner)

internal fun AppConfig.refineType(kotlinTypeRefiner: KotlinTypeRefiner): DescriptorHolder =
    RefinableClassDescriptor.Companion.refinedUnsubstitutedMemberScope(this, kotlinTypeRefiner)
