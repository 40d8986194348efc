/*
 * Lets the user pick a place and returns it to the caller as a one-element "space" parcelable
 * ArrayList with RESULT_OK. Categories from the view model become tabs. Selecting a tab lists its
 * sub-categories, and tapping one opens a PlaceSelectFragment that drills down through spaces,
 * with each level recorded as a breadcrumb. Typing in the search box shows repository matches
 * instead, and tapping one returns it at once. The breadcrumb, the view model's
 * selectedSubCategory and the fragment tag scheme together decide which fragment is shown after a
 * push, a pop or a back press.
 */
package com.rentefen.ticketapp.basic.data.space

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.data.SelectableEntity
import com.rentefen.ticketapp.basic.ui.Breadcrumb
import com.rentefen.ticketapp.database.CategoryItem
import com.rentefen.ticketapp.database.PlaceEntity
import com.rentefen.ticketapp.database.SpaceEntity
import com.rentefen.ticketapp.database.SubCategory
import java.util.UUID
import unnamed.ActivitySelectPlaceBinding
import unnamed.Logger
import unnamed.PlaceRepository
import unnamed.SelectPlaceViewModel
import unnamed.SingleSelectAdapter
import unnamed.SelectableListAdapter
import unnamed.setupRecycler

class SelectPlaceActivity : BizBaseActivity<SelectPlaceViewModel, ActivitySelectPlaceBinding>() {
    override fun layoutId(): Int = R.layout.activity_select_place

    /**
     * Last tapped sub-category entity, used only to mark it as selected again when a tab's list is
     * rebuilt.
     */
    private var selected: SelectableEntity<out Parcelable>? = null
    /**
     * A search hit carrying a PlaceEntity is wrapped into a SpaceEntity with only name, placeId
     * and type filled, then returned as the result. Hits with other data are ignored.
     */
    private val searchAdapter by lazy {
        SelectableListAdapter { data, entity ->
            if (entity.data is PlaceEntity) {
                val place = entity.data
                val spaceEntity = SpaceEntity(0, place.placeName, null, null, 0, place.placeId, place.type, null)
                setResult(RESULT_OK, Intent().putParcelableArrayListExtra("space", arrayListOf(spaceEntity)))
                finish()
            }
        }
    }
    private val subCategoryAdapter by lazy{
        SingleSelectAdapter { data, itemData ->
            selected = itemData
            val subCategory = itemData.data as SubCategory
            subCategory.apply {
                // Sub-category crumbs are pushed as root crumbs. Space crumbs pushed later use the
                // default false.
                mBinding.breadcrumb.push(createDuo(SelectableEntity(targetId, targetName, targetId, targetName, this), true))
            }
            // Stored before the fragment is shown because later crumb pushes and pops read the
            // current sub-category back from the view model.
            mViewModel.selectedSubCategory.setValue(subCategory)
            showSpaceFragment(subCategory, null)
        }
    }

