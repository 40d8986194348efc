/*
 * Holds one device as shown in the setup lists, with int codes for device type, running state and
 * setup state kept as companion constants.
 */
package com.rentefen.ticketapp.iot

import androidx.annotation.Keep

@Keep
data class DeviceSetupItem(
    val mac: String = "AD:C8",
    val type: Int = typeModhub,
    val name: String = "新设备",
    val runningStatus: Int = runningStatusStopped,
    val setupStatus: Int = setupStatusNotSet,
    val value: String? = ""
) {
    /**
     * The setupStatus codes also pick which devices each of the two tabs in DeviceListActivity
     * lists.
     */
    companion object {
        // 设备类型
        const val typeModhub = 0
        const val typeSensor = 1
        
        // 运行状态
        const val runningStatusStopped = 0
        const val runningStatusRunning = 1
        const val runningStatusFault = 2
        
        // 配置状态
        const val setupStatusNotSet = 0
        const val setupStatusSettled = 1
    }
}
