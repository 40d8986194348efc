package unnamed

/**
 * Not a data class: equality is by identity, not by item.
 */
class Removed(val item: Item) {
    override fun toString() = "Removed[$item]"
}
