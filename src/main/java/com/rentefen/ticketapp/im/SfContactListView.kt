/*
 * A FrameLayout holding one full-size RecyclerView built in code, with a vertical
 * LinearLayoutManager and a ContactAdapter. Contacts and the click listener both go straight to
 * that adapter.
 */
package com.rentefen.ticketapp.im

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.ContactAdapter

/**
 * The contact list (sorted by the index letter of the names); a tap hands the contact to the
 * item click listener.
 */
class SfContactListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val adapter = ContactAdapter()

    init {
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside apply a bare adapter would name the RecyclerView's own
            // property.
            adapter = this@SfContactListView.adapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * The list, null included, is passed to the adapter unchanged.
     */
    fun setContacts(contacts: List<Contact>?) = adapter.submitList(contacts)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        // Swaps the adapter's (contact, position) order to the listener's (position, contact);
        // each call replaces the previous listener.
        adapter.setOnItemClickListener { contact, pos -> listener.onItemClick(pos, contact) }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, contact: Contact?)
    }

    interface OnItemSelectListener {
        fun onItemSelect(pos: Int, contact: Contact)
    }

    interface OnItemCheckListener {
        fun onItemCheck(contact: Contact, checked: Boolean)
    }
}
