/*
 * Keeps the scanned device id in LiveData that the page sets, then loads that device's detail and
 * maintenance records through the repository. loadDetail fills both the detail and the attribute
 * list from one response. loadRecords fetches the first page of 20 records. Neither call does
 * anything until deviceId holds a value.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.workspace.DeviceAttributeEntity
import com.rentefen.ticketapp.workspace.DeviceDetailEntity
import com.rentefen.ticketapp.workspace.MaintainRecord

/** Device detail after a scan: the device, its attributes and its maintenance records. */
class DeviceInformationDetailViewModel : BizViewModel() {
    private val repository = DeviceDetailRepository()
    private val deviceId = MutableLiveData<String>()
    private val deviceDetail = MutableLiveData<DeviceDetailEntity>()
    private val deviceAttributes = MutableLiveData<List<DeviceAttributeEntity>?>()
    private val maintenanceRecords = MutableLiveData<List<MaintainRecord>?>()

    /**
     * Returned as MutableLiveData so the page can set the id.
     */
    fun deviceId(): MutableLiveData<String> = deviceId
    fun deviceDetail(): LiveData<DeviceDetailEntity> = deviceDetail
    fun deviceAttributes(): LiveData<List<DeviceAttributeEntity>?> = deviceAttributes
    fun maintenanceRecords(): LiveData<List<MaintainRecord>?> = maintenanceRecords

    fun loadDetail(onDone: () -> Unit = {}) {
        // With no id, onDone still runs, so whoever waits on it is released.
        val id = deviceId.value ?: return onDone()
        // A null response keeps the previous detail but sets attributes to null. onDone runs after
        // both success and failure.
        request(block = { repository.getDeviceInfo(id) }, onSuccess = {
            it?.let { detail -> deviceDetail.value = detail }
            deviceAttributes.value = it?.attributes
            onDone()
        }, onFail = { onDone() })
    }

    fun loadRecords() {
        val id = deviceId.value ?: return
        request(block = { repository.getDeviceMaintainRecords(id, 1, 20) }, onSuccess = {
            maintenanceRecords.value = it
        })
    }
}
