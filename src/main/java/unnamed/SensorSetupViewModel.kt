package unnamed

import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.iot.DeviceSetupItem
import com.rentefen.ticketapp.iot.PropertyEntity

/**
 * The sensor set-up wizard: the devices a sensor can be bound to (the project's set-up hubs), and
 * the chosen one.
 */
class SensorSetupViewModel : BizViewModel() {
    val selectedDevice = MutableLiveData<PropertyEntity?>()
    val devices = MutableLiveData<ArrayList<PropertyEntity>>(arrayListOf())

    init {
        request(block = { DeviceSetupRepository.load() }, onSuccess = { list ->
            devices.value = list.filter { it.type == DeviceSetupItem.typeModhub && it.setupStatus == DeviceSetupItem.setupStatusSettled }
                .mapTo(ArrayList()) { PropertyEntity(it.name) }
        })
    }
}
