package unnamed

/**
 * Decides whether two ClassifierHolder values count as the same item.
 */
interface ItemEquivalence {
  fun areEquivalent(a: ClassifierHolder, b: ClassifierHolder): Boolean
}