    override fun setupUi(bundle: Bundle?) {
        mBinding.breadcrumb.breadListener = object : Breadcrumb.BreadcrumbListener<SelectableEntity<Parcelable>> {
            override fun onCrumbPushed(crumb: Breadcrumb.Duo<SelectableEntity<Parcelable>>) {

            }

            // Rebuilds the fragment for the crumb passed in. A SubCategory shows its top level,
            // and a SpaceEntity shows its children under the stored sub-category. A null crumb or
            // null data does nothing.
            override fun onCrumbPopped(crumb: Breadcrumb.Duo<SelectableEntity<Parcelable>>?) {
                val data = crumb?.data?.data ?: return
                if (data is SubCategory) {
                    showSpaceFragment(data, null)
                    return
                }
                if (data is SpaceEntity) {
                    mViewModel.selectedSubCategory.value?.apply {
                        showSpaceFragment(this, data)
                    }
                    return
                }
            }

        }
        mViewModel.categories.observe(this){
            // Tabs are ordered by ascending categoryId, so ids 3, 1, 2 give tabs 1, 2, 3.
            setupCategoryTabs(it.sortedWith { item, other -> item.categoryId - other.categoryId }.toList())
        }
        mViewModel.searchResults.observe(this) {
        }

        mBinding.recyclerViewSearchResult.apply {
            layoutManager = LinearLayoutManager(this@SelectPlaceActivity)
            adapter = searchAdapter
            addItemDecoration(
                    DividerItemDecoration(this@SelectPlaceActivity, DividerItemDecoration.VERTICAL)
            )
        }
        mBinding.etSearchKey.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty text hides the list, so clearing the box ends search mode.
                if (TextUtils.isEmpty(s)) {
                    mBinding.recyclerViewSearchResult.visibility = View.GONE
                }
                else {
                    mBinding.recyclerViewSearchResult.visibility = View.VISIBLE
                }
                // A null result leaves the previous list in place. Each hit is keyed on its
                // placeId and gets an empty label when placeName is null.
                PlaceRepository.search(s.toString())?.apply {
                    searchAdapter.submitList(map {
                        SelectableEntity(it.placeId, it.placeName ?: "", it.placeId.hashCode(), it.placeName, it)
                    })
                }
            }
        })
        mBinding.recyclerViewSubCate.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerViewSubCate.setupRecycler()
        mBinding.recyclerViewSubCate.adapter = subCategoryAdapter

        Logger.log(PlaceRepository.defaults())
    }

    private fun getOrCreateFragment(subCategory: SubCategory, space: SpaceEntity?): Fragment {
        // The tag joins the sub-category hash with the space's string form, which is "null" at the
        // top level, so each drill-down level gets its own tag. showSpaceFragment must build the
        // identical string for a fragment to be reused.
        val tag = "${subCategory.hashCode()}$space"
        // A fragment the system made again from saved state has no leaf nor click handler: a new one replaces it.
        return supportFragmentManager.findFragmentByTag(tag)?.takeIf { (it as PlaceSelectFragment).leaf != null }?.also {
            Log.i("fragment-info", "找到拉！ $subCategory")
        } ?: PlaceSelectFragment(subCategory, space) {entity, _ ->
                if (entity.data is SpaceEntity) {
                    // A space whose type equals the sub-category's targetId is a final choice.
                    // With targetId 5, a space of type 5 is returned, while type 3 pushes a crumb
                    // and opens that space's children.
                    if (entity.data.type == subCategory.targetId) {
                        setResult(RESULT_OK, Intent().putParcelableArrayListExtra("space", arrayListOf(entity.data)))
                        finish()
                        return@PlaceSelectFragment
                    }
                    // 再添加一层面包屑
                    val spaceEntity = entity.data
                    // placeId!! throws if the tapped space has no placeId.
                    mBinding.breadcrumb.push(createDuo(SelectableEntity(spaceEntity.placeId!!, spaceEntity.name ?: "", spaceEntity.placeId?.hashCode() ?: 0, spaceEntity.placeId, spaceEntity)))
                    mViewModel.selectedSubCategory.value?.apply {
                        showSpaceFragment(this, spaceEntity)
                    }
                }
            }
    }

    /**
     * Crumbs are non-root unless asked, and only sub-category crumbs pass true.
     */
    private fun createDuo(data: SelectableEntity<Parcelable>, isRoot: Boolean = false) =
        Breadcrumb.Duo(isRoot, data.text, data)

    override fun onResume() {
        super.onResume()
        // Selects the first tab when the layout reports no selection (position -1).
        if (mBinding.tabLayout.selectedTabPosition < 0) {
            mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(0))
        }
    }

    private fun setupCategoryTabs(categories: List<CategoryItem>) {
        // The listener is attached before the tabs are added, so it sees the selection TabLayout
        // makes when the first tab is added.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                (tab?.tag as?  CategoryItem)?.apply {
                    // A category with null groups submits null, which clears the sub-category
                    // list.
                    val data = groups?.map {
                        SelectableEntity(it.targetId, it.targetName, it.targetId, it.targetName, it).also { entity ->
                            entity.selected = entity == selected
                        }
                    }
                    subCategoryAdapter.submitList(data)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

        })

        for (category in categories) {
            mBinding.tabLayout.addTab(createTab(category))
        }
    }

    private fun createTab(category: CategoryItem): TabLayout.Tab {
        val tab = mBinding.tabLayout.newTab()
        // The id is the hash of a random UUID. Only the CategoryItem tag is read back when a tab
        // is selected.
        tab.setId(UUID.randomUUID().hashCode())
        tab.setTag(category)
        tab.setText(category.categoryName)
        return tab
    }

    private fun showSpaceFragment(subCategory: SubCategory, spaceEntity: SpaceEntity?) {
        val newFragment = getOrCreateFragment(subCategory, spaceEntity)
        supportFragmentManager.beginTransaction().apply {
            // replace drops whatever the container held. commit is asynchronous, so the new
            // fragment appears after this method returns.
            replace(R.id.fragment_container, newFragment, "${subCategory.hashCode()}$spaceEntity")
            commit()
        }
    }

    override fun onBackPressed() {
        // Back first leaves search mode by clearing the text, which hides the list through the
        // text watcher. Next it walks up one breadcrumb, and it closes the screen only when
        // neither applies.
        if (mBinding.recyclerViewSearchResult.visibility == View.VISIBLE) {
            mBinding.etSearchKey.setText("")
            return
        }
        if (mBinding.breadcrumb.pop() != null) {
            return
        }
        super.onBackPressed()
    }
}
