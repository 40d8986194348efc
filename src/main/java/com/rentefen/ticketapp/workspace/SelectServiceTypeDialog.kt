/*
 * Shows a full-screen list of service classes and reports the one the user taps. The list comes
 * from the host activity's shared ManualReportViewModel: setupUi observes serviceClassList, feeds
 * each update to the adapter and then asks the model to load. A tap goes through
 * ServiceTypeSelectHandler to the onServiceSelected listener and dismisses the dialog. The title
 * bar's back button or a back-key cancel runs onCancelCallback instead, and the title bar's menu
 * item opens the report history screen.
 */
package com.rentefen.ticketapp.workspace

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.ticket.ReportHistoryListActivity
import unnamed.DensityUtils
import unnamed.DialogServiceTypeBinding
import unnamed.ManualReportViewModel
import unnamed.ServiceListAdapter

/**
 * The default empty callback lets the fragment be built with no arguments.
 */
class SelectServiceTypeDialog(private val onCancelCallback: () -> Unit = {}) : DialogFragment() {
    // Resolved lazily from the activity's ViewModelProvider, so it needs the fragment attached and
    // shares one instance with other screens of that activity.
    private val sharedViewModel: ManualReportViewModel by lazy {
        ViewModelProvider(requireActivity())[ManualReportViewModel::class.java]
    }
    // Assigned in onCreateView; the safe calls in setupUi skip work while it is null.
    var mBinding: DialogServiceTypeBinding? = null
    // Lazy, so the handler holding this dialog is created on first use in setupUi.
    private val serviceListAdapter by lazy { ServiceListAdapter(ServiceTypeSelectHandler(this)) }
    init {
        // STYLE_NO_FRAME drops the default dialog frame; the window is sized later in the show
        // listener.
        setStyle(STYLE_NO_FRAME,R.style.AppBasicTheme)
    }
    // Receives the tapped entry before the dialog dismisses; while it is null, a tap only
    // dismisses.
    var onServiceSelected: ((DeptEntity) -> Unit)? = null

    // The var above already compiles to a JVM method setOnServiceSelected that takes a function,
    // so this function is renamed to avoid a clashing signature.
    @JvmName("onServiceSelectedListener")
    fun setOnServiceSelected(listener: (DeptEntity) -> Unit) {
        onServiceSelected = listener
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCancelCallback()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_service_type, container, false)
        mBinding?.titleView?.menuText = "报事历史"
        // Starts ReportHistoryListActivity on top without closing this dialog.
        mBinding?.titleView?.onMenuClick = {
            requireActivity().startActivity(Intent(requireActivity(), ReportHistoryListActivity::class.java))
        }
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    fun setupUi() {
        // Dismissing is not a cancel, so the back button calls onCancelCallback itself after
        // dismiss.
        mBinding?.titleView?.onBackClick = {
            dismiss()
            onCancelCallback()
        }
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireActivity(),RecyclerView.VERTICAL,false)
            val bottomKeylineMargin = DensityUtils.dp(12)
            val startKeylineMargin = DensityUtils.dp(16)
            // Spacing takes the horizontal gap first and then the vertical one: 16dp horizontally
            // and 12dp between rows.
            addItemDecoration(SpacingItemDecoration(Spacing(startKeylineMargin, bottomKeylineMargin)))
            adapter = serviceListAdapter
        }
        // runs the block in the fragment's lifecycle scope
        lifecycleScope.launchWhenCreated {
            // The observer is tied to the fragment's lifecycle rather than its view's, and it is
            // registered before loadAllServiceClass is called.
            sharedViewModel.serviceClassList.observe(this@SelectServiceTypeDialog) {
                serviceListAdapter.submitList(it)
            }
            sharedViewModel.loadAllServiceClass()
        }
        // Outside taps do nothing, so only a back-key cancel, the title back button or a selection
        // closes the dialog.
        requireDialog().setCanceledOnTouchOutside(false)
        requireDialog().setOnCancelListener {
            onCancelCallback()
        }
        // Window params are rewritten each time the dialog shows, and assigning window.attributes
        // back applies the edited copy: full screen, fully dimmed, transparent background,
        // anchored to the bottom.
        requireDialog().setOnShowListener{
            requireDialog().window?.let{window->
                window.attributes.let {params->
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.height = ViewGroup.LayoutParams.MATCH_PARENT
                    params.dimAmount = 1f
                    window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(),R.color.full_transparent)))
                    params.gravity = Gravity.BOTTOM
                    window.attributes = params
                }
            }
        }
    }

    class ServiceTypeSelectHandler(private val dialog: SelectServiceTypeDialog) : (DeptEntity) -> Unit {
        override fun invoke(it: DeptEntity) {
            // Calls the listener first and then dismisses, so the listener gets the entry while
            // the dialog is still attached.
            dialog.onServiceSelected?.invoke(it)
            dialog.dismiss()
        }
    }
}
