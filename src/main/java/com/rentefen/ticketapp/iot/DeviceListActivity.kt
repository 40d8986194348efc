/*
 * Shows a two-tab device list and starts the Modbus detail screen for a device picked through
 * DeviceContract. setupUi registers the result launcher and hands it to the title bar's menu
 * click. It builds one DeviceListFragment per setup status and lets TabLayoutMediator label the
 * tabs. The launcher's result flows into onDeviceSelected, which opens ModbusSetupDetailsActivity
 * with that value as the "mac" extra.
 */
package com.rentefen.ticketapp.iot

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.BizViewModel
import unnamed.ActivityDeviceListBinding
import unnamed.DensityUtils
import unnamed.DeviceContract
import unnamed.DeviceListPagerAdapter

class DeviceListActivity :
    BizBaseActivity<BizViewModel, ActivityDeviceListBinding>() {

    private val deviceContract by lazy { DeviceContract() }

    override fun layoutId(): Int = R.layout.activity_device_list

    override fun setupUi(savedInstanceState: Bundle?) {
        val resultCallback: ActivityResultCallback<String?> = ActivityResultCallback { result: String? ->
            onDeviceSelected(result)
        }
        // Registration must happen before the activity reaches STARTED, or
        // registerForActivityResult throws IllegalStateException, so this relies on setupUi
        // running during creation.
        val deviceLauncher = registerForActivityResult(deviceContract, resultCallback)

        mBinding.titleBar.setOnMenuClick { onAddClick(deviceLauncher, it) }

        // 设置Tab和ViewPager
        val fragments = listOf(
            DeviceListFragment(DeviceSetupItem.setupStatusNotSet),
            DeviceListFragment(DeviceSetupItem.setupStatusSettled)
        )
        // The order of this list sets the page positions that onTabConfigure maps to titles:
        // position 0 holds not-set devices and position 1 holds settled ones.
        val adapter = DeviceListPagerAdapter(fragments, this)
        mBinding.viewPager.adapter = adapter
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            onTabConfigure(tab, position)
        }.attach()
    }

    private fun onAddClick(deviceLauncher: ActivityResultLauncher<Void?>, v: View) {
        // DeviceContract takes no input, so null is passed, and the picked value comes back
        // through resultCallback.
        deviceLauncher.launch(null)
    }

    private fun onDeviceSelected(result: String?) {
        // The toast shows the raw result, including null when nothing was returned, and only a
        // non-null result opens the detail screen.
        DensityUtils.showToast(this, result)
        result?.let {
            val intent = Intent(this, ModbusSetupDetailsActivity::class.java)
            intent.putExtra("mac", it)
            startActivity(intent)
        }
    }

    private fun onTabConfigure(tab: TabLayout.Tab, position: Int) {
        // Positions other than 0 and 1 keep their default tab text, and with the two fragments
        // above none occur.
        when (position) {
            0 -> tab.text = getString(R.string.waiting_setup)
            1 -> tab.text = getString(R.string.setuped)
        }
    }
}
