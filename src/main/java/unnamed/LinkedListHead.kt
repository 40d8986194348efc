package unnamed

public class LinkedListHead : ListHeadNode(), IncompleteState {
    override val isActive: Boolean get() = true
    override val list: LinkedListHead get() = this

    fun formatList(state: String): String {
        val builder = StringBuilder()
        builder.append("List{")
        builder.append(state)
        builder.append("}[")
        var first = true
        // The list is circular with this head as sentinel, so the walk ends when it gets back
        // here.
        var node = next as ListNode
        while (node != this) {
            // Only EntryNode items are printed; other nodes are skipped without adding a
            // separator, giving e.g. "List{Active}[a, b]".
            if (node is EntryNode) {
                if (first) {
                    first = false
                } else {
                    builder.append(", ")
                }
                builder.append(node)
            }
            node = node.nextNode
        }
        return builder.append("]").toString()
    }

    /* Lists the contained entries when debugging is enabled */
    override fun toString(): String = if (debugEnabled) formatList("Active") else super.toString()
}
