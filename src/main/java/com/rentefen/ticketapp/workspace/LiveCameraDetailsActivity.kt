/*
 * Camera details screen whose close button, wired in setupUi, finishes the activity and returns to
 * the previous screen on the back stack.
 */
package com.rentefen.ticketapp.workspace

import android.os.Bundle
import android.view.View
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.BizViewModel
import unnamed.ActivityLiveCameraDetailsBinding

class LiveCameraDetailsActivity : BizBaseActivity<BizViewModel, ActivityLiveCameraDetailsBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_live_camera_details
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        mBinding.closeButton.setOnClickListener(::onCloseClick)
    }

    /**
     * The clicked view is ignored.
     */
    private fun onCloseClick(v: View){
        finish()
    }
}
