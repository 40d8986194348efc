/*
 * Shows a fixed list of selectable entries, given at construction, in a vertical RecyclerView and
 * passes each tapped entry to onItemClick. setupUi attaches the layout manager, dividers and
 * adapter, then loads the list.
 */
package com.rentefen.ticketapp.ticket

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.baselib.BaseViewModel
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.data.SelectableEntity
import unnamed.JobSubViewModel
import unnamed.SelectableListAdapter

class CommonSelectFragment(
    private val data: List<SelectableEntity<Parcelable>> = emptyList(),
    val onItemClick: (SelectableEntity<Parcelable>) -> Unit = {},
) : AbstractBaseFragment<BaseViewModel, CommonSelectBinding>() {

    // Scoped to the activity, so other fragments of the same activity get this same instance.
    private val sharedViewModel: JobSubViewModel by lazy {
        ViewModelProvider(requireActivity())[JobSubViewModel::class.java]
    }
    override fun layoutId() = R.layout.common_select

    override fun setupUi(bundle: Bundle?) {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.recyclerView.addRowDividers()
        mBinding.recyclerView.adapter = adapter
        // The index bar appears only above 20 entries: 21 shows it, 20 does not.
        mBinding.recyclerView.setIndexBarVisibility(data.size > 20)
        adapter.setData(data)
        mBinding.recyclerView.relayoutRows()
        mBinding.submitButton.setOnClickListener {
            // Clicks are ignored
        }
    }

    // Its click lambda drops the first argument and forwards the entity.
    private val adapter by lazy {
        SelectableListAdapter { _, space ->
            onItemClick(space)
        }
    }

}
