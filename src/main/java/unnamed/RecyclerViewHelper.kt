/*
 * Adds a vertical divider between rows of a list, either through the object or through the
 * RecyclerView extension.
 */
package unnamed

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Common list setup: a thin divider between rows.
 */
object RecyclerViewHelper {
    fun setup(recyclerView: RecyclerView) {
        // Each call adds another decoration, so calling it twice on one list draws two dividers.
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
    }
}

/**
 * A shorthand for RecyclerViewHelper.setup on the receiver.
 */
fun RecyclerView.setupRecycler() = RecyclerViewHelper.setup(this)
