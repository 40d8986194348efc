/*
 * Nullable storage region and bucket name, kept intact by @Keep.
 */
package com.rentefen.ticketapp.user

import androidx.annotation.Keep

@Keep
data class OssResp(
    val region: String?,
    val bucketName: String?,
)
