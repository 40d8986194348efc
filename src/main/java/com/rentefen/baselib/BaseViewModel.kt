/*
 * Gives view models a shared request runner that reports progress through loadState. It checks
 * connectivity, optionally posts a loading state, runs requestBlock on the IO dispatcher inside
 * viewModelScope, hands the result to successBlock, then posts a success or none state. Failures
 * are mapped by httpExceptionBlock into FailedState values before the caller's own handler sees
 * them.
 */
package com.rentefen.baselib

import android.util.Log
import androidx.annotation.Keep
import java.net.SocketException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.DebugLog
import unnamed.LoadState
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import retrofit2.HttpException

@Keep
open class BaseViewModel : ViewModel() {

    /**
     * Starts at NoneState; each request moves it to none, then optionally loading, then succeed,
     * none or a FailedState.
     */
    val loadState = MutableLiveData<LoadState>(LoadState.NoneState())
    private val httpExceptionBlock: (e: Exception) -> Unit = {
        if (it is SocketTimeoutException) {
            // Timeouts get a fixed message; an HttpException whose code() is 403 also carries errorCode 403.
            loadState.postValue(LoadState.FailedState(message = "请求超时"))
        } else if (it is HttpException && it.code() == 403) {
            loadState.postValue(LoadState.FailedState(message = "登录失效，请重新登录", errorCode = 403))
        } else {
            loadState.postValue(LoadState.FailedState(message = it.message))
        }
    }

    /**
     * Created once on first use and reused each time a call asks for the loading indicator.
     */
    val loading: LoadState by lazy {
        LoadState.LoadingState()
    }
    private val succeed: LoadState by lazy {
        LoadState.SucceedState()
    }
    val none: LoadState by lazy {
        LoadState.NoneState()
    }

    /**
     * beforeRequest and successBlock run on viewModelScope's dispatcher, requestBlock on
     * Dispatchers.IO; for each failure, onHttpExceptionBlock runs after the built-in mapping.
     */
    open fun <T> request(
        beforeRequest: suspend CoroutineScope.() -> Unit = {},
        requestBlock: suspend CoroutineScope.() -> T,
        successBlock: (T) -> Unit,
        onHttpExceptionBlock: (e: Exception) -> Unit = {},
        retryOnFail: Boolean = true,
        keepAlive: Boolean = true,
        showLoading: Boolean = true,
    ) {
        try {
            loadState.postValue(none)

            // When offline, both handlers get a fresh SocketException and the call returns without
            // launching; the final postValue replaces the failure the built-in handler posted.
            if (!NetworkUtils.isConnected()) {
                //断网
                httpExceptionBlock(SocketException())
                onHttpExceptionBlock(SocketException())

                loadState.postValue(LoadState.FailedState(message = "网络未连接"))
                return
            }
            if (showLoading) {
                loadState.postValue(loading)
            }
            // The outer try only covers the code up to and including launch; exceptions thrown
            // inside the coroutine reach the inner catch instead.
            viewModelScope.launch {
                val mutex = Mutex()
                mutex.lock(null) //等待锁
                try {
                    Log.d("mutex", "start request => ")
                    beforeRequest()
                    try {
                        successBlock(
                            withContext(Dispatchers.IO) {
                                requestBlock()
                            }
                        )
                        if (showLoading) {
                            // After withContext the coroutine is back on viewModelScope's main
                            // dispatcher, so setValue applies at once.
                            loadState.setValue(succeed)
                        } else {
                            loadState.postValue(none)
                        }
                    } catch (e: Exception) {
                        // A cancelled request (the view model cleared) is not an error.
                        if (e is CancellationException) throw e
                        httpExceptionBlock(e)
                        onHttpExceptionBlock(e)
                    }
                    Log.d("mutex", "end request  <= ")
                } finally {
                    mutex.unlock(null) //解锁
                }
            }
        } catch (e: Exception) {
            DebugLog.logStackTrace(e)
            if (e is CancellationException) {
                //协程被取消了
                // 不做额外处理
            } else {
                httpExceptionBlock(e)
                onHttpExceptionBlock(e)
                // A null message posts nothing more, leaving the state httpExceptionBlock posted.
                e.message?.let {
                    loadState.postValue(LoadState.FailedState(message = it))
                }
            }
        }
    }

}
