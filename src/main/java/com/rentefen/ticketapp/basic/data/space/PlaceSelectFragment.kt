/*
 * Shows the selectable places for one subcategory and passes taps back to the caller. setupUi
 * binds this fragment's view model to the activity-scoped shared view model, sets up the recycler
 * view and adapter, and then observes the places LiveData to fill the list and switch the empty
 * view. With no leaf the list is set to empty; otherwise the view model loads places for the leaf,
 * with place passed along.
 */
package com.rentefen.ticketapp.basic.data.space

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.data.SelectableEntity
import com.rentefen.ticketapp.database.SpaceEntity
import com.rentefen.ticketapp.database.SubCategory
import unnamed.FragmentPlaceSelectBinding
import unnamed.PlaceSelectViewModel
import unnamed.RecyclerViewHelper
import unnamed.SelectableListAdapter
import unnamed.SharedViewModel

class PlaceSelectFragment(
    val leaf: SubCategory? = null,
    val place: SpaceEntity? = null,
    val onItemClick: (SelectableEntity<Parcelable>, SubCategory) -> Unit = { _, _ -> }
) : AbstractBaseFragment<PlaceSelectViewModel, FragmentPlaceSelectBinding>() {

    private val adapter by lazy {
        // Taps are dropped when leaf is null, so onItemClick only ever receives a non-null
        // subcategory.
        SelectableListAdapter { _, space ->
            leaf?.let { onItemClick(space, it) }
        }
    }

    //共享数据源
    private val sharedViewModel: SharedViewModel by lazy {
        ViewModelProvider(requireActivity())[SharedViewModel::class.java]
    }

    override fun layoutId(): Int {
        return R.layout.fragment_place_select
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        /** ViewModel 工作原理，在一个 Activity 中的不同 Fragment 得到的共享 ViewModel 是同一个，
         *  这样 ViewModel 里的数据就不会因 Fragment 的重新创建而将数据清空。
         */
        mViewModel.bindSharedViewModel(sharedViewModel)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        RecyclerViewHelper.setup(mBinding.recyclerView)
        mBinding.recyclerView.adapter = adapter
        //订阅数据
        mViewModel.places.observe(this) {
            adapter.submitList(it)
            // A null or empty list shows the empty view and hides the list; any other list does
            // the reverse.
            mBinding.emptyLayout.emptyView.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            mBinding.recyclerView.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        // The observer is already registered, so either the empty list set here or the loaded
        // places reach the adapter through it.
        if (leaf == null) {
            mViewModel.places.value = arrayListOf()
        } else {
            mViewModel.loadPlaces(leaf, place)
        }
    }
}
