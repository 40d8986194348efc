package unnamed

/** Interface providing operations on a list of items. */
public interface ItemProvider: Identified, Selectable {

    /** Items provided by this provider. */
    val items: List<ItemData>
}
