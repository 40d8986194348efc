/*
 * Shows the account security screen: setupUi reads the cached user from UserPreferences once, puts
 * its userId and phone into two row descriptions, and binds six rows. Verify, email, password and
 * delete all route to SignatureUtils.showUnavailable, and the about row opens AboutActivity.
 */
package com.rentefen.ticketapp.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.BizViewModel
import unnamed.AccountSecurityBinding
import unnamed.SignatureUtils
import unnamed.UserPreferences

class AccountSecurityActivity : BizBaseActivity<BizViewModel, AccountSecurityBinding>() {
    fun onUserIdClick(view: View) {}

    fun openAbout(view: View) {
        startActivity(Intent(this, AboutActivity::class.java))
    }

    fun verifyIdentity(view: View) {
        // Each of the four unavailable actions passes this activity as the context for the same
        // notice.
        SignatureUtils.showUnavailable(this)
    }

    fun bindEmail(view: View) {
        SignatureUtils.showUnavailable(this)
    }

    fun changePassword(view: View) {
        SignatureUtils.showUnavailable(this)
    }

    fun deleteAccount(view: View) {
        SignatureUtils.showUnavailable(this)
    }

    override fun layoutId(): Int = R.layout.account_security
    override fun setupUi(savedInstanceState: Bundle?) {
        // UserPreferences.user may be null, in which case both rows are given null as their
        // description.
        val user = UserPreferences.user
        // The values are read only once, in setupUi, so later changes to UserPreferences.user do
        // not show until the activity is recreated.
        mBinding.userIdItem.setDescText(user?.userId)
        mBinding.aboutItem.setDescText(user?.phone)

        // Listeners are set in code, so each public handler receives the clicked row view.
        mBinding.userIdItem.setOnClickListener { onUserIdClick(it) }
        mBinding.aboutItem.setOnClickListener { openAbout(it) }
        mBinding.verifyItem.setOnClickListener { verifyIdentity(it) }
        mBinding.emailItem.setOnClickListener { bindEmail(it) }
        mBinding.passwordItem.setOnClickListener { changePassword(it) }
        mBinding.deleteItem.setOnClickListener { deleteAccount(it) }
    }
}
