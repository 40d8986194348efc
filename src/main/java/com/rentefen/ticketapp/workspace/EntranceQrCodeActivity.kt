/*
 * Entrance QR code screen whose refresh button, wired in setupUi, only shows a short message
 * through TextInputUtils.
 */
package com.rentefen.ticketapp.workspace

import android.os.Bundle
import android.view.View
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.BizViewModel
import unnamed.ActivityEntranceQrCodeBinding
import unnamed.TextInputUtils

class EntranceQrCodeActivity : BizBaseActivity<BizViewModel, ActivityEntranceQrCodeBinding>() {

    override fun layoutId(): Int {
        return R.layout.activity_entrance_qr_code
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        mBinding.refreshButton.setOnClickListener(::onRefreshClick)
    }

    /**
     * The clicked view is not used; every click shows the same message.
     */
    private fun onRefreshClick(v: View){
        TextInputUtils.showMessage(this, "刷新...")
    }
}
