/*
 * Carries one department's ticket counts and rates for the dashboard, and equality depends only on
 * the department id.
 */
package com.rentefen.ticketapp.workspace

import androidx.annotation.Keep

@Keep
data class BusinessItem(
    /**
     * 部门id
     */
    val deptId: String,

    /**
     * 部门名称
     */
    val deptName: String,
    /**
     * 总数
     */
    val total: Int,
    /**
     * 受理数
     */
    val acceptTotal: Int,
    /**
     * 未完成
     */
    val fails: Int,
    /**
     * 处理中
     */
    val process: Int,
    /**
     * 响应率
     */
    val respRate: Int,
    /**
     * 完成率
     */
    val commitRate: Int,
) {

    /**
     * Only deptId is compared, so two items for one department with different counts are equal;
     * hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BusinessItem

        if (deptId != other.deptId) return false

        return true
    }

    override fun hashCode(): Int {
        return deptId.hashCode()
    }
}
