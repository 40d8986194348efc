/*
 * Holds one region entry, but equality and hashing use regionPhoneCode alone, so entries that
 * share a phone code match in sets and maps even when their names differ.
 */
package com.rentefen.ticketapp.user.login

import androidx.annotation.Keep

/**
 * 区域代码数据实体
 *
 * @param countryZhName 国家中文名称
 * @param regionPhoneCode 区域号码
 */
@Keep
data class RegionCode(
    val regionPhoneCode: String,
    val regionCode: String,
    val countryZhName: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RegionCode) return false
        if (regionPhoneCode != other.regionPhoneCode) return false
        return true
    }

    override fun hashCode(): Int {
        return regionPhoneCode.hashCode()
    }
}
