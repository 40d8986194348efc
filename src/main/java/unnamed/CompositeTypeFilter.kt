package unnamed

/**
 * Applies first, then second; second always sees what first produced, so swapping them can change
 * results.
 */
class CompositeTypeFilter private constructor(
  private val first: TypeSubstitution,
  private val second: TypeSubstitution
) : TypeSubstitution() {
  override val isNullable: Boolean
    get() = first.isNullable || second.isNullable

  override val isMutable: Boolean
    get() = first.isMutable || second.isMutable

  /**
   * Never empty, because combine returns the lone side whenever the other one is empty.
   */
  override val isEmpty: Boolean
    get() = false

  override fun annotate(annotations: Annotations): Annotations {
    val result = first.annotate(annotations)
    return second.annotate(result)
  }

  override fun getTypeEntry(key: KotlinType): TypeEntry? {
    // First wins; second is asked only when first returns null.
    return first.getTypeEntry(key) ?: second.getTypeEntry(key)
  }

  override fun mapTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType {
    val result = first.mapTopLevelType(topLevelType, position)
    return second.mapTopLevelType(result, position)
  }

  companion object {
    @JvmStatic
    fun combine(first: TypeSubstitution, second: TypeSubstitution): TypeSubstitution {
      // An empty side is dropped so no composite wraps a no-op.
      return if (first.isEmpty) {
        second
      } else if (second.isEmpty) {
        first
      } else {
        CompositeTypeFilter(first, second)
      }
    }
  }
}
