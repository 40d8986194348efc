/*
 * Two nullable push fields, kept by @Keep through code shrinking.
 */
package com.rentefen.ticketapp.jpush

import androidx.annotation.Keep

@Keep
data class PushEntity(val push_after_id: String?, val push_after_code: String?)
