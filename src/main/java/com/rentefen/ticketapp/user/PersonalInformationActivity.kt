/*
 * Shows the signed-in user's profile: setupUi makes the window background transparent, fills four
 * rows from the cached UserPreferences.user, and binds the logout button. logoutAndFinish calls
 * AccountViewModel.signOut; only in its callback does it clear UserPreferences and close the
 * screen with a zoom-out exit animation.
 */
package com.rentefen.ticketapp.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import unnamed.AccountViewModel
import unnamed.PersonalInformationBinding
import unnamed.UserPreferences

class PersonalInformationActivity : BizBaseActivity<AccountViewModel, PersonalInformationBinding>() {

    override fun setupUi(savedInstanceState: Bundle?) {
        // 设置透明窗口背景和半透明导航栏
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

        // 从单例填充用户信息
        val user = UserPreferences.user
        // When no user is cached, all four rows are given null content.
        mBinding.nameItem.setContent(user?.name)
        mBinding.phoneItem.setContent(user?.phone)
        mBinding.deptItem.setContent(user?.deptName)
        mBinding.blockItem.setContent(user?.blockName)

        mBinding.logoutButton.setOnClickListener { logoutAndFinish(it) }
    }

    /**
     * 退出登录
     */
    fun logoutAndFinish(view: View) {
        mViewModel.signOut {
            // This runs only once signOut calls back, so the local cache outlives the sign-out
            // call.
            UserPreferences.clear()
            // An enter animation of 0 leaves the activity underneath unanimated, while this screen
            // leaves with R.anim.zoom_out.
            overridePendingTransition(0, R.anim.zoom_out)
            finish()
        }
    }

    override fun layoutId(): Int = R.layout.personal_information
}
