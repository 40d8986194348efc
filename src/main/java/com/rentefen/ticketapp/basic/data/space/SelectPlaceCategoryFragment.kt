/*
 * Shows place categories as a sectioned three-column grid and reports a tapped child category
 * through onTypeClick. On each categories emission from the view model, every top-level category
 * that has an entry in childCategories becomes a section of its children. The load for parent "0"
 * is requested only after the observer is registered.
 */
package com.rentefen.ticketapp.basic.data.space

import android.graphics.Rect
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.database.CategoryItem
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import unnamed.CategorySection
import unnamed.FragmentSelectPlaceCategoryBinding
import unnamed.SelectPlaceCategoryViewModel
import unnamed.dpToPx
import unnamed.toast

class SelectPlaceCategoryFragment(val onTypeClick: (category: CategoryItem) -> Unit = {}) : AbstractBaseFragment<SelectPlaceCategoryViewModel, FragmentSelectPlaceCategoryBinding>() {

    override fun layoutId(): Int = R.layout.fragment_select_place_category

    override fun setupUi(savedInstanceState: Bundle?) {
        // Gives 10 dp gaps between items and 10 dp on the left and right edges, with none at top
        // or bottom.
        mBinding.recyclerView.addItemDecoration(SpacingItemDecoration(Spacing(
            dpToPx(10), dpToPx(10), Rect(dpToPx(10), 0, dpToPx(10), 0))))
        mViewModel.categories.observe(this) { categories ->
            mBinding.recyclerView.adapter = adapter
            for (category in categories) {
                // Categories without child entries get no section.
                val list = mViewModel.childCategories[category.categoryId] ?: continue
                adapter.addSection(CategorySection(category.name, list) {
                    // A tap shows the child's remark as a toast before passing the child to
                    // onTypeClick.
                    toast(it.remark)
                    onTypeClick(it)
                })
            }
            mBinding.recyclerView.apply {
                layoutManager = GridLayoutManager(requireActivity(), 3, GridLayoutManager.VERTICAL, false).apply {
                    setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // The grid has 3 columns. Positions where getSectionItemViewType returns 0 span all 3, and
                            // every other item takes 1.
                            if (this@SelectPlaceCategoryFragment.adapter.getSectionItemViewType(position) == 0) {
                                // HeaderSection
                                return 3
                            }
                            return 1
                        }
                    })
                }
            }
        }
        mViewModel.loadCategories("0")
    }

    // Lazy, so the observer and the span lookup share one adapter instance.
    private val adapter by lazy { SectionedRecyclerViewAdapter() }

}
