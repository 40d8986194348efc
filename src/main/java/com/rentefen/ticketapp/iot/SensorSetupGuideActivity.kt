/*
 * First step of sensor setup: the user must tick the steps-done check before confirming.
 * Confirming retargets the same intent at the details screen, so any extras passed in carry over.
 * It then starts that screen and closes this one.
 */
package com.rentefen.ticketapp.iot

import android.content.ComponentName
import android.os.Bundle
import android.view.View
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import unnamed.AtytSensorSetup01Binding
import unnamed.MessageUtils
import unnamed.SensorSetupViewModel

class SensorSetupGuideActivity : BizBaseActivity<SensorSetupViewModel, AtytSensorSetup01Binding>() {

    override fun layoutId(): Int = R.layout.atyt_sensor_setup_01

    override fun setupUi(bundle: Bundle?) {
        mBinding.confirmButton.setOnClickListener { onConfirmClicked(it) }
    }

    private fun onConfirmClicked(v: View) {
        // An unchecked box stops here with a prompt and nothing is started.
        if (!mBinding.stepsDoneCheck.isChecked()) {
            MessageUtils.show(this, "请勾选已完成步骤")
            return
        }

        // Reuse the incoming intent (with its extras) to open the details step
        intent.component =
            ComponentName(this@SensorSetupGuideActivity, SensorSetupDetailsActivity::class.java)
        startActivity(intent)
        // Closing the guide keeps it off the back stack, so going back from the details screen
        // skips it.
        finish()
    }
}
