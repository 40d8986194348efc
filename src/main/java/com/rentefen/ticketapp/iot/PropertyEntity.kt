/*
 * Wraps one selectable name as an IMenuItem for the picker dialogs.
 */
package com.rentefen.ticketapp.iot

import androidx.annotation.Keep
import com.rentefen.ticketapp.basic.entity.IMenuItem

@Keep
data class PropertyEntity(val name: String) : IMenuItem(name)
