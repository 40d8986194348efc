/*
 * Drives the home screen, which has a shortcut grid, tabs that depend on the user's role, and a
 * paged ticket list backed by HomeViewModel. Each list reload goes through refreshData. Tab
 * selection, pull-to-refresh, a delayed first load, receiver pushes and scrollToTop all trigger
 * it, and it passes small callback objects from this package that close the refresh layout's
 * animations. Ticket row actions go through TicketItemListener into a lazily built
 * TicketActionHandler, whose callbacks reload the list. The ticket receiver is registered from
 * setupUi and unregistered in onDestroy.
 */
package com.rentefen.ticketapp.home

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import com.google.android.material.tabs.TabLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.ticket.MyTicketListActivity
import com.rentefen.ticketapp.workspace.DeviceInformationDetailActivity
import com.rentefen.ticketapp.workspace.ManualReportActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DebugLog
import unnamed.FragmentHomeBinding
import unnamed.HomeViewModel
import unnamed.ScanCodeContract
import unnamed.UnreadNoticeAdapter
import unnamed.RouteTable
import unnamed.SignatureUtils
import unnamed.TicketActionHandler
import unnamed.TicketActionViewModel
import unnamed.TicketActionAdapter
import unnamed.TicketReceiver
import unnamed.UnreadNotice
import unnamed.UserPreferences
import unnamed.setupDivider
import unnamed.showToast

class HomeFragment : AbstractBaseFragment<HomeViewModel, FragmentHomeBinding>() {

