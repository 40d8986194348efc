/*
 * Puts a login gate in front of the base request. When requireLogin is true and no user is logged
 * in, it posts the none load state and skips the request. Otherwise it forwards every argument and
 * turns a null beforeRequest into an empty block.
 */
package com.rentefen.ticketapp.basic

import androidx.annotation.Keep
import com.rentefen.baselib.BaseViewModel
import unnamed.UserPreferences
import kotlinx.coroutines.CoroutineScope

@Keep
open class BizViewModel: BaseViewModel(){


    fun <T> request(
        beforeRequest: (suspend CoroutineScope.() -> Unit)?,
        requestBlock: suspend CoroutineScope.() -> T,
        successBlock: (data: T) -> Unit,
        onHttpExceptionBlock: (e: Exception) -> Unit,
        isLoading: Boolean,
        isRetryable: Boolean,
        isSilent: Boolean,
        requireLogin: Boolean = true  // 是否请求需要登录
    ) {
        // 登录状态判断,未登录直接返回
        if (requireLogin && !UserPreferences.instance.isLoggedIn()) {
            loadState.postValue(none)
            return
        }
        this.request(beforeRequest ?: {}, requestBlock, successBlock, onHttpExceptionBlock, isLoading, isRetryable, isSilent)
    }

    /** Handles an event a page sends. */
    open fun handleEvent(event: unnamed.ViewEvent) {
    }
}
