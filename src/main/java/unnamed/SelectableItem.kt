package unnamed

/**
 * The three flags are separate queries; none is derived from another here.
 */
interface SelectableItem : Stateful {
    fun isEnabled(): Boolean
    fun isSelected(): Boolean
    fun isVisible(): Boolean
    fun getContent(): Content
}
