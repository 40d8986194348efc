package unnamed

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * Common list setup: a thin divider between rows. The pages call it under three names.
 */
object RecyclerViewHelper {
    fun setup(recyclerView: RecyclerView) {
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
    }

    fun configure(recyclerView: RecyclerView) = setup(recyclerView)
}

fun RecyclerView.setupRecycler() = RecyclerViewHelper.setup(this)

fun RecyclerView.setup() = RecyclerViewHelper.setup(this)
