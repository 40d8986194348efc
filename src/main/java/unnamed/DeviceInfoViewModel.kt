package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.workspace.DeviceListItem
import com.rentefen.ticketapp.workspace.Id

/** Page parameters of the telemetry device list. */
class DeviceListRequest(var pageNo: Int = 1, var pageSize: Int = 20)

/** A message of the telemetry socket, read only to be logged. */
open class Outcome

/**
 * The telemetry devices and the command id each one's subscription uses. No back-end call lists
 * them yet (ApiService has none), so the list stays unset and the page opens no socket.
 */
class DeviceInfoViewModel : BizViewModel() {
    private val pageData = MutableLiveData<DeviceListRequest>()
    private val deviceList = MutableLiveData<List<DeviceListItem>>()

    fun setRequest(request: DeviceListRequest) {
        pageData.value = request
    }

    fun pageData(): LiveData<DeviceListRequest> = pageData
    fun deviceList(): LiveData<List<DeviceListItem>> = deviceList

    fun loadDevices() {
        DebugLog.log("device list request: ${pageData.value?.pageNo}")
    }

    /** Command ids number the devices from 1 in list order; null for a device not in the list. */
    fun cmdIdOf(id: Id): String? = deviceList.value?.indexOfFirst { it.id == id }?.takeIf { it >= 0 }?.let { (it + 1).toString() }
}
