/*
 * Serializable route holding its id, optional name and list of patrol spots.
 */
package com.rentefen.ticketapp.ticket

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RouteEntity(
    val routeId: String,
    val routeName: String?,
    val spotList: List<PatrolEntity>
) : Serializable
