/*
 * Shows the settings screen. setupUi shows the cached project name and binds six rows: three open
 * ProjectListActivity, AccountSecurityActivity or AboutActivity, and device management goes
 * through SignatureUtils. Clearing data and logging out both pass through a ConfirmDialog whose
 * right button runs the action. Logout chains AccountViewModel.signOut, then TUILogin.logout, then
 * exitApp whatever the IM result; exitApp resets the stored tab, cancels notifications, clears
 * UserPreferences, uninitialises the IM SDK and finishes this activity.
 */
package com.rentefen.ticketapp.user

import android.app.ActivityManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUILogin
import unnamed.AccountViewModel
import unnamed.AppRestarter
import unnamed.AppSecrets
import unnamed.ConfirmDialog
import unnamed.DebugLog
import unnamed.SettingsBinding
import unnamed.SignatureUtils
import unnamed.UserPreferences

class SettingsActivity : BizBaseActivity<AccountViewModel, SettingsBinding>() {

    fun openProjectList(view: View) {
        startActivity(Intent(this, ProjectListActivity::class.java))
    }

    fun openAccountSecurity(view: View) {
        startActivity(Intent(this, AccountSecurityActivity::class.java))
    }

    fun openDeviceManagement(view: View) {
        SignatureUtils.openDeviceManagement(this)
    }

    fun openAboutFromSettings(view: View) {
        startActivity(Intent(this, AboutActivity::class.java))
    }

    fun showClearDataDialog(view: View) {
        ConfirmDialog(
            "提示", "确定清除所有数据吗？App将重启并需要重新登录。",
            onRightClick = { clearAllData(it) }, context = this).show()
    }

    /**
     * UserPreferences is cleared first. If no ActivityManager is available, nothing else is cleared
     * and the app does not restart.
     */
    fun clearAllData(view: View) {
        UserPreferences.clear()
        // The cast to a nullable ActivityManager turns a missing service into null rather than an
        // exception.
        val activityManager = getSystemService(ACTIVITY_SERVICE) as ActivityManager?
        if (activityManager != null) {
            // This asks the system to erase all of this app's user data, which covers far more
            // than UserPreferences.
            activityManager.clearApplicationUserData()
            // 清理完成后立即重新启动
            AppRestarter.restart(true)
        }
    }

    fun showLogoutDialog(view: View) {
        ConfirmDialog(content = "确定退出登录吗？", onRightClick = { logoutConfirmed(it) }, context = this).show()
    }

    fun logoutConfirmed(view: View) {
        // 1.退出IM
        mViewModel.signOut {
            // TUILogin.logout starts only inside signOut's callback, so account sign-out always
            // comes before IM logout.
            TUILogin.logout(object : V2TIMCallback {
                override fun onSuccess() {
                    DebugLog.e("IM Logout success")
                    // Success and failure both end in exitApp, so an IM logout error still ends
                    // the session locally.
                    exitAfterImLogout()
                }

                override fun onError(code: Int, desc: String?) {
                    DebugLog.d("IM Logout failed: $code , $desc")
                    exitAfterImLogout()
                }
            })
        }
    }

    private fun exitAfterImLogout() {
        exitApp()
    }

    fun exitApp() {
        AppSecrets.put("lastTab", 0)   // 退出登录要从的home选项卡开始
        NotificationManagerCompat.from(this).cancelAll()
        UserPreferences.clear()
        // Within this file, exitApp is reached only from the TUILogin.logout callbacks, so the IM
        // SDK is uninitialised after its logout has reported back.
        V2TIMManager.getInstance().unInitSDK()
        overridePendingTransition(0, R.anim.zoom_out)
        finish()
    }

    override fun layoutId(): Int = R.layout.settings
    override fun setupUi(savedInstanceState: Bundle?) {
        val user = UserPreferences.user
        // Only the project row gets a description: the user's blockName, or null when no user is
        // cached.
        mBinding.projectItem.setDescText(user?.blockName)

        mBinding.projectItem.setOnClickListener { openProjectList(it) }
        mBinding.accountSecurityItem.setOnClickListener { openAccountSecurity(it) }
        mBinding.deviceItem.setOnClickListener { openDeviceManagement(it) }
        mBinding.aboutItem.setOnClickListener { openAboutFromSettings(it) }
        mBinding.clearDataItem.setOnClickListener { showClearDataDialog(it) }
        mBinding.logoutButton.setOnClickListener { showLogoutDialog(it) }
    }
}
