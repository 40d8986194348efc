package unnamed

/**
 * 如果给定类型解包后是 `AbbreviatedType`，则返回它，否则为 null。
 */
fun getAbbreviatedType(type: KotlinType): AbbreviatedType? = type.unwrap() as? AbbreviatedType

/**
 * Returns null when the type does not unwrap to an AbbreviatedType.
 */
fun getExpandedType(type: KotlinType) = getAbbreviatedType(type)?.expandedType()

fun isCapturedType(type: KotlinType) = type.unwrap() is CapturedType

/**
 * Only not-nullable members are approximated. Nullable members are kept unchanged.
 */
fun approximateIntersection(intersectionType: IntersectionType): IntersectionType? {
    var changed = false
    intersectionType.types.map {
        if (TypeNullability.isNotNullable(it)) {
            changed = true
            approximateCapturedTypes(it.unwrap(), false)
        } else {
            it
        }
    }.let {
        // A new intersection is only built when at least one member was approximated
        return if (changed) {
            // The alternative follows the same rule, and a null alternative is passed through
            // unchanged.
            val alternative = intersectionType.alternative
            IntersectionType(it).withAlternative(
                if (alternative != null && TypeNullability.isNotNullable(alternative)) {
                    approximateCapturedTypes(alternative.unwrap(), false)
                } else {
                    alternative
                }
            )
        } else {
            null
        }
    }
}

fun approximateCapturedTypes(
    type: UnwrappedType,
    flag: Boolean = false,
): UnwrappedType {
    // The fallbacks are tried in order: captured approximation, then intersection approximation,
    // then the type made non-nullable.
    return CapturedType.approximate(type, flag) ?: approximateIntersectionOrNull(type) ?: type.withNullability(false)
}

fun approximateIntersectionOrNull(type: KotlinType): ResolvedType? {
    // Returns null when the constructor is not an intersection, or when approximateIntersection
    // reports no change.
    val intersectionType = type.constructor() as? IntersectionType ?: return null
    return approximateIntersection(intersectionType)?.approximate()
}

fun approximateCapturedResolved(
    type: ResolvedType,
    flag: Boolean = false,
): ResolvedType {
    return CapturedType.approximate(type, flag) ?: approximateIntersectionOrNull(type) ?: type.withNullability(false)
}

/**
 * 如果检查通过则原样返回类型，否则用给定的缩写类型包装成 `AbbreviatedType`。
 */
internal fun createAbbreviatedType(type: ResolvedType, abbreviatedType: ResolvedType): ResolvedType {
    return if (TypeChecks.isAbbreviatable(type)) type else AbbreviatedType(type, abbreviatedType)
}

/**
 * Rebuilt from the lower bound, with the constructor, arguments, member scope and annotations
 * copied from the given type.
 */
internal fun makeFlexibleNotNull(type: FlexibleType) = FlexibleType(
    type.lowerBound,
    type.constructor(),
    type.arguments(),
    type.memberScope(),
    type.annotations(),
    true
)
