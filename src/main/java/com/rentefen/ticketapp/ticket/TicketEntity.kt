/*
 * Holds one work ticket as a serializable data class, with its state, service type, class and
 * product codes kept as constants in the companion object. Display helpers turn the integer
 * ticketState and serviceType into Chinese labels. The ownership and supervisor checks read the
 * logged-in user from UserPreferences and compare it against toId and deptId. The readiness checks
 * flatten the nested route or maintenance logs and look for any entry whose sign is 1.
 */
package com.rentefen.ticketapp.ticket

import androidx.annotation.Keep

import com.rentefen.ticketapp.user.login.User

import java.io.Serializable

import unnamed.UserPreferences

/**
 * Every property has a default, so the class can be built with no arguments; ticketState starts at
 * 1, which is statusAwait.
 */
@Keep
data class TicketEntity(
    var id: Long = 0L,

    // 1: 周期，2：临时，3：突发，4：对客
    var serviceType: Int = 0,
    var ticketId: String = "",

    var ticketCode: String = "",
    var deptId: String? = "",
    var deptName: String? = "",
    var placeName: String = "",
    var jobId: String? = "",
    var jobName: String? = "",
    var source: String = "",
    var createdTime: String? = "",
    var startTime: String? = "",
    var completeTime: String? = "",
    var ticketState: Int = 1,
    var ticketStateValue: String = "",
    var priority: Int = 1,
    var toName: String? = "",
    var toId: String? = "",
    var supervisorName: String = "",
    var imgList: List<String>? = null,

    var eventPicture: String = "",
    var commitImgList: List<String>? = null,

    var content: String? = null,
    var completeRemark: String? = null,
    var failRemark: String? = null,

    val product: Int = 0,

    // 对客的工单需要展示从单位和联系人的数据
    val customName: String? = null,
    val customPhone: String? = null,

    var routeLogList: List<RouteEntity>? = null,

    var qualityLogList: List<RouteEntity>? = null,

    var maintenanceLogList: List<MaintainEntity>? = null
) : Serializable {
    // 工单的状态
    companion object {
        // 等待接收
        const val statusAwait = 1

        // 已接收工单
        const val statusAccepted = 2

        // 工单质检
        const val statusAuditing = 3

        // 关闭
        const val statusClosed = 4

        // 待派单
        const val statusDispatching = 5

        // 处理中
        const val statusProcessing = 6

        const val statusPass = 8

        const val statusFailed = 9

        // 工单被取消
        const val statusCanceled = 10

        const val statusPause = 11


        // 1: 周期，2：临时
        const val typeRoutine = 1
        const val typeCasual = 2

        // 工单分类
        const val classSecure = 1
        const val classEnv = 2
        const val classMechanical = 3
        const val classCustomer = 4


        // 产品编号
        const val proPatrol = 1
        const val productQuality = 3
        const val proEnvPatrol = 12
        const val proMachine = 11

        // 1: 周期，2：临时，3：突发
        const val typeEmergency = 3
        const val typeCustomer = 4
    }

    /**
     * Returns true when routeLogList is null or when no spot across all routes has sign equal to
     * 1. A route whose spotList is null adds nothing. For example, spots signed 0 and 0 give true,
     * while a single spot signed 1 gives false.
     */
    private fun readyToCommitPatrol(): Boolean {
        if (routeLogList == null) return true

        var pointList = ArrayList<PatrolEntity>()
        for (route in routeLogList!!) {
            route.spotList?.let { pointList.addAll(it) }
        }
        if (pointList.find { it.sign == 1 } == null) {
            return true
        }
        return false
    }

    /**
     * Runs the same check as readyToCommitPatrol, but over qualityLogList, whose entries are also
     * RouteEntity with spotList.
     */
    private fun readyToCommitQuality(): Boolean {
        if (qualityLogList == null) return true

        var pointList = ArrayList<PatrolEntity>()
        for (route in qualityLogList!!) {
            route.spotList?.let { pointList.addAll(it) }
        }
        if (pointList.find { it.sign == 1 } == null) {
            return true
        }
        return false
    }

    /**
     * Runs the same sign-equals-1 search, but over the deviceList items of each maintenance log
     * entry.
     */
    private fun readyToCommitMaintain(): Boolean {
        if (maintenanceLogList == null) return true

        var itemList = ArrayList<MaintainItemEntity>()
        for (maintenance in maintenanceLogList!!) {
            maintenance.deviceList?.let { itemList.addAll(it) }
        }
        if (itemList.find { it.sign == 1 } == null) {
            return true
        }
        return false
    }

    fun hasRouteList(): Boolean {
        // Only proPatrol, productQuality, proEnvPatrol, proMachine and maintenance (2) count. Any
        // other product, including the default 0, returns false.
        return product == proPatrol || product == productQuality || product == 2
                    || product == proEnvPatrol || product == proMachine
    }

    // 是否工单所有者
    val isOwner: Boolean get() {
        // Compares the logged-in user's userId with toId. When no user is stored, the left side of
        // the comparison is null.
        return UserPreferences.user?.userId == toId
    }

    // 工单所属部门的主管
    val isSupervisorInDept: Boolean get() {
        // Returns false when no user is stored; otherwise it asks that User whether it supervises
        // the ticket's nullable deptId.
        if (UserPreferences.user == null) return false
        return UserPreferences.user!!.isSupervisorInDept(deptId)
    }

    fun priorityText(): String {
        // Returns the raw number as text, so priority 1 becomes "1".
        return priority.toString()
    }

    fun statusText(): String {
        // Any state without a branch, such as the code 0, yields an empty string. statusAccepted
        // and statusProcessing have their own branches and get different labels.
        return when (ticketState) {
            statusAwait -> "待接收"
            statusAccepted -> "处理中"
            statusDispatching -> "待分配"
            statusProcessing -> "进行中"
            statusAuditing -> "待验收"

            statusPass -> "已通过"
            statusFailed -> "未通过"
            statusClosed -> "已关闭"
            statusCanceled -> "已取消"
            statusPause -> "已暂停"
            else -> ""
        }
    }

    fun typeText(): String {
        // Any unmatched serviceType, including the default 0, falls back to the same 周期 label as
        // typeRoutine.
        return when (serviceType) {
            typeRoutine -> "周期"
            typeCasual -> "临时"
            typeEmergency -> "突发"
            typeCustomer -> "对客"
            else -> "周期"
        }
    }
}
