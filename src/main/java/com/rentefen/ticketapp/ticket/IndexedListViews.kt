package com.rentefen.ticketapp.ticket

import androidx.recyclerview.widget.RecyclerView
import unnamed.RecyclerViewHelper

// The pickers' list calls of an index-bar list; the list here is a plain RecyclerView without an
// index bar.

/** Divider lines between the rows. */
fun RecyclerView.addRowDividers() = RecyclerViewHelper.setup(this)

/** Shows or hides the index bar; there is none here. */
fun RecyclerView.setIndexBarVisibility(visible: Boolean) {
}

/** Lays the rows out again after the data was set. */
fun RecyclerView.relayoutRows() = requestLayout()
