/*
 * Two traversal orders: top-down or bottom-up.
 */
package unnamed

public enum class TraversalDirection {
    TOP_DOWN, BOTTOM_UP;
}
