/*
 * Upgrade info record: any missing field falls back to 0 or an empty string, and @Keep preserves
 * it through shrinking.
 */
package com.rentefen.ticketapp.support.upgrade

import androidx.annotation.Keep

@Keep
data class UpgradeVersionEntity(
    val force: Int = 0,
    val newVersion: String = "",
    val newVersionName: String = "",
    val newUpgradeUrl: String = "",
    val remark: String = "",
)
