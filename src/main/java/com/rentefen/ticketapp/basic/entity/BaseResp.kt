/*
 * Generic server reply envelope: status code, two messages and typed data.
 */
package com.rentefen.ticketapp.basic.entity

import androidx.annotation.Keep

@Keep
data class BaseResp<D>(val code: Int = 0, val msg: String? = "", val errorMsg: String? = "", val data: D)
