/*
 * Second step of sensor setup: tapping the device row opens a picker dialog over the view model's
 * device list, and the chosen item is written to selectedDevice. An observer on selectedDevice
 * then puts the device's display text into the row, so the row shows whatever the view model
 * holds. The next button closes the screen only once a device has been chosen.
 */
package com.rentefen.ticketapp.iot

import android.os.Bundle
import android.view.View
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.entity.getDisplayText
import unnamed.AtytSensorSetup02Binding
import unnamed.ItemPickerDialog
import unnamed.MessageUtils
import unnamed.SensorSetupViewModel

class SensorSetupDetailsActivity : BizBaseActivity<SensorSetupViewModel, AtytSensorSetup02Binding>() {

    override fun layoutId(): Int = R.layout.atyt_sensor_setup_02

    override fun setupUi(bundle: Bundle?) {
        mBinding.deviceItem.setOnClickListener { onPickerClicked(it) }
        mBinding.nextButton.setOnClickListener { onNextClicked(it) }

        mViewModel.selectedDevice.observe(this) { showSelectedDevice(it) }
    }

    /**
     * Built on first tap, so it uses the device list held by the view model at that moment, and
     * every later tap shows that same dialog.
     */
    private val devicePickerLazy = lazy  {
        ItemPickerDialog<PropertyEntity>(
            "请选择所在设备",
            this@SensorSetupDetailsActivity,
            mViewModel.devices.value as ArrayList<PropertyEntity>,
            object :
                ItemPickerDialog.OnItemSelectedListener<PropertyEntity> {
                override fun onItemSelected(data: PropertyEntity) {
                    // Writing to the LiveData instead of the view lets the observer set up in
                    // setupUi refresh the row.
                    mViewModel.selectedDevice.setValue(data)
                }
            })
    }

    val devicePicker: ItemPickerDialog<PropertyEntity>
        get() = devicePickerLazy.value

    private fun onPickerClicked(v: View) {
        devicePicker.show()
    }

    private fun onNextClicked(v: View) {
        // Without a chosen device the screen stays open and only a message is shown.
        if (mViewModel.selectedDevice.value == null) {
            MessageUtils.show(this, "请选择设备")
            return
        }

        finish()
    }

    private fun showSelectedDevice(entity: PropertyEntity?) {
        // A null value leaves the row's earlier text in place.
        if (entity != null) {
            mBinding.deviceItem.setContentText(entity.getDisplayText())
        }
    }
}
