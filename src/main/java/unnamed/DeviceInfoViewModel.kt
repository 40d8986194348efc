package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.workspace.DeviceListItem
import com.rentefen.ticketapp.workspace.Id

/** Page parameters of the telemetry device list. */
class DeviceListRequest(var pageNo: Int = 1, var pageSize: Int = 20)

/**
 * A message of the telemetry socket: the subscription (command id) it answers and that device's
 * latest values, each key with [[time, value], ...].
 */
open class Outcome(val subscriptionId: Int = 0, val data: Map<String, List<List<Any?>>>? = null)

/** The telemetry devices, the command id each one's subscription uses, and their latest values. */
class DeviceInfoViewModel : BizViewModel() {
    private val pageData = MutableLiveData<DeviceListRequest>()
    private val deviceList = MutableLiveData<List<DeviceListItem>>()

    fun setRequest(request: DeviceListRequest) {
        pageData.value = request
    }

    fun pageData(): LiveData<DeviceListRequest> = pageData
    fun deviceList(): LiveData<List<DeviceListItem>> = deviceList

    private val latest = HashMap<Id, LinkedHashMap<String, String>>()
    private val telemetry = MutableLiveData<Map<Id, String>>()

    /** Each device's latest values as one line, key and value. */
    fun telemetry(): LiveData<Map<Id, String>> = telemetry

    fun loadDevices() {
        val page = pageData.value ?: DeviceListRequest()
        request(block = { DeviceSetupRepository.telemetryDevices(page) }, onSuccess = { deviceList.value = it.data })
    }

    /** A socket message (on the socket's thread): keeps the values it brings for its device. */
    fun onTelemetry(outcome: Outcome) {
        val device = deviceList.value?.getOrNull(outcome.subscriptionId - 1) ?: return
        synchronized(latest) {
            val values = latest.getOrPut(device.id) { LinkedHashMap() }
            outcome.data?.forEach { (key, points) -> points.lastOrNull()?.getOrNull(1)?.let { values[key] = it.toString() } }
            telemetry.postValue(latest.mapValues { (_, deviceValues) -> deviceValues.entries.joinToString("  ") { "${it.key} ${it.value}" } })
        }
    }

    /** Command ids number the devices from 1 in list order; null for a device not in the list. */
    fun cmdIdOf(id: Id): String? = deviceList.value?.indexOfFirst { it.id == id }?.takeIf { it >= 0 }?.let { (it + 1).toString() }
}
