/*
 * Shows the about screen: setupUi fills a fixed version label and binds three buttons. One opens
 * the privacy page through an ACTION_VIEW intent, one asks VersionUpgradeRepository for an
 * upgrade, and one opens NetworkTestingActivity.
 */
package com.rentefen.ticketapp.user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.rentefen.dev.NetworkTestingActivity
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.BizViewModel
import unnamed.AboutBinding
import unnamed.VersionUpgradeRepository

class AboutActivity : BizBaseActivity<BizViewModel, AboutBinding>() {

    fun openPrivacyPage(view: View) {
        // FLAG_ACTIVITY_NEW_TASK lets whichever app handles the page open in its own task rather
        // than on this activity's back stack.
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-agreement.example/app_privacy.html"))
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    fun enableDebugMode(view: View) {
        // This only runs an upgrade fetch with showToast set to true; it changes no other state
        // here.
        VersionUpgradeRepository.fetchUpgrade(showToast = true)
    }

    fun openNetworkTest(view: View) {
        startActivity(Intent(this, NetworkTestingActivity::class.java))
    }

    override fun layoutId(): Int = R.layout.about
    override fun setupUi(savedInstanceState: Bundle?) {
        setupStatusColor()
        // The label is a literal string, not read from package info, so it must be edited by hand
        // on each release.
        mBinding.versionText.text = "0.0.15(27)"
        mBinding.privacyButton.setOnClickListener { openPrivacyPage(it) }
        mBinding.debugButton.setOnClickListener { enableDebugMode(it) }
        mBinding.networkTestButton.setOnClickListener { openNetworkTest(it) }
    }
}