    /**
     * Scoped to the activity, so the activity's other fragments share the same instance. Its state
     * is bound on first access, which in this class happens only when ticketOperateHelper is
     * built.
     */
    private val ticketActionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TicketActionViewModel::class.java).also {
            bindViewModelState(it)
        }
    }

    var currentJob: Job? = null

    // Gives the callback classes of this package the protected view model
    internal val homeViewModel: HomeViewModel
        get() = mViewModel

    /**
     * A request made while the previous refresh job is still active is dropped, not queued;
     * showLoading is passed straight to refreshTickets.
     */
    fun refreshData(showLoading: Boolean) {
        if (currentJob?.isActive == true) {
            DebugLog.warn("STILL RUNNING JOB")
            return
        }
        // Both loads run in one job, so the statistics behind the tab counts are reloaded each
        // time the list is.
        currentJob = lifecycleScope.launch {
            mViewModel.refreshTickets(showLoading, RefreshDoneCallback(this@HomeFragment), RefreshResultCallback(this@HomeFragment))
            mViewModel.loadStatistics()
        }
    }

    private val scanCodeContract = ScanCodeContract()

    /**
     * Created in a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created.
     */
    private val scanCodeLauncher = registerForActivityResult(scanCodeContract) { scanResult: String? ->
        DebugLog.info(scanResult)
        // A null parse result is ignored. Of the parsed codes, only types 1 and 2 open the device
        // detail screen, passing the code's id as deviceId; any other type does nothing.
        SignatureUtils.parseQrCode(scanResult)?.let {
            if (it.type == 1 || it.type == 2) {
                val intent = Intent(requireActivity(), DeviceInformationDetailActivity::class.java)
                intent.putExtra("deviceId", it.id)
                startActivity(intent)
            }
        }
    }

    /**
     * Built on first use. A reassign reloads both tickets and statistics, while any other success
     * reloads tickets only.
     */
    val ticketOperateHelper by lazy {
        TicketActionHandler(ticketActionViewModel, requireActivity()).also {
            it.setOnReassignCallback(ReloadTicketsAction(this))
            it.setOnSuccessCallback(LoadTicketsAction(this))
        }
    }

    val ticketAdapter by lazy {
        TicketActionAdapter().also {
            it.actionListener = TicketItemListener(this)
        }
    }

    val ticketReceiver by lazy {
        TicketReceiver(PushUpdateCallback(this))
    }

    private val onTabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab != null) {
                // Tab id 21 sets tabState to 1 and id 23 sets it to 3. Id 11, the single tab for
                // non-supervisors, matches neither branch, so tabState keeps its value.
                when (tab.id) {
                    21 -> mViewModel.tabState.value = 1
                    23 -> mViewModel.tabState.value = 3
                }
                // Each selection resets filterState to 1 before reloading with the loading
                // indicator shown.
                mViewModel.filterState.value = 1
                refreshData(true)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            DebugLog.debug("onTabReselected")
            // Scrolls up only when the first visible row is past position 1, for example 2; at 0
            // or 1 it reloads instead. The !! and the cast assume the LinearLayoutManager set in
            // setupUi.
            val pastTop = mBinding.recyclerView.layoutManager!!.let {
                it as LinearLayoutManager
                it.findFirstVisibleItemPosition() > 1
            }
            if (pastTop) {
                mBinding.recyclerView.smoothScrollToPosition(0)
            } else {
                refreshData(true)
            }
        }

    }


    /**
     * The first shortcut has id -1, so it always falls through to the toast, even if RouteTable
     * knows a class for it.
     */
    private val onItemClickListener: (UnreadNotice) -> Unit = {
        val cls = RouteTable.findActivityClass(it.id)
        if (cls != null && it.id != -1) {
            startActivity(Intent(requireActivity(), cls))
        } else {
            "功能开发中...".showToast()
        }
    }

    /**
     * Shortcut entries in display order; the three-column grid in setupShortcut puts all of them
     * in one row.
     */
    private val listData = arrayListOf<UnreadNotice>(
        UnreadNotice(-1, "手机开门", "", R.drawable.visitor_ic_open_door, 1001),
        UnreadNotice(5, "人工报事", "", R.drawable.ic_shortcut_manual_feedback),
        UnreadNotice(1, "工单管理", "", R.drawable.ic_shortcut_ticket_list)
    )

    private fun setupShortcut() {
        val shortcutList = mBinding.recyclerViewShortcut
        shortcutList.setHasFixedSize(true)
        shortcutList.layoutManager = GridLayoutManager(requireActivity(), 3)
        val adapter = UnreadNoticeAdapter(listData)
        adapter.setOnItemClickListener(onItemClickListener)
        shortcutList.adapter = adapter
        shortcutList.setupDivider()
        shortcutList.setupDivider(0)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration that ReceiverRegisterTask makes from setupUi.
        requireActivity().unregisterReceiver(ticketReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Closes the analytics page that onResume opens, using the same canonical class name as
        // the key.
        JAnalyticsInterface.onPageEnd(requireActivity(), HomeFragment::class.java.canonicalName);
    }

    override fun onResume() {
        super.onResume()
        JAnalyticsInterface.onPageStart(requireActivity(), HomeFragment::class.java.canonicalName)
    }

    /**
     * Scrolls whenever the first visible row is past position 0; when the list is already at the
     * top, it reloads with the loading indicator.
     */
    fun scrollToTop() {
        val pastTop = mBinding.recyclerView.layoutManager.let {
            it as LinearLayoutManager
            it.findFirstVisibleItemPosition() > 0
        }

        if (pastTop) {
            mBinding.recyclerView.smoothScrollToPosition(0)
        } else {
            refreshData(true)
        }
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        val user = UserPreferences.user
        setupShortcut()
        mBinding.manualReportButton.setOnClickListener {
            startActivity(Intent(requireContext(), ManualReportActivity::class.java))
        }
        mBinding.ticketListButton.setOnClickListener {
            startActivity(Intent(requireContext(), MyTicketListActivity::class.java))
        }
        mBinding.scanButton.setOnClickListener {
            scanCodeLauncher.launch(null)
        }
        mBinding.tabLayout.apply {
            // With no stored user, no tabs or tab listener are added, so the statistics observer
            // finds no tabs to relabel.
            if (user != null) {
                if (user.hasSupervisorPrivilege()) {
                    addTab(newTab().setText("待办").setId(21))
                    addTab(newTab().setText("团队").setId(23))
                } else {
                    addTab(newTab().setText("待办").setId(11))
                }
                // The listener is added after the tabs, so the automatic selection of the first
                // added tab fires no callback here.
                addOnTabSelectedListener(onTabListener)
            }
        }
        mBinding.refreshLayout.let {
            it.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    mViewModel.loadMoreTickets(onResult = LoadMoreResultCallback(refreshLayout, this@HomeFragment))
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // Reloads without the loading indicator; RefreshDoneCallback and
                    // RefreshResultCallback close the header animation.
                    refreshData(false)
                }
            })
        }
        mBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = ticketAdapter
        }
        mViewModel.tickets.observe(this) {
            ticketAdapter.submitList(it)
        }
        // Sets the default tab state before the first load, because no tab-selection callback has
        // run yet.
        mViewModel.tabState.value = 1

        lifecycleScope.launchWhenCreated {
            withContext(Dispatchers.Main) {
                ReceiverRegisterTask(this@HomeFragment).register()
            }
        }

        // The first load runs once the fragment is started, after a 200 ms delay, with showLoading
        // set to false.
        lifecycleScope.launchWhenStarted {
            launch {
                RefreshAfterDelayTask(this@HomeFragment).run()
            }
        }


        mViewModel.statistics.observe(this) {
            // For a user with a single tab, getTabAt(1) returns null and the ?. skips that title.
            mBinding.tabLayout.getTabAt(0)?.text = "待办(" + it.backlogCount + ")"
            mBinding.tabLayout.getTabAt(1)?.text = "团队(" + it.teamBacklogCount + ")"
        }
        mViewModel.loadInitialData()
    }

}
