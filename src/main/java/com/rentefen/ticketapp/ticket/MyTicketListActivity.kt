/*
 * Shows the user's tickets, filtered by status tabs, with pull-to-refresh, paging and per-ticket
 * actions. A right-side drawer lists one menu entry per tab; picking an entry selects the matching
 * tab. Selecting a tab resets the page and status filter in the list view model and reloads. The
 * adapter is refreshed only through the observed tickets LiveData, while load callbacks handle the
 * empty-state and refresh indicators. Ticket actions go through TicketActionHandler, whose success
 * and reassign callbacks reload the list.
 */
package com.rentefen.ticketapp.ticket

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.entity.DefaultMenuItem
import unnamed.MenuItemAdapter
import unnamed.MyTicketListBinding
import unnamed.TicketActionHandler
import unnamed.TicketActionViewModel
import unnamed.TicketActionAdapter
import unnamed.TicketListViewModel
import unnamed.UserPreferences
import unnamed.addItemDivider
import unnamed.statusFilterOf

class MyTicketListActivity : BizBaseActivity<TicketListViewModel, MyTicketListBinding>() {

    /**
     * Dispatch, transfer and accept go through ticketController. View and item click both open the
     * details screen with the ticket id, and only View also passes autoScroll.
     */
    private val ticketAdapter: TicketActionAdapter by lazy {
        TicketActionAdapter().apply {
            setActionListener(object : TicketActionAdapter.TicketActionListener {
                override fun onDispatch(ticket: TicketEntity) {
                    ticketController.assignTicket(ticket, supervision = true)
                }

                override fun onTransfer(ticket: TicketEntity) {
                    ticketController.transferTicket(ticket)
                }

                override fun onView(ticket: TicketEntity) {
                    val intent = Intent(this@MyTicketListActivity, TicketDetailsFragmentActivity::class.java)
                    intent.putExtra("ticketId", ticket.ticketId)
                    intent.putExtra("autoScroll", true)
                    startActivity(intent)
                }

                override fun onAccept(ticket: TicketEntity) {
                    ticketController.acceptTicket(ticket)
                }

                override fun onItemClick(ticket: TicketEntity) {
                    val intent = Intent(
                        this@MyTicketListActivity,
                        TicketDetailsFragmentActivity::class.java
                    )
                    intent.putExtra("ticketId", ticket.ticketId)
                    startActivity(intent)
                }
            })
        }
    }

    /**
     * Created on first use, and bindViewModelState is called on it once at that point.
     */
    private val ticketViewModel: TicketActionViewModel by lazy {
        ViewModelProvider(this).get(TicketActionViewModel::class.java).also {
            bindViewModelState(it)
        }
    }

    private val ticketController: TicketActionHandler by lazy {
        // After a reassign or a successful action, the list reloads with the current page and
        // status values.
        TicketActionHandler(ticketViewModel, this).apply {
            setOnReassignCallback {
                mViewModel.loadTickets { }
            }
            setOnSuccessCallback {
                mViewModel.loadTickets { }
            }
        }
    }

    private val menuAdapter by lazy {
        MenuItemAdapter().apply {
            // it.value is the tab index stored when the menu was built, so selecting the tab fires
            // onTabSelected, which triggers the reload.
            setOnItemSelected {
                mBinding.rgStatus.selectTab(mBinding.rgStatus.getTabAt(it.value))
                mBinding.drawerLayout.closeDrawer(Gravity.RIGHT)
            }
        }
    }

    /**
     * The date icon and the keyword field both open the same search screen and then close the
     * drawer if it is open.
     */
    private fun onDateClicked(view: View) {
        startActivity(Intent(this@MyTicketListActivity, TicketSearchListActivity::class.java))
        closeDrawerIfOpen()
    }

    private fun onKeywordClicked(view: View) {
        startActivity(Intent(this@MyTicketListActivity, TicketSearchListActivity::class.java))
        closeDrawerIfOpen()
    }

    private fun onSearchClicked(tvKeyword: TextView, view: View) {
        // Clicking the keyword view runs onKeywordClicked, which already closes the drawer. The
        // second close does nothing because closeDrawerIfOpen checks first.
        tvKeyword.performClick()
        closeDrawerIfOpen()
    }

