/*
 * Pairs a configuration with a transport configuration, both reassignable.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class DeviceData(
    var configuration: Configuration,
    var transportConfiguration: TransportConfiguration,
)
