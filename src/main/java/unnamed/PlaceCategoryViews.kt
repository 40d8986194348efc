/*
 * Loads place categories on a background thread and keeps, per category id, the list of its groups
 * turned into category items. Only once that map is filled does it publish the category list.
 * CategorySection draws a titled block of those items as text cells built in code. A click on a
 * cell passes that cell's item to the caller.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.database.CategoryItem
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Place categories and, per category id, the categories under it. */
class SelectPlaceCategoryViewModel(private val repository: PlacePickerRepository = PlacePickerRepository()) : BizViewModel() {
    /**
     * Set only after childCategories has been rebuilt, so an observer that reads the map on this
     * update finds the same load's children.
     */
    val categories = MutableLiveData<List<CategoryItem>>()
    /**
     * A plain map, filled inside viewModelScope, whose coroutines run on the main thread.
     */
    val childCategories = HashMap<Int, List<CategoryItem>>()

    /** The categories under [parentId]; "0" is the top level, the only one the stored places give. */
    fun loadCategories(parentId: String) {
        viewModelScope.launch {
            // Only the repository call moves to the IO dispatcher; the code after it runs back on
            // the main thread.
            val items = withContext(Dispatchers.IO) { repository.loadCategories() }
            // Cleared first so that ids from an earlier load do not stay in the map.
            childCategories.clear()
            // A category with no groups still gets an entry, an empty list, because orEmpty turns
            // null into an empty list.
            items.forEach { item ->
                childCategories[item.categoryId] = item.groups.orEmpty().map { CategoryItem(it.targetId, it.targetName, remark = it.targetName) }
            }
            categories.value = items
        }
    }
}

/** A titled block of category cells; a click hands the category over. */
class CategorySection(
    private val title: String,
    private val items: List<CategoryItem>,
    private val onClick: (CategoryItem) -> Unit
) : Section() {
    private class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Header cells use 16sp text and item cells 14sp; both have 10dp padding on every side and
     * take the full width.
     */
    private fun cell(parent: ViewGroup, size: Float) = TextView(parent.context).apply {
        gravity = Gravity.CENTER
        textSize = size
        val pad = DensityUtils.dp(10)
        setPadding(pad, pad, pad, pad)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Counts only the content rows; the header is not part of this number.
     */
    override fun getContentItemsTotal() = items.size

    override fun onCreateHeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = Holder(cell(parent, 16f))

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder) {
        (holder as Holder).text.text = title
    }

    override fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = Holder(cell(parent, 14f))

    /**
     * The listener is set again on each bind, so a recycled cell always hands over the item it
     * shows now.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as Holder).text.text = item.name
        holder.text.setOnClickListener { onClick(item) }
    }
}
