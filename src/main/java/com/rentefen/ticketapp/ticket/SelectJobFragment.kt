/*
 * Shows a selectable list that a view model shared across the activity loads, and reports picks
 * and load failures back through the constructor callbacks. The Parcelable passed in is kept in
 * the fragment arguments and read again on each load. setupUi sets up the list, observes the
 * shared live data and then starts a load. A failed load opens a retry dialog: retry runs loadData
 * again with the same data, and cancel calls onLoadDataFailed.
 */
package com.rentefen.ticketapp.ticket

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.baselib.BaseViewModel
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.data.SelectableEntity
import unnamed.JobSubViewModel
import unnamed.RetryDialog
import unnamed.SelectableListAdapter

class SelectJobFragment(data: Parcelable? = null,
                        val onLoadDataFailed: () -> Unit = {},
                        val onItemClick: (SelectableEntity<Parcelable>) -> Unit = {}) :
    AbstractBaseFragment<BaseViewModel, SelectJobBinding>() {

    // Kept in the arguments, so that the fragment the system makes again on a restore loads the same list.
    init { if (data != null) arguments = bundleOf("data" to data) }
    // Read from the arguments on every access, so it throws if the fragment was built without
    // data.
    @Suppress("DEPRECATION")
    private val data: Parcelable get() = requireArguments().getParcelable("data")!!

    // Scoped to the activity, so other fragments of the same activity share this instance and its
    // list. It is lazy because requireActivity only works once the fragment is attached.
    private val sharedViewModel: JobSubViewModel by lazy { ViewModelProvider(requireActivity()).get(
        JobSubViewModel::class.java) }

    // Ignores the position and hands only the tapped entity to onItemClick.
    private val adapter: SelectableListAdapter by lazy {
        SelectableListAdapter { _, entity ->
            onItemClick.invoke(entity)
        }
    }

    // Built on the first failure and reused for every later one.
    val retryDialog: RetryDialog by lazy {
        RetryDialog(
            message = "获取数据失败，请重试",
            onCancel = {
                onLoadDataFailed()
            },
            onRetry = {
                loadData()
            },
            context = requireActivity()
        ).apply {
            // Blocks dismissal by an outside tap, so the user must choose retry or cancel.
            setCanceledOnTouchOutside(false)
        }
    }

    fun loadData() {
        // The lambda runs only on failure. Results arrive through liveData.
        sharedViewModel.loadData(data) { retryDialog.show() }
    }

    override fun layoutId(): Int {
        return R.layout.select_job_layout
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.recyclerView.addRowDividers()
        mBinding.recyclerView.adapter = this.adapter
        mBinding.recyclerView.setIndexBarVisibility(false)

        // Each emission replaces all adapter items. The fragment is the lifecycle owner, so
        // updates stop once it is destroyed.
        sharedViewModel.liveData.observe(this) { adapter.setItems(it) }

        loadData()

        mBinding.button.setOnClickListener {
        }
    }

}
