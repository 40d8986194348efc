/*
 * Gives each activity a data-binding layout, a view model created on first use, and a loading
 * dialog that follows the view model's load state. onCreate sets the binding and status bar, then
 * observes loadState before calling setupUi. handleLoading shows the dialog only for LoadingState
 * and dismisses it for any other state. On FailedState it toasts the message and calls
 * onInvalidToken for a 403 code. Other view models can push their state into mViewModel through
 * bindViewModelState, and the MainScope coroutines are cancelled in onDestroy.
 */
package com.rentefen.baselib

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.annotation.Keep
import androidx.core.graphics.toColorInt
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.rentefen.baselib.utils.GenericUtil
import com.rentefen.baselib.widget.LoadingDialog
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.reflect.KClass
import unnamed.BaseCompatActivity
import unnamed.LoadState
import unnamed.PageInitializer
import unnamed.ToastHelper
import unnamed.ViewSetup

@Keep
abstract class AbstractBaseActivity<VM : BaseViewModel, DB : Any> : BaseCompatActivity(), CoroutineScope by MainScope(), ViewSetup {
    /**
     * Assigned in onCreate, so reading it earlier throws. The cast at assignment is unchecked, so
     * DB must match the binding class generated for layoutId().
     */
    lateinit var mBinding: DB

    abstract fun layoutId(): Int

    /**
     * The class comes from GenericUtil.getClassType for this activity and the BaseViewModel bound.
     * ViewModelProvider hands back the same instance while the activity's ViewModelStore lives,
     * including across recreation.
     */
    val mViewModel: VM by lazy {
        (GenericUtil.getClassType(this, BaseViewModel::class) as KClass<VM>).let {
            val factory = customFactory()
            if (factory == null) {
                ViewModelProvider(this).get(it.java)
            } else {
                ViewModelProvider(this, factory).get(it.java)
            }
        }
    }

    /**
     * Returning null uses the default provider; override it when VM needs constructor arguments.
     */
    open fun customFactory(): ViewModelProvider.Factory? {
        return null
    }

    private val loadingDialog: Dialog by lazy {
        LoadingDialog(this).apply {
            setCanceledOnTouchOutside(false)
            // Cancelling the dialog, for example with back, sets NoneState, which passes through
            // handleLoading and dismisses it.
            setOnCancelListener { mViewModel.loadState.value = LoadState.NoneState() }
        }
    }

    var isUseAnim = true

    override fun finish() {
        super.finish()
        if (isUseAnim) {
            overridePendingTransition(0, R.anim.translate_out_right)
        }
    }

    /**
     * If a second view model posts LoadingState, this activity's single dialog shows for it too.
     */
    fun bindViewModelState(subViewModel: BaseViewModel) {
        subViewModel.loadState.observe(this, Observer {
            mViewModel.loadState.value = it
        })
    }

    fun handleLoading(loadState: LoadState) {
        if (loadState is LoadState.LoadingState) {
            loadingDialog.show()
        } else loadingDialog.dismiss()

        if (loadState is LoadState.FailedState) {
            loadState.apply {
                // Messages that contain "Coroutine" are not shown.
                message?.takeIf { !it.contains("Coroutine") }?.let { ToastHelper.showToast(it) }
                if (errorCode == 403) {
                    onInvalidToken()
                }
            }
        }
    }

    open fun onInvalidToken() {}

    open fun navTo(routePath: String) {
        ARouter.getInstance().build(routePath).navigation(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only fragments in supportFragmentManager are reached here; their nested fragments get
        // the call through AbstractBaseFragment's own forwarding.
        supportFragmentManager.fragments.forEach { f ->
            f.onActivityResult(requestCode, resultCode, data)
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PageInitializer.init(this)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, layoutId()) as DB
        (mBinding as ViewDataBinding).lifecycleOwner = this
        setupStatusBar()

        // Registered before setupUi, so load states set during setup also drive the dialog.
        mViewModel.loadState.observe(this, Observer { handleLoading(it) })
        setupUi(savedInstanceState)
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        sendScreenEvent()
    }

    open fun sendScreenEvent() {}

    open fun screenName(): String {
        return javaClass.simpleName
    }

    abstract override fun setupUi(savedInstanceState: Bundle?)

    fun logEvent(key: String, bundle: Bundle?) {
    }

    private fun setFragmentScreenEvent() {
    }

    /**
     * A one-argument call such as navTo(path) resolves to the one-parameter overload above, not
     * this one.
     */
    open fun navTo(routePath: String, bundle: Bundle? = null) {
        ARouter.getInstance().build(routePath).apply {
            // The bundle travels under the key "bundleParams" and is only added when it is not
            // null.
            if (bundle != null) withBundle("bundleParams", bundle)
        }.navigation(this)
    }

    open fun navTo(routePath: String, bundle: Bundle? = null, requestCode: Int) {
        ARouter.getInstance().build(routePath).apply {
            // The result comes back through onActivityResult with this requestCode.
            if (bundle != null) withBundle("bundleParams", bundle)
        }.navigation(this, requestCode)
    }

    private fun setupStatusBar() {
        statusBarOnly {
            fitWindow = true
            color = "#F7F7F7".toColorInt()
            light = true
            lvlColor = "#F7F7F7".toColorInt()
        }
    }
}
