package com.rentefen.ticketapp.user.login

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 用户数据模型
 *
 * @param userId 用户 ID
 * @param name 用户名称
 * @param imAccountNo IM 账号
 * @param token 登录 Token
 * @param tenantId 租户 ID
 * @param tenantName 租户名称
 * @param blockId 片区 ID
 * @param blockName 片区名称
 * @param icon 头像 URL
 * @param phone 手机号
 * @param deptId 部门 ID
 * @param deptName 部门名称
 * @param deptPositions 用户所属部门及岗位信息列表
 * @param workStatus 工作状态
 * @param title 职位
 * @param grade 职级
 * @param gender 性别
 * @param tokenExpireTime token 过期时间
 */
@Keep
data class User(
    val imSign: String? = null,
    val tenantId: String? = null,
    val tenantName: String? = null,
    val token: String? = null,
    val userId: String? = null,
    val imAccountNo: String? = null,
    val blockId: String? = null,
    val blockName: String? = null,
    val name: String? = null,
    val userIcon: String? = null,
    val icon: String? = "",
    val phone: String? = null,
    val deptId: String? = null,
    val deptName: String? = null,
    // 用户所属部门及岗位信息列表
    val deptPositions: List<DeptPosition>? = ArrayList(),
    // 上班状态
    val workStatus: Int = 0,
    // 职位
    val title: String? = "",
    // 职级
    val grade: Int = 0,
    // 性别
    val gender: Int = 0,
    // Token 过期时间
    val tokenExpireTime: Long = 0L,
    // 手机区域码，默认+86
    val phoneRegionCode: String = "+86"
) : Serializable {

    /**
     * 用户是否拥有主管权限
     * 基于 deptPositions 判断
     */
    fun hasSupervisorPrivilege(): Boolean {
        // A null deptPositions gives false, and so does an empty list, since any() finds nothing
        // to match.
        return deptPositions?.any { it.isSupervisor() } ?: false
    }

    /**
     * 用户是否属于指定部门
     * 基于 deptPositions 判断
     */
    fun isInDept(targetDeptId: String): Boolean {
        // Matching is exact string equality on deptId, and a null or empty deptPositions gives
        // false.
        return deptPositions?.any { it.deptId == targetDeptId } ?: false
    }

    /**
     * 用户是否是指定部门的主管
     * 基于 deptPositions 判断
     */
    fun isSupervisorInDept(targetDeptId: String?): Boolean {
        // Both checks must hold on the same position: supervising one department while only
        // belonging to another gives false. A null or empty deptPositions also gives false.
        return deptPositions?.any {
            it.deptId == targetDeptId && it.isSupervisor()
        } ?: false
    }
}
