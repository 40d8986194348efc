/*
 * Shows a horizontal, tappable trail of labelled entries backed by the crumbs list. push, pop and
 * popUntil edit that list, hand a copy to CrumbAdapter for diffing, then tell breadListener which
 * entry is on top. Tapping a crumb calls popUntil, which trims everything after it. Pushing a root
 * entry clears the trail first, so a root starts a new trail.
 */
package com.rentefen.ticketapp.basic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R

class Breadcrumb<T: Any>(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val crumbAdapter by lazy { CrumbAdapter() }
    private val crumbs = ArrayList<Duo<T>>()
    var breadListener: BreadcrumbListener<T>? = null
        /**
         * The JVM setter is renamed so the generated property setter does not clash with
         * setBreadListener below, which has the same JVM signature.
         */
        @JvmName("changeBreadListener") set

    fun setBreadListener(listener: BreadcrumbListener<T>?) {
        breadListener = listener
    }

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = crumbAdapter
    }

    fun push(duo: Duo<T>) {
        if (duo.isRoot)
            crumbs.clear()
        crumbs.add(duo)
        crumbAdapter.submitList(crumbs)
        breadListener?.onCrumbPushed(duo)
    }

    /**
     * Removes the top crumb and returns the new top. It returns null when the trail is empty
     * before or after; e.g. with [A] the listener gets null and null is returned.
     */
    fun pop(): Duo<T>? {
        if (crumbs.isEmpty())
            return null
        crumbs.removeAt(crumbs.lastIndex)
        crumbAdapter.submitList(crumbs)
        if (crumbs.isNotEmpty())
            breadListener?.onCrumbPopped(crumbs.last())
        else
            breadListener?.onCrumbPopped(null)
        return if (crumbs.isEmpty())
            null
        else
            crumbs.last()
    }

    /**
     * Removes each crumb above the first one equal to duo, submitting and notifying once per
     * removal; with [A,B,C,D] and B, the listener sees C, then B. Equality is the data class's,
     * over isRoot, text and data, and an entry not in the list leaves it unchanged.
     */
    fun popUntil(duo: Duo<T>) {
        val index = crumbs.indexOf(duo)
        if (index < 0)
            return
        for (i in (crumbs.lastIndex) downTo 0) {
            if (i != index) {
                crumbs.removeAt(i)
                crumbAdapter.submitList(crumbs)
                breadListener?.onCrumbPopped(crumbs.last())
            } else
                break
        }
    }

    fun getTabCount() = crumbs.size

    inner class CrumbAdapter: ListAdapter<Duo<T>, CrumbAdapter.CrumbViewHolder>(CrumbDiffCallback()) {
        inner class CrumbViewHolder(root: View): RecyclerView.ViewHolder(root) {
            private val textView = itemView.findViewById<TextView>(R.id.name)
            private val iconView = itemView.findViewById<ImageView>(R.id.icon)

            fun bind(data: Duo<T>, position: Int) {
                textView.text = data.text
                // the first crumb has no separator icon
                iconView.visibility = if (getItemViewType(position) == 1) GONE else VISIBLE
                itemView.setOnClickListener {
                    popUntil(data)
                }
            }
        }

        // submit a copy so the differ sees a new list instance
        override fun submitList(list: MutableList<Duo<T>>?) {
            super.submitList(list?.let { ArrayList(it) })
        }

        override fun onBindViewHolder(holder: CrumbViewHolder, position: Int) {
            holder.bind(getItem(position), position)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CrumbViewHolder {
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_bread_crumb, parent, false)
            return CrumbViewHolder(itemView)
        }

        /**
         * Position 0 gets type 1, which bind uses to hide the separator icon.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) 1 else 0
        }
    }

    inner class CrumbDiffCallback : DiffUtil.ItemCallback<Duo<T>>() {
        /**
         * For diffing, two items are the same item only when they are fully equal, while their
         * contents are compared by data alone.
         */
        override fun areItemsTheSame(oldItem: Duo<T>, newItem: Duo<T>): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Duo<T>, newItem: Duo<T>): Boolean {
            return oldItem.data == newItem.data
        }
    }

    /**
     * Keep stops code shrinking from removing or renaming Duo. Its fields are mutable, and
     * changing one after push alters the equality that popUntil relies on.
     */
    @Keep
    data class Duo<T: Any>(var isRoot: Boolean = false,
                           var text: String,
                           var data: T
    )

    interface BreadcrumbListener<D: Any> {
        fun onCrumbPushed(duo: Duo<D>)
        fun onCrumbPopped(duo: Duo<D>?)
    }
}
