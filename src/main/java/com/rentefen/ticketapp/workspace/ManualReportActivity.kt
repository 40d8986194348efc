/*
 * Hosts the manual report form as a single fragment, and sends back presses to that fragment
 * first. setupUi copies an optional "ticketId" extra into the view model's description, styles the
 * status bar, wires the title bar, and then puts reportFragment into the container. The title
 * bar's back button calls onBackPressed, so it gets the same fragment-first handling; its menu
 * opens ReportHistoryListActivity.
 */
package com.rentefen.ticketapp.workspace

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.ticket.ReportHistoryListActivity
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import unnamed.ActivityManualReportBinding
import unnamed.Logger
import unnamed.ManualReportViewModel
import unnamed.update
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/ticket/manual_report")
class ManualReportActivity : BizBaseActivity<ManualReportViewModel, ActivityManualReportBinding>() {

    /**
     * Lazy, so setupUi and onBackPressed share one instance, created on first access.
     */
    val reportFragment: ManualReportFragment by lazy {
        ManualReportFragment()
    }

    override fun layoutId(): Int {
        return R.layout.activity_manual_report
    }

    override fun onBackPressed() {
        // The fragment is only asked while it is visible; a true result means it used the press
        // and the activity stays open.
        if (reportFragment.isVisible && reportFragment.handleOnBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        val ticketId = intent.getStringExtra("ticketId")
        ticketId?.let {
            Logger.log("ticketId = $it")
            // Only runs when the extra is present; otherwise description is left untouched.
            mViewModel.description.update(ticketId)
        }

        statusBarOnly {
            fitWindow = true
            color = Color.WHITE
            light = true
            lvlColor = Color.WHITE
        }

        mBinding.titleBar.setMenuText("报事历史")
        mBinding.titleBar.setOnBackClick(::onBackClicked)
        mBinding.titleBar.setOnMenuClick(::onMenuClicked)

        // Replace drops whatever already sits in the container; commitAllowingStateLoss lets the
        // commit run even after state was saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, reportFragment)
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .commitAllowingStateLoss()
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun onMenuClicked(view: View) {
        startActivity(Intent(this, ReportHistoryListActivity::class.java))
    }
}
