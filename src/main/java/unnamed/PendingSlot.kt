package unnamed

/**
 * Both members are mutable, and container may be null.
 */
interface PendingSlot {
    var index: Int
    var container: SlotContainer<*>?
}
