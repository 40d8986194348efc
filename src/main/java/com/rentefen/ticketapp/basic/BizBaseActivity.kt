/*
 * Base activity for pages that need a signed-in user. When the base class reports an invalid
 * token, it clears the stored user preferences. On every resume it checks the login flag. In both
 * cases the page finishes only if isFinishWhenSignOut returns true, which subclasses override to
 * keep the page open.
 */
package com.rentefen.ticketapp.basic

import android.graphics.Color
import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import com.rentefen.baselib.AbstractBaseActivity
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import unnamed.Logger
import unnamed.UserPreferences

@Keep
abstract class BizBaseActivity<VM : BizViewModel, DB : Any> :
    AbstractBaseActivity<VM, DB>() {

    override fun onInvalidToken() {
        Logger.log("========= onInvalidToken ==========")
        UserPreferences.instance.clear()
        if (isFinishWhenSignOut()) finish();
    }


    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so it also catches a sign-out that happened
        // while this page was in the background.
        if (isFinishWhenSignOut() && !UserPreferences.instance.isLoggedIn()) {
            Logger.log("========= is NOT login ==========")
            finish()
        }
    }


    /**
     * 状态栏样式
     */
    fun setupStatusColor(@ColorInt color: Int = Color.WHITE) {
        statusBarOnly {
            fitWindow = true
            this.color = color
            light = true
            lvlColor = color
        }
    }



    /**
     * 开启 {@link BizBaseActivity#finish()} >>
     * {@link Activity#finish()} :
     * 1.在{@link AbstractBaseActivity#onInvalidToken()}回调且未登录时才执行
     * 2.在{@link BizBaseActivity#onResume()}回调且未登录时才执行
     *
     * @return Boolean 是否支持
     */
    open fun isFinishWhenSignOut(): Boolean {  return true }

    abstract override fun layoutId(): Int

    abstract override fun setupUi(savedInstanceState: Bundle?)

}
