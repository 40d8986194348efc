/*
 * Decides from position, view type, item count and span count whether to divide.
 */
package unnamed

interface DividerPredicate {
    fun shouldDivide(position: Int, viewType: Int, itemCount: Int, spanCount: Int): Boolean
}
