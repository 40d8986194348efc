/*
 * A marker interface that adds no members to BaseMarker.
 */
package unnamed

interface CancellableMarker : BaseMarker {
}
