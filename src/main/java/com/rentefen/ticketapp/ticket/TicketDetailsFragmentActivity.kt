/*
 * Shows one ticket as a swipeable row of up to three fragment pages in a ViewPager2, adding pages
 * as the observed ticket reaches later states. setupUi wires the buttons, passes the intent's
 * ticketId to the view model, and observes both the ticket and the view model's currentPage.
 * currentPage and the pager's selected item are kept in step in both directions, and the title
 * shows the page position. Back steps through the pages first and, on the first page, may offer to
 * save a draft before leaving. Tickets can also be shared as custom chat messages, and a
 * successful manual report reloads the ticket.
 */
package com.rentefen.ticketapp.ticket

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import androidx.annotation.Keep
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.home.MainActivity
import com.rentefen.ticketapp.workspace.ManualReportActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.bean.message.TicketMessageBean
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.activity.result.contract.ActivityResultContract
import unnamed.AppDispatchers
import unnamed.AppFlags
import unnamed.CacheableFragment
import unnamed.ConfirmDialog
import unnamed.DebugLog
import unnamed.TextCharsets
import com.google.gson.Gson
import unnamed.TicketDetailViewModel
import unnamed.TicketDetailsBinding
import unnamed.TicketPagerAdapter
import unnamed.UserPreferences

@Keep
class TicketDetailsFragmentActivity: BizBaseActivity<TicketDetailViewModel, TicketDetailsBinding>() {

    /**
     * Created on first need by getSecondFragment and then reused, so fragments.contains recognises
     * a step page that is already in the list.
     */
    private var fragmentMaintain: TicketDetailsFragmentTwoStepsMaintain? = null
    private var fragmentPatrol: TicketDetailsFragmentTwoStepsPatrol? = null
    private val fragmentOne by lazy {
        TicketDetailsFragmentOneDescription()
    }

    private val fragmentThree by lazy {
        TicketDetailsFragmentThreeConfirm()
    }
    /**
     * Holds only the description page at first; the ticket observer appends pages to this same
     * list, and the adapter shows them after notifyDataSetChanged.
     */
    private val fragments = arrayListOf<Fragment>(fragmentOne)
    private val fragAdapter by lazy {
        TicketPagerAdapter(fragments, this)
    }

    /**
     * Passes the ticket id under the "ticketId" extra and yields true only for RESULT_OK, so a
     * cancelled report triggers no reload.
     */
    private val addReportContract = object : ActivityResultContract<String?, Boolean>() {
        override fun createIntent(context: Context, input: String?): Intent {
            return Intent(
                this@TicketDetailsFragmentActivity,
                ManualReportActivity::class.java
            ).putExtra("ticketId", input)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            return resultCode == Activity.RESULT_OK
        }
    }
    /**
     * Registered as a property initializer because the result API needs registration before the
     * activity is started.
     */
    private val addReportLaunch = registerForActivityResult(addReportContract) { result ->
        if (result) {
            mViewModel.reload()
        }
    }

    private val gson = Gson()
    private var isInit  = true

    /**
     * Page 0 shows a counter only when there is more than one page; with three pages, page 1 gives
     * "(2/3)" and page 2 gives "(3/3)". Other indexes get the bare title.
     */
    private fun getTitleByPage(page:Int) = when(page) {
        0 -> "工单明细${if(fragments.size == 1) "" else "(1/${fragments.size})"}"
        1 -> "工单明细(2/${fragments.size})"
        2 -> "工单明细(3/${fragments.size})"
        else -> "工单明细"
    }

    /**
     * Tickets whose product is 2 get the maintenance step page; every other product gets the
     * patrol page.
     */
    private fun getSecondFragment(ticket: TicketEntity): Fragment {
        if (ticket.product == 2) {
            if (fragmentMaintain == null) fragmentMaintain = TicketDetailsFragmentTwoStepsMaintain()
            return fragmentMaintain!!
        }
        if(fragmentPatrol == null){
            fragmentPatrol = TicketDetailsFragmentTwoStepsPatrol()
        }
        return fragmentPatrol!!
    }

