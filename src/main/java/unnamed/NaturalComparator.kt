/*
 * Orders comparables by their own compareTo, and reversing it yields ReverseComparator.
 */
package unnamed

internal object NaturalComparator : Comparator<Comparable<Any?>> {
  override fun compare(a: Comparable<Any?>, b: Comparable<Any?>) = a.compareTo(b)
  override fun reversed(): Comparator<Comparable<Any?>> = ReverseComparator
}
