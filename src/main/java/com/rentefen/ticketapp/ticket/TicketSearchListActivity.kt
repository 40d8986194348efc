/*
 * A ticket search screen that filters by keyword, by date or by both. The keyboard's search
 * action, the search icon and a date choice all go through performSearch. It copies the typed
 * keyword into the view model and then asks it to refresh. Results come back through the
 * ticketList LiveData and are handed to the adapter. Pull-to-refresh and load-more call the view
 * model directly. Row actions either open the details screen by ticketId or pass the ticket to
 * TicketActionHandler, whose success and reassign callbacks reload the list.
 */
package com.rentefen.ticketapp.ticket

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import unnamed.LogUtils
import unnamed.MapUtils
import unnamed.TicketActionHandler
import unnamed.TicketActionViewModel
import unnamed.TicketActionAdapter
import unnamed.TicketSearchListBinding
import unnamed.TicketSearchViewModel
import unnamed.hideKeyboard
import unnamed.showToast
import java.util.Calendar

/**
 * 工单搜索
 */
class TicketSearchListActivity :
    BizBaseActivity<TicketSearchViewModel, TicketSearchListBinding>() {

    /**
     * Built on first use, which happens when ticketOperator is first touched by a row action.
     */
    private val ticketActionViewModel by lazy {
        ViewModelProvider(this)[TicketActionViewModel::class.java]
            .apply {
                bindViewModelState(this)
            }
    }
    private val ticketOperator by lazy {
        TicketActionHandler(ticketActionViewModel, this).apply {
            // Both callbacks reload without the callback work that performSearch does, so the
            // scroll position and the no-more-data state stay as they were.
            setOnReassignCallback {
                mViewModel.refresh { }
            }
            setOnSuccessCallback {
                mViewModel.refresh { }
            }
        }
    }
    private val ticketAdapter by lazy {
        TicketActionAdapter().apply {
            setActionListener(object : TicketActionAdapter.TicketActionListener {
                override fun onItemClick(data: TicketEntity) {
                    Intent(this@TicketSearchListActivity, TicketDetailsFragmentActivity::class.java).apply{
                        putExtra("ticketId",data.ticketId)
                    }.also {
                        startActivity(it)
                    }
                }

                // Dispatch and transfer both call assignTicket and differ only by the true
                // argument passed here.
                override fun onDispatch(data: TicketEntity) {
                    ticketOperator.assignTicket(data, true)
                }

                override fun onTransfer(data: TicketEntity) {
                    ticketOperator.assignTicket(data)
                }

                // Opens the same details screen as a row click, adding the autoScroll flag.
                override fun onView(data: TicketEntity) {
                    Intent(this@TicketSearchListActivity, TicketDetailsFragmentActivity::class.java).apply{
                        putExtra("ticketId",data.ticketId)
                        putExtra("autoScroll",true)
                    }.also {
                        startActivity(it)
                    }
                }

                override fun onAccept(data: TicketEntity) {
                    ticketOperator.acceptTicket(data)
                }
            })
        }
    }

    /**
     * Read once when the activity is built, so the picker first opens on that day.
     */
    private val calendar = Calendar.getInstance()
    private val datePickerDialog by lazy {
        DatePickerDialog(this,{_,year,month,day->
            hideKeyboard(mBinding.etKeyWords)
            // The picker's month is zero-based, so it is shifted by one; the picked date is stored
            // in date.
            mViewModel.date.value = "${year}-${MapUtils.padTwoDigits(month+1)}-${MapUtils.padTwoDigits(day)}"
            performSearch()
        },calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    /**
     * The keyword is stored before the check, so an empty field also clears the keyword. A search
     * needs a non-empty keyword or a stored date; with both empty the user sees a toast and
     * nothing is fetched.
     */
    private fun performSearch() {
        mViewModel.keyword.value = mBinding.etKeyWords.text.toString()

        if (mBinding.etKeyWords.text.toString().isEmpty() && TextUtils.isEmpty(mViewModel.date.value)) {
            showToast("请输入搜索关键字或选择日期")
            return
        }
        hideKeyboard(mBinding.etKeyWords)
        mViewModel.refresh(true){
            list->
            scrollToTop()
            // An empty result turns off load-more, so paging stops until a later search finds
            // tickets.
            mBinding.refreshLayout.setNoMoreData(list.isEmpty())
        }
    }
    private fun scrollToTop(){
        // Relies on ticketList already holding a value when refresh reports back.
        if(mViewModel.ticketList.value!!.isNotEmpty())
            mBinding.recyclerView.scrollToPosition(0)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun setupUi(savedInstanceState: Bundle?) {
        val refreshLayout = mBinding.refreshLayout
        val recyclerView = mBinding.recyclerView
        val etKeywords = mBinding.etKeyWords
        val ivDate = mBinding.ivDate
        val ivSearch = mBinding.ivSearch
        ivDate.setOnClickListener {
            datePickerDialog.show()
        }
        ivSearch.setOnClickListener {
            performSearch()
        }
        refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Uses the stored keyword and date, and closes the refresh header after a 300 ms
                // delay.
                mViewModel.refresh(true) {
                    refreshLayout.finishRefresh(300)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.loadMore {
                    refreshLayout.finishLoadMore(100)
                }
            }
        })
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ticketAdapter

        // Bound to the activity's lifecycle, so updates stop once the screen is destroyed.
        mViewModel.ticketList.observe(this) { data ->
            ticketAdapter.submitList(data)
        }

        etKeywords.setOnEditorActionListener { v, actionId, event ->
            LogUtils.d("$v $actionId $event")
            // Returning true consumes only the search action; other IME actions keep their default
            // handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else {
                false
            }
        }
        // Focuses the keyword field so the user can start typing at once.
        etKeywords.requestFocus()
    }
    override fun layoutId(): Int {
        return R.layout.ticket_search_list
    }
}
