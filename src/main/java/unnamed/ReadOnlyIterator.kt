package unnamed

/**
 * Read-only iterator over [Int] values; [next] returns [nextValue].
 */
abstract class ReadOnlyIterator : Iterator<Int> {
  override fun next(): Int = nextValue()

  /**
   * Subclasses supply values here and still implement hasNext themselves.
   */
  abstract fun nextValue(): Int
}