    private fun needStepFragment(ticket: TicketEntity): Boolean{
        return ticket.hasRouteList()
    }

    companion object {
        /**
         * Request code matched again in onRequestPermissionsResult.
         */
        private const val rcPermission = 0x2023
    }

    private fun requestPermission() {
        val permissions = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA)
        ActivityCompat.requestPermissions(this, permissions, rcPermission)
    }

    /**
     * Serializes the ticket summary and the sharer's name to JSON, encodes it with
     * TextCharsets.charset into a custom IM message, and opens the send-select screen with request
     * code 101 and a one-line offline description.
     */
    @SuppressLint("SetTextI18n")
    private fun shareTicket(ticket: TicketEntity) {
        val bundle = Bundle()
        val msg = V2TIMManager.getMessageManager().createCustomMessage(
            gson.toJson(TicketMessageBean(
                ticket.ticketId,
                ticket.ticketCode,
                ticket.jobName,
                ticket.placeName,
                ticket.deptName,
                "${UserPreferences.user?.name}分享了工单"
            )).toByteArray(TextCharsets.charset)
        )
        bundle.putSerializable("message", msg)
        bundle.putString("offlineDesc", "[工单]${ticket.deptName} | ${ticket.jobName}")
        TUICore.startActivity(this@TicketDetailsFragmentActivity, "TUISendSelectActivity", bundle, 101)
    }

    override fun layoutId(): Int = R.layout.activity_ticket_details

    /**
     * Discarding deletes the page's cache and saving calls doCacheData. In both cases the activity
     * finishes after a 150 ms pause on the io dispatcher, and finish runs back in the launching
     * coroutine's context.
     */
    private fun showSaveCacheDialog(page: CacheableFragment<*>){
        val negAction = OnClickListener {
            page.deleteCache()
            launch {
                withContext(AppDispatchers.io()){
                    delay(150)
                }
                finish()
            }
        }
        val posAction = OnClickListener {
            page.doCacheData()
            launch {
                withContext(AppDispatchers.io()){
                    delay(150)
                }
                finish()
            }
        }
        ConfirmDialog(
            message = "保存草稿吗？",
            onNegativeClick = negAction,
            onPositiveClick = posAction,
            negText = "不保存",
            posText = "保存",
            context = this,
        ).show()
    }

    override fun onBackPressed() {
        // Assumes currentPage already has a value; the pager's page-selected callback sets it once
        // a page is shown.
        if(mViewModel.currentPage.value!! > 0){
            mViewModel.currentPage.value = mViewModel.currentPage.value!!-1
        } else {
            val ticket = mViewModel.ticket.value
            // The draft prompt applies only to an accepted ticket the user owns. The first added
            // CacheableFragment with unsaved data opens the dialog, and the return exits
            // onBackPressed, so leaving is left to the dialog's buttons.
            if(ticket != null && ticket.ticketState == TicketEntity.statusAccepted && ticket.isOwner == true){
                run loop@{
                    fragments.forEach {
                        if(it is CacheableFragment<*> && it.isAdded) {
                            if(it.hasCacheToBeSave()){
                                showSaveCacheDialog(it)
                                return
                            }
                        }
                    }
                }
            }
            // With returnToHome enabled, back opens MainActivity explicitly instead of the default
            // back behaviour.
            if(AppFlags.returnToHome.isEnabled) {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else super.onBackPressed()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun setupUi(savedInstanceState: Bundle?) {
        requestPermission()
        mBinding.backButton.setOnClickListener {
            onBackPressed()
        }
        mBinding.shareButton.setOnClickListener {
            val ticket = mViewModel.ticket.value
            if(ticket != null) {
                shareTicket(ticket)
            }
        }
        mBinding.refreshLayout.setOnRefreshListener {
            // Passes the refresh layout's finish call as a callback, so the spinner stops when the
            // view model is done.
            mViewModel.onRefresh{it.finishRefresh()}
        }

        intent.extras?.keySet()?.forEach {
            DebugLog.log("$it = ${intent.extras?.get(it)}")
        }

        val autoScroll = intent.extras?.getBoolean("autoScroll", false) ?: false
        // With no ticket id there is nothing to load. When returnToHome is on, the user is sent
        // home and setup stops before any observer is attached.
        if(!intent.hasExtra("ticketId") && AppFlags.returnToHome.isEnabled) {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
            return
        }
        intent?.let {
            mViewModel.ticketId.value = it.getStringExtra("ticketId")
        }
        // Runs on every ticket emission. The report button is shown and bound only for an owner of
        // an accepted ticket, and it is unbound otherwise.
        mViewModel.ticket.observe(this){ ticket ->
            if(ticket.isOwner && ticket.ticketState == TicketEntity.statusAccepted) {
                mViewModel.updateTicket(ticket)
                mBinding.reportButton.visibility = View.VISIBLE
                mBinding.reportButton.setOnClickListener {
                    addReportLaunch.launch(ticket.ticketId)
                }
            } else {
                mBinding.reportButton.visibility = View.GONE
                mBinding.reportButton.setOnClickListener(null)
            }
            // Only the first emission hands the page list to the adapter.
            if(isInit) {
                fragAdapter.setItems(fragments)
                isInit = false
            }
            // The contains check keeps repeated emissions from adding the step page twice.
            if(needStepFragment(ticket)
                && !fragments.contains(getSecondFragment(ticket))){
                fragments.add(getSecondFragment(ticket))
            }
            // The confirm page is appended for every state except dispatching and await. For
            // example, an accepted ticket with a route list ends up with three pages.
            if(ticket.ticketState != TicketEntity.statusDispatching && ticket.ticketState != TicketEntity.statusAwait){
                if(!fragments.contains(fragmentThree)) {
                    fragments.add(fragmentThree)
                }
                fragAdapter.notifyDataSetChanged()
                // autoScroll jumps to page 1 only for accepted or processing tickets.
                if(autoScroll) {
                    if(ticket.ticketState == TicketEntity.statusAccepted || ticket.ticketState == TicketEntity.statusProcessing)
                    mBinding.viewPager.setCurrentItem(1, true)
                }
                mBinding.titleText.text = getTitleByPage(mBinding.viewPager.currentItem)
                isInit = false
            } else {
                fragAdapter.notifyDataSetChanged()
                mBinding.titleText.text = getTitleByPage(mBinding.viewPager.currentItem)
            }
        }
        mBinding.viewPager.adapter = fragAdapter
        // Keeps the other two pages created while one is shown, so their state lasts across
        // swipes.
        mBinding.viewPager.offscreenPageLimit = 2

        mViewModel.currentPage.observe(this) {
            // The page is clamped to 0..2, so a value of 3 shows page 2. Pull-to-refresh is
            // enabled only on the first page.
            mBinding.viewPager.currentItem = it.coerceAtLeast(0).coerceAtMost(2)
            mBinding.titleText.text = getTitleByPage(it)
            mBinding.refreshLayout.setEnableRefresh(it == 0)
        }
        mBinding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Swiping writes back to currentPage, so back navigation and the title follow the
                // user's page.
                mViewModel.currentPage.value = position
            }
        })
        // Starts the first load once every observer is in place.
        mViewModel.onRefresh()
    }

    @SuppressLint("MissingSuperCall")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode) {
            rcPermission -> {
                if(grantResults.isNotEmpty()) {
                    val denied = arrayListOf<String>()
                    // grantResults and permissions share indexes, so each non-granted result adds
                    // the matching permission name.
                    grantResults.forEachIndexed { index, result ->
                        if(result != PackageManager.PERMISSION_GRANTED) denied.add(permissions[index])
                    }
                    denied.all { shouldShowRequestPermissionRationale(it) }
                }
            }
        }
    }

}
