/*
 * Lets the user give a device, identified by the MAC in the "mac" extra, a device type, an owner
 * and a space, then saves it with a name and description. Picker dialogs write the chosen
 * PropertyEntity into the view model's selection LiveData, and the space comes back from
 * SpacePickerContract. Observers copy each selection's text onto its row. Saving checks the three
 * selections held in the view model and calls save before finishing.
 */
package com.rentefen.ticketapp.iot

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.database.SpaceEntity
import unnamed.ActivityModbusSetupDetailsBinding
import unnamed.DensityUtils
import unnamed.ItemPickerDialog
import unnamed.Logger
import unnamed.ModbusSetupViewModel

class ModbusSetupDetailsActivity : BizBaseActivity<ModbusSetupViewModel, ActivityModbusSetupDetailsBinding>() {
    override fun layoutId(): Int = R.layout.activity_modbus_setup_details

    /**
     * Created on the first tap, so the view model's deviceTypes list must already hold a value by
     * then, or the !! throws NullPointerException.
     */
    private val deviceTypeDialog by lazy {
        ItemPickerDialog("设备种类", this,
            mViewModel.deviceTypes().value!!,
            object : ItemPickerDialog.OnItemSelectedListener<PropertyEntity> {
                override fun onItemSelected(data: PropertyEntity) {
                    mViewModel.selectedDeviceType().value = data
                }
            }
        )
    }

    /**
     * The same lazy rule applies: owners() must hold a value by the first tap on the property row.
     */
    private val ownerDialog by lazy {
        ItemPickerDialog("所属物业", this,
            mViewModel.owners().value!!,
            object : ItemPickerDialog.OnItemSelectedListener<PropertyEntity> {
                override fun onItemSelected(data: PropertyEntity) {
                    mViewModel.selectedOwner().value = data
                }
            }
        )
    }

    private val spaceDialog by lazy {
        ItemPickerDialog("所属物业", this,
            mViewModel.properties().value!!,
            object : ItemPickerDialog.OnItemSelectedListener<PropertyEntity> {
                override fun onItemSelected(data: PropertyEntity) {

                }
            }
        )
    }

    private val spacePickerContract by lazy { SpacePickerContract() }

    override fun setupUi(savedInstanceState: Bundle?) {
        // Only the first returned space is kept, so an empty list sets the selection to null and a
        // null result leaves it unchanged.
        val selectSpace = registerForActivityResult(spacePickerContract) { spaces ->
            if (null != spaces) {
                mViewModel.selectedSpace().value = spaces.firstOrNull()
                Logger.log(spaces)
            }
        }

        val mac = intent?.getStringExtra("mac")
        // TextUtils.isEmpty catches both a missing extra and an empty string, and the activity
        // closes before any listener or observer is set up.
        if (TextUtils.isEmpty(mac)) {
            DensityUtils.showToast(this, "MAC地址为空")
            finish()
            return
        }

        mac?.let {
            mBinding.macText.setText(it)
            mViewModel.macAddress().value = it
        }

        // 设置事件监听
        mBinding.propertyItem.setOnClickListener { v: View? -> onOwnerClick(v) }
        mBinding.deviceTypeItem.setOnClickListener { v: View? -> onDeviceTypeClick(v) }
        mBinding.spaceItem.setOnClickListener { view -> onSpaceClick(selectSpace, view) }
        mBinding.saveButton.setOnClickListener { v: View? -> onSaveClick(v) }

        // 观察ViewModel数据变化
        mViewModel.selectedDeviceType().observe(this) { item -> onDeviceTypeChanged(item) }
        mViewModel.selectedOwner().observe(this) { item -> onOwnerChanged(item) }
        mViewModel.selectedSpace().observe(this) { item -> onSpaceChanged(item) }
    }

    private fun onSpaceClick(
        selectSpace: ActivityResultLauncher<Int?>,
        view: View?
    ) {
        selectSpace.launch(0)
    }

    private fun onDeviceTypeChanged(item: PropertyEntity?) {
        if (item != null) {
            mBinding.deviceTypeItem.contentText = item.displayText
        }
    }

    private fun onOwnerChanged(item: PropertyEntity?) {
        if (item != null) {
            mBinding.propertyItem.contentText = item.displayText
        }
    }

    private fun onSpaceChanged(space: SpaceEntity?) {
        if (space != null) {
            mBinding.spaceItem.contentText = space.name
        }
    }

    private fun onOwnerClick(v: View?) {
        ownerDialog.show()
    }

    private fun onDeviceTypeClick(v: View?) {
        deviceTypeDialog.show()
    }

    private fun onSaveClick(v: View?) {
        val owner = mBinding.deviceTypeItem.contentText
        val device = mBinding.deviceTypeItem.contentText
        val space = mBinding.deviceTypeItem.contentText
        // Validation uses the view model's selections rather than the rows' shown text. If any
        // selection is missing, a toast is shown and nothing is saved.
        if (mViewModel.selectedDeviceType().value == null
            || mViewModel.selectedOwner().value == null
            || mViewModel.selectedSpace().value == null
        ) {
            DensityUtils.showToast(this, "请检查配置信息")
            return
        }

        // Name and description are taken as typed, including empty strings, and the check above
        // does not cover them.
        val name = mBinding.nameEdit.text.toString()
        val desc = mBinding.descEdit.text.toString()

        // 保存设备配置
        mViewModel.save(name, desc)
        // The success toast and finish follow the call to save directly, without waiting on any
        // result from it.
        DensityUtils.showToast(this, "保存成功")
        finish()
    }
}