    private fun onOpenDrawerClicked(view: View) {
        mBinding.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    private fun onCloseDrawerClicked(view: View) {
        mBinding.drawerLayout.closeDrawer(Gravity.RIGHT)
    }

    override fun layoutId(): Int {
        return R.layout.my_ticket_list
    }

    private fun updateTicketItems(list: ArrayList<TicketEntity>) {
        ticketAdapter.submitList(list)
    }

    fun closeDrawerIfOpen() {
        if (mBinding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mBinding.drawerLayout.closeDrawer(Gravity.RIGHT)
        }
    }

    fun refreshEmptyState(isEmpty: Boolean) {
        // An empty result turns off load-more. The list scrolls to the top only when the current
        // tickets list has items.
        mBinding.refreshLayout.setNoMoreData(isEmpty)
        if (mViewModel.tickets().value!!.size > 0) {
            mBinding.recyclerView.scrollToPosition(0)
        }
    }

    override fun onBackPressed() {
        // Back closes an open drawer instead of leaving the screen.
        if (mBinding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mBinding.drawerLayout.closeDrawer(Gravity.RIGHT)
            return
        }
        super.onBackPressed()
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        val layout = mBinding.rgStatus
        val smartRefreshLayout = mBinding.refreshLayout
        val recyclerView = mBinding.recyclerView

        val tvKeyword = mBinding.tvKeyWords
        val ivDate = mBinding.ivDate
        val ivSearch = mBinding.ivSearch

        ivDate.setOnClickListener { onDateClicked(it) }
        tvKeyword.setOnClickListener { onKeywordClicked(it) }
        ivSearch.setOnClickListener { onSearchClicked(tvKeyword, it) }

        mBinding.btnOpenDrawer.setOnClickListener { onOpenDrawerClicked(it) }
        mBinding.btnCloseDrawer.setOnClickListener { onCloseDrawerClicked(it) }

        // Each tab id is a status constant, and "全部" uses 0. The "待分配" tab exists only for
        // supervisors, so tab positions differ per user. For example, "已接单" is at index 2 without
        // it and at index 3 with it.
        layout.removeAllTabs()
        layout.addTab(layout.newTab().setText("全部").setId(0))
        layout.addTab(layout.newTab().setText("待接单").setId(TicketEntity.statusAwait))
        val user = UserPreferences.user
        if (user != null && user.hasSupervisorPrivilege()) {
            layout.addTab(layout.newTab().setText("待分配").setId(TicketEntity.statusDispatching))
        }
        layout.addTab(layout.newTab().setText("已接单").setId(TicketEntity.statusAccepted))
        layout.addTab(layout.newTab().setText("待验收").setId(TicketEntity.statusAuditing))
        layout.addTab(layout.newTab().setText("已通过").setId(TicketEntity.statusPass))
        layout.addTab(layout.newTab().setText("未通过").setId(TicketEntity.statusFailed))
        layout.addTab(layout.newTab().setText("已关闭").setId(TicketEntity.statusClosed))
        layout.addTab(layout.newTab().setText("已取消").setId(TicketEntity.statusCanceled))

        // 配置抽屉菜单RecyclerView
        mBinding.recyclerMenu.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerMenu.adapter = menuAdapter
        mBinding.recyclerMenu.addItemDivider()
        // Built after every tab is added, with the tab index as the value, so menu entries stay
        // aligned with tabs whatever the user's privileges. Each tab had its text set above, which
        // the !! relies on.
        val menuItems = (0 until layout.tabCount).map { index ->
            val tab = layout.getTabAt(index)!!
            DefaultMenuItem(tab.text!!.toString(), index)
        }.toCollection(ArrayList<DefaultMenuItem>())
        menuAdapter.submitList(menuItems)

        // Registered after the tabs are added, so the automatic selection of the first tab during
        // setup does not trigger a load. The initial load is done explicitly at the end.
        layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // Page goes back to 1 before the status changes, so the refresh starts from
                    // the first page of the new filter. For example, tapping "待验收" sets the status
                    // to statusFilterOf(statusAuditing).
                    mViewModel.page().setValue(1)
                    mViewModel.status().setValue(statusFilterOf(tab.id))
                    mViewModel.loadTickets(isRefresh = true) { items ->
                        refreshEmptyState(items.isEmpty())
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Pull-to-refresh reloads with the current page and status. The indicator is
                // dismissed after a 300 ms delay.
                mViewModel.loadTickets { items ->
                    refreshLayout.finishRefresh(300)
                    refreshEmptyState(items.isEmpty())
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // An empty next page marks the list as having no more data, which stops further
                // load-more requests.
                mViewModel.loadMoreTickets { items ->
                    refreshLayout.finishLoadMore(100)
                    smartRefreshLayout.setNoMoreData(items.isEmpty())
                }
            }

        })

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ticketAdapter

        // Every list change, whether from refresh, paging or action callbacks, reaches the adapter
        // only through this observer.
        mViewModel.tickets().observe(this) { list ->
            updateTicketItems(list)
        }

        // statusFilterOf(0) matches the "全部" tab (id 0), which is the tab selected when the tabs
        // are first added.
        mViewModel.status().setValue(statusFilterOf(0))
        mViewModel.loadTickets { items ->
            refreshEmptyState(items.isEmpty())
        }
    }

}
