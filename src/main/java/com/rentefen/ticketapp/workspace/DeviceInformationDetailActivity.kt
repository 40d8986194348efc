/*
 * Shows one device's name, attribute list and maintenance records for the id passed in the
 * launching intent's "deviceId" extra. setupUi stores that id in the view model. It then sets up
 * both lists and registers LiveData observers. After that it asks the view model to load the
 * detail and the records. Each observer pushes new data into the name view or into one of the two
 * adapters. Pull-to-refresh runs both loads again.
 */
package com.rentefen.ticketapp.workspace

import android.os.Bundle
import android.text.TextUtils
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import unnamed.ActivityDeviceInformationDetailBinding
import unnamed.DeviceAttributeAdapter
import unnamed.DeviceInformationDetailViewModel
import unnamed.MaintenanceAdapter
import unnamed.TextInputUtils

class DeviceInformationDetailActivity : BizBaseActivity<DeviceInformationDetailViewModel, ActivityDeviceInformationDetailBinding>() {

    /**
     * Created lazily on first access, which is in initUi, and then reused, so the observers update
     * the same adapter that the list shows.
     */
    private val deviceInfoAdapter: DeviceAttributeAdapter by lazy {
        DeviceAttributeAdapter()
    }
    private val maintenanceAdapter: MaintenanceAdapter by lazy {
        MaintenanceAdapter()
    }

    override fun layoutId(): Int {
        return R.layout.activity_device_information_detail
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        // The id is written only when the extra is present; otherwise the view model's value is
        // left unset here.
        intent?.getStringExtra("deviceId")?.let { mViewModel.deviceId().setValue(it) }

        mBinding.refreshLayout.setOnRefreshListener { refreshLayout ->
            // Stop the refresh indicator once the detail request has finished
            mViewModel.loadDetail { refreshLayout.finishRefresh() }
            // Records are reloaded too, but only the detail request ends the refresh indicator.
            mViewModel.loadRecords()
        }

        initUi()
        initObserve()

        // TextUtils.isEmpty is true for both null and "", so a missing extra shows a message and
        // neither load runs.
        if (TextUtils.isEmpty(mViewModel.deviceId().value)) {
            TextInputUtils.showMessage(this, "请求错误")
        } else {
            mViewModel.loadDetail()
            mViewModel.loadRecords()
        }
    }

    private fun initUi() = mBinding.apply {
        rvDeviceInfo.apply {
            // Each list gets its own view pool rather than sharing one.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            layoutManager = LinearLayoutManager(this@DeviceInformationDetailActivity)
            adapter = deviceInfoAdapter
        }
        rvMaintenance.apply {
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            layoutManager = LinearLayoutManager(this@DeviceInformationDetailActivity)
            adapter = maintenanceAdapter
            addItemDecoration(DividerItemDecoration(this@DeviceInformationDetailActivity, DividerItemDecoration.VERTICAL))
        }
        layoutEmpty.apply {
            // The empty view starts hidden; submitMaintenanceList sets its visibility on every
            // records update.
            tvEmpty.text = "暂无维保记录"
            root.isVisible = false
        }
    }

    private fun initObserve() = mViewModel.apply {
        deviceDetail().observe(this@DeviceInformationDetailActivity) { showDeviceName(it) }
        deviceAttributes().observe(this@DeviceInformationDetailActivity) { submitDeviceInfoList(it) }
        maintenanceRecords().observe(this@DeviceInformationDetailActivity) { submitMaintenanceList(it) }
    }

    private fun showDeviceName(entity: DeviceDetailEntity) {
        mBinding.apply {
            tvDeviceName.text = entity.deviceName
        }
    }

    private fun submitDeviceInfoList(list: List<DeviceAttributeEntity>?) {
        deviceInfoAdapter.updateItems(list)
    }

    private fun submitMaintenanceList(list: List<MaintainRecord>?) {
        maintenanceAdapter.updateItems(list)
        mBinding.apply {
            // Exactly one of the empty view and the list is visible: a null or zero-size list
            // shows the empty view, and a list of 3 records shows the list.
            layoutEmpty.root.isVisible = list.isNullOrEmpty()
            rvMaintenance.isVisible = !list.isNullOrEmpty()
        }
    }
}
