package unnamed

import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.iot.PropertyEntity

/**
 * The sensor set-up wizard: the devices a sensor can be bound to, and the chosen one. No back-end
 * call lists them yet, so the list starts empty.
 */
class SensorSetupViewModel : BizViewModel() {
    val selectedDevice = MutableLiveData<PropertyEntity?>()
    val devices = MutableLiveData<ArrayList<PropertyEntity>>(arrayListOf())
}
