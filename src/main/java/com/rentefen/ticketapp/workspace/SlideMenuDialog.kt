/*
 * Shows the same service-class list as a bottom panel one screen tall, reusing the service-type
 * layout and adapter without the title bar actions. setupUi spaces the list, observes
 * serviceClassList on the shared ManualReportViewModel, then triggers loadAllServiceClass, and
 * each list update is submitted to the adapter. A tap goes through SlideMenuSelectHandler to
 * onServiceSelected and dismisses the dialog, and a back-key cancel runs onCancelCallback.
 */
package com.rentefen.ticketapp.workspace

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.rentefen.ticketapp.R
import unnamed.DensityUtils
import unnamed.DialogServiceTypeBinding
import unnamed.ManualReportViewModel
import unnamed.ScreenMetrics
import unnamed.ServiceListAdapter

class SlideMenuDialog(private val onCancelCallback: () -> Unit = {}) : DialogFragment() {
    // Scoped to the host activity, so the list is shared with other screens there that use
    // ManualReportViewModel.
    private val sharedViewModel: ManualReportViewModel by lazy {
        ViewModelProvider(requireActivity())[ManualReportViewModel::class.java]
    }
    var mBinding: DialogServiceTypeBinding? = null
    private val serviceListAdapter by lazy { ServiceListAdapter(SlideMenuSelectHandler(this)) }
    init {
        setStyle(STYLE_NO_FRAME,R.style.AppBasicTheme)
    }
    // There is no setter function for this; callers assign the property directly.
    var onServiceSelected: ((DeptEntity) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_service_type, container, false)
        // The title bar's back and menu callbacks are left unset in this dialog.
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    fun setupUi() {
        mBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireActivity(),RecyclerView.VERTICAL,false)
            // Sets 24dp horizontal and 16dp vertical gaps between items, plus a 24dp margin on all
            // four outer edges.
            addItemDecoration(SpacingItemDecoration(Spacing(
                DensityUtils.dp(24),
                DensityUtils.dp(16),
                Rect(
                    DensityUtils.dp(24),
                    DensityUtils.dp(24),
                    DensityUtils.dp(24),
                    DensityUtils.dp(24),
                )
            )))
            adapter = serviceListAdapter
        }
        // runs the block in the fragment's lifecycle scope
        lifecycleScope.launchWhenCreated {
            // Registered before loading and bound to the fragment's lifecycle.
            sharedViewModel.serviceClassList.observe(this@SlideMenuDialog) {
                serviceListAdapter.submitList(it)
            }
            sharedViewModel.loadAllServiceClass()
        }
        // With outside taps disabled and no back handler on the title bar, a back-key cancel is
        // the only way out other than picking an item.
        requireDialog().setCanceledOnTouchOutside(false)
        requireDialog().setOnCancelListener {
            onCancelCallback()
        }
        requireDialog().setOnShowListener{
            requireDialog().window?.let{window->
                window.attributes.let {params->
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    // Height is the pixel value that ScreenMetrics.screenHeight() returns rather
                    // than MATCH_PARENT, and the window background keeps the theme's default.
                    params.height = ScreenMetrics.screenHeight()
                    params.dimAmount = 1f
                    params.gravity = Gravity.BOTTOM
                    window.attributes = params
                }
            }
        }
    }

    class SlideMenuSelectHandler(private val dialog: SlideMenuDialog) : (DeptEntity) -> Unit {
        override fun invoke(it: DeptEntity) {
            // Reports the tapped entry and then dismisses; no cancel callback runs on selection.
            dialog.onServiceSelected?.invoke(it)
            dialog.dismiss()
        }
    }
}
