/*
 * Gives fragments the same binding, lazy view model and loading-dialog handling as the activity
 * base. The binding is inflated in onCreateView, where setupUi runs and the load-state observer is
 * attached to the view lifecycle. VM is bound only to ViewModel, so every use of loadState first
 * checks for BaseViewModel, and states are dropped when that check fails. Failure messages go
 * through DensityUtils.showMessage, and a 403 code is passed to the host activity's
 * onInvalidToken.
 */
package com.rentefen.baselib

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.rentefen.baselib.utils.GenericUtil
import com.rentefen.baselib.widget.LoadingDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlin.reflect.KClass
import unnamed.DensityUtils
import unnamed.LoadState
import unnamed.PageInitializer
import unnamed.ViewSetup

abstract class AbstractBaseFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment(),
    CoroutineScope by MainScope(), ViewSetup {

    /**
     * requireActivity throws if the fragment is detached, so this can only be read while attached.
     */
    private val activityName: String
        get() {
            return if (requireActivity() is AbstractBaseActivity<*, *>) {
                (requireActivity() as AbstractBaseActivity<*, *>).screenName()
            } else {
                requireActivity().javaClass.simpleName
            }
        }

    open fun screenName(): String {
        return javaClass.simpleName
    }

    lateinit var mBinding: DB

    abstract fun layoutId(): Int

    /**
     * The view model is scoped to this fragment, not shared with the host activity.
     */
    val mViewModel: VM by lazy {
        (GenericUtil.getClassType(this, ViewModel::class) as KClass<VM>).let {
            val factory = customFactory()
            if (factory == null) {
                ViewModelProvider(this).get(it.java)
            } else {
                ViewModelProvider(this, factory).get(it.java)
            }
        }
    }

    open fun customFactory(): ViewModelProvider.Factory? {
        return null
    }

    private val loadingDialog: Dialog by lazy {
        // Built on the host activity, so its first use must happen while the fragment is attached.
        LoadingDialog(requireActivity()).apply {
            setCanceledOnTouchOutside(false)
            setOnCancelListener {
                if (mViewModel is BaseViewModel) {
                    (mViewModel as BaseViewModel).loadState.value = LoadState.NoneState()
                }
            }
        }
    }

    /**
     * Forwarding only happens when mViewModel is a BaseViewModel.
     */
    fun bindViewModelState(subViewModel: BaseViewModel) {
        subViewModel.loadState.observe(this, Observer {
            if (mViewModel is BaseViewModel)
                (mViewModel as BaseViewModel).loadState.value = it
        })
    }

    fun loading(loadState: LoadState) {
        if (loadState is LoadState.LoadingState) {
            loadingDialog.show()
        } else loadingDialog.dismiss()

        if (loadState is LoadState.FailedState) {
            loadState.apply {
                message?.takeIf { !it.contains("Coroutine") }?.let { DensityUtils.showMessage(this@AbstractBaseFragment, it) }
                // The cast assumes the host extends AbstractBaseActivity.
                if (errorCode == 403) {
                    (requireActivity() as AbstractBaseActivity<*, *>).onInvalidToken()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards to nested fragments, which then forward to their own children in turn.
        childFragmentManager.fragments.forEach { f: Fragment ->
            f.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        PageInitializer.init(this)
        // Inflated with no parent and without attaching, since the framework adds the returned
        // root to the container.
        mBinding = DataBindingUtil.inflate(inflater, layoutId(), null, false)
        mBinding.lifecycleOwner = this
        // Runs after mBinding and its lifecycle owner are set, so setupUi can use both.
        setupUi(savedInstanceState)

        // This observer follows the fragment view's lifecycle, so it goes with the view.
        if (mViewModel is BaseViewModel)
            (mViewModel as BaseViewModel).loadState.observe(viewLifecycleOwner, Observer { loading(it) })

        mBinding.root.setOnClickListener {
            // consume clicks so they don't fall through to the view below
        }
        return mBinding.root
    }

    override fun onDestroy() {
        // The scope is cancelled in onDestroy rather than onDestroyView, so coroutines launched
        // here can outlive the view.
        cancel()
        super.onDestroy()
    }


    override fun onResume() {
        super.onResume()
        isVisible()
    }

    abstract override fun setupUi(savedInstanceState: Bundle?)
    open fun sendScreenEvent() {}

    fun logEvent(key: String, bundle: Bundle?) {
    }
}
