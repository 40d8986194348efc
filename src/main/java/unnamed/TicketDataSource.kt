/*
 * Wraps the ticket back end. Each suspend method puts its arguments into a HashMap<String, Any>,
 * converts it with toParamMap, calls one endpoint on ApiServiceHolder.service and passes that call
 * to ApiServiceHolder.request, whose result the method returns. Optional arguments are left out of
 * the map, not sent as null. The class has no fields, so calls share no state and need no order.
 * loadCategories and loadSpaces make no request: they build place-picker data from
 * DataStore.defaults(), and placeTypeName names the groups.
 */
package unnamed

import com.rentefen.ticketapp.database.CategoryItem
import com.rentefen.ticketapp.database.SpaceEntity
import com.rentefen.ticketapp.database.SubCategory

import com.rentefen.ticketapp.ticket.TicketEntity

/**
 * Lookups (detail, assistants, log list, accept) send the ticket id under "keyName", while state
 * changes (pause, resume, shutdown, cancel, transfer, audit, complete) send it under "ticketId".
 * Pause, shutdown, cancel and transfer pass their free text as "remark".
 */
class TicketDataSource {
    suspend fun acceptTicket(ticketId: String, unassigned: Boolean) = ApiServiceHolder.request(ApiServiceHolder.service.run {
        val param = hashMapOf<String, Any>("keyName" to ticketId).toParamMap()
        // Both endpoints receive the same single keyName parameter. unassigned only chooses which
        // one is called.
        if (unassigned) acceptUnassignedTicket(param) else acceptTicket(param)
    })

    /**
     * 添加协助人
     * @param ticketId String
     * @param empIds MutableList<String>
     */
    suspend fun addAssistants(ticketId: String, empIds: MutableList<String>) =
        ApiServiceHolder.request(ApiServiceHolder.service.addAssistants(
            hashMapOf<String, Any>(
                "ticketId" to ticketId,
                "assistants" to empIds.joinToString(separator = ",")).toParamMap()))

    /**
     * 添加备注或照片
     * @param ticketId String
     * @param placeId String?
     * @param deviceId String?
     * @param remarks String?
     * @param photos Array<String>?
     */
    suspend fun addRemarkAndPhoto(
        ticketId: String, placeId: String?, deviceId: String?,
        remarks: String?, photos: Array<String>?) =
        ApiServiceHolder.request(ApiServiceHolder.service.recordTicketAction(
            hashMapOf<String, Any>("ticketId" to ticketId).apply {
                // placeId and deviceId are added only when non-empty, but remarks and photos only
                // need to be non-null, so an empty remark is still sent. If both remarks and
                // photos are given, the map holds both "remark" and "picture" and "type" ends at
                // 2, because the photo step runs second. If neither is given, no "type" is set.
                if (!placeId.isNullOrEmpty()) this["placeId"] = placeId
                if (!deviceId.isNullOrEmpty()) this["patrolDeviceId"] = deviceId
                if (remarks != null) {
                    this["remark"] = remarks; this["type"] = 3
                }
                if (photos != null) {
                    // Photo paths are sent as one comma-joined string, for example ["a.jpg",
                    // "b.jpg"] becomes "a.jpg,b.jpg". An empty array gives an empty "picture".
                    this["picture"] = photos.joinToString(",");this["type"] = 2
                }
            }.toParamMap()))

    /**
     * remark is checked only for null, so an empty remark reaches the service. approveStatus is
     * passed through unchanged.
     */
    suspend fun audit(ticketId: String, approveStatus: Int, remark: String?) =
        ApiServiceHolder.request(ApiServiceHolder.service.audit(
            hashMapOf<String, Any>("ticketId" to ticketId, "approveStatus" to approveStatus)
                .apply { if (remark != null) this["remark"] = remark }.toParamMap()))

    /**
     * 完成工单
     * @param id String
     * @param imgList String?
     * @param remark String
     */
    suspend fun completeTicket(id: String, imgList: String?, remark: String) =
        ApiServiceHolder.request(ApiServiceHolder.service.completeTicket(
            hashMapOf<String, Any>("ticketId" to id).apply {
                // An empty or null imgList is omitted. "content" is always sent, even when it is
                // blank.
                if (!imgList.isNullOrEmpty()) this["imgList"] = imgList
                this["content"] = remark
            }.toParamMap()
        ))

    /**
     * Required ids and names are always put in the map. Every optional field is dropped when it is
     * null or empty.
     */
    suspend fun createTicket(
        imgList: String?,
        jobId: String,
        jobName: String,
        toId: String?,
        toName: String?,
        placeId: String,
        placeName: String,
        deptId: String,
        content: String?,
        refId: String?) = ApiServiceHolder.request(ApiServiceHolder.service.run {
        val param = hashMapOf<String, Any>().apply {
            if (!imgList.isNullOrEmpty()) this["imgList"] = imgList
            this["jobId"] = jobId
            this["jobName"] = jobName
            if (!toId.isNullOrEmpty()) this["toId"] = toId
            if (!toName.isNullOrEmpty()) this["toName"] = toName
            this["deptId"] = deptId
            this["placeId"] = placeId
            this["placeName"] = placeName
            if (!content.isNullOrEmpty()) this["content"] = content
            if (!refId.isNullOrEmpty()) this["refId"] = refId
        }.toParamMap()

        // This uses the same isNullOrEmpty test as the refId entry above, so "refId" appears in
        // the map exactly when the ref-id endpoint is chosen.
        if (!refId.isNullOrEmpty()) {
            createTicketWithRefId(param)
        } else {
            // Inside service.run, this one-argument call resolves to the service's createTicket,
            // not to this class's ten-parameter method.
            createTicket(param)
        }
    })//参数是上下游的ticketid

    /**
     * The main ticket's id goes under "refId", the key that createTicket fills when a ticket is
     * created with a reference.
     */
    suspend fun getSubTicket(mainTicketId: String) =
        ApiServiceHolder.request(ApiServiceHolder.service.getSubTicket(
            hashMapOf<String, Any>("refId" to mainTicketId).toParamMap()))

    suspend fun getTicketDetail(ticketId: String) =
        ApiServiceHolder.request(ApiServiceHolder.service.getTicketDetail(
            hashMapOf<String, Any>("keyName" to ticketId).toParamMap()))

    suspend fun getTicketsAssistants(ticketId: String) =
        ApiServiceHolder.request(ApiServiceHolder.service.getTicketsAssistants(
            hashMapOf<String, Any>("keyName" to ticketId).toParamMap()))

    /**
     *
     * @param statusList MutableList<Int>
     * @param pageSize Int
     * @param pageNumber Int
     * @return List<TicketEntity>
     */
    suspend fun getTicketsByStatus(statusList: MutableList<Int>?, pageSize: Int, pageNumber: Int) =
        ApiServiceHolder.request(ApiServiceHolder.service.getTicketsByStatus(
            hashMapOf<String, Any>().apply {
                // The if has no braces, so only "keyName" is conditional, while "pageSize" and
                // "pageNo" are always set. With a null statusList the map holds just the two
                // paging keys. With [1, 3] keyName is "1,3". An empty list sends an empty keyName.
                if (statusList != null) this["keyName"] = statusList.joinToString(","); this["pageSize"] =
                pageSize; this["pageNo"] = pageNumber
            }.toParamMap()))

    /**
     * 根据类型获取工单列表
     * @param type Int
     * @param pageSize Int
     * @param pageNumber Int
     * @return List<TicketEntity>
     */
    suspend fun getTicketsByType(type: Int, pageSize: Int, pageNumber: Int) =
        ApiServiceHolder.request(ApiServiceHolder.service.getTicketsByType(
            hashMapOf<String, Any>("keyName" to type, "pageSize" to pageSize, "pageNo" to pageNumber).toParamMap()))

    suspend fun getTicketsLogList(ticketId: String) =
        ApiServiceHolder.request(ApiServiceHolder.service.getTicketsLogList(
            hashMapOf<String, Any>("keyName" to ticketId).toParamMap()))

    suspend fun pauseTicket(id: String, content: String) =
        ApiServiceHolder.request(ApiServiceHolder.service.pauseTicket(
            hashMapOf<String, Any>("ticketId" to id, "remark" to content).toParamMap()))

    /**
     * This uses the same recordTicketAction endpoint as addRemarkAndPhoto, but with "type" fixed
     * at 1 and no remark or picture.
     */
    suspend fun punch(
        ticketId: String,
        placeId: String?,
        patrolDeviceId: String?
    ) = ApiServiceHolder.request(ApiServiceHolder.service.recordTicketAction(
        hashMapOf<String, Any>().apply {
            this["ticketId"] = ticketId
            if (!placeId.isNullOrEmpty()) this["placeId"] = placeId
            if (!patrolDeviceId.isNullOrEmpty()) this["patrolDeviceId"] = patrolDeviceId
            this["type"] = 1
        }.toParamMap()))

    suspend fun resumeTicket(id: String) =
        ApiServiceHolder.request(ApiServiceHolder.service.resumeTicket(
            hashMapOf<String, Any>("ticketId" to id).toParamMap()))

    /**
     * 搜索并分页的工单
     * @param value String?
     * @param reportTime String?
     * @param pageSize Int
     * @param pageNumber Int
     * @return List<TicketEntity>
     */
    suspend fun searchTickets(
        value: String?,
        reportTime: String?,
        pageSize: Int,
        pageNumber: Int
    ) =
        ApiServiceHolder.request(ApiServiceHolder.service.searchTickets(
            hashMapOf<String, Any>().apply {
                // Only null drops a filter, so an empty value or reportTime is still sent as
                // "filterValue" or "date". Both paging keys are always sent.
                if (value != null) this["filterValue"] = value
                if (reportTime != null) this["date"] = reportTime
                this["pageSize"] = pageSize
                this["pageNo"] = pageNumber
            }.toParamMap()))

    suspend fun shutdownTicket(id: String, content: String) =
        ApiServiceHolder.request(ApiServiceHolder.service.shutdownTicket(
            hashMapOf<String, Any>("ticketId" to id, "remark" to content).toParamMap()))

    suspend fun transferTicket(ticketId: String, deptId: String, transferId: String, note: String) =
        ApiServiceHolder.request(ApiServiceHolder.service.transferTicket(
            hashMapOf<String, Any>(
                "ticketId" to ticketId,
                "deptId" to deptId,
                "transferId" to transferId,
                "remark" to note).toParamMap()
        ))

    // Calls of the repositories.

    /** Counters of the home tabs. */
    suspend fun fetchCount(name: String?, category: String?): Any? =
        ApiServiceHolder.request(ApiServiceHolder.service.getHomeStatistics(hashMapOf<String, Any>().toParamMap()))

    /** pageIndex starts at 0, the service's pageNo at 1. */
    suspend fun fetchTickets(pageSize: Int, pageIndex: Int): List<TicketEntity> = getTicketsByStatus(null, pageSize, pageIndex + 1)

    /**
     * pageNumber goes to "pageNo" unchanged, with no shift from zero-based indexing.
     */
    suspend fun getReportHistory(pageSize: Int, pageNumber: Int) =
        ApiServiceHolder.request(ApiServiceHolder.service.getReportHistory(
            hashMapOf<String, Any>("pageSize" to pageSize, "pageNo" to pageNumber).toParamMap()))

    suspend fun cancelTicket(id: String, reason: String) =
        ApiServiceHolder.request(ApiServiceHolder.service.cancelTicket(
            hashMapOf<String, Any>("ticketId" to id, "remark" to reason).toParamMap()))

    /**
     * Tabs of the place picker from the stored places (PlacesWorker): one tab, a group per place
     * type.
     */
    suspend fun loadCategories(): List<CategoryItem> {
        // A null store gives an empty group list. For stored types [3, 1, 3], distinct and sorted
        // give [1, 3], which become two SubCategory entries named by placeTypeName. The result
        // always holds one CategoryItem with id 0.
        val groups = DataStore.defaults().orEmpty().map { it.type }.distinct().sorted().map { SubCategory(it, placeTypeName(it)) }
        return listOf(CategoryItem(0, "全部位置", groups))
    }

    /**
     * Stored places of type [category] (all when null) as spaces, [limit] from [offset]; the level
     * bounds are left out when null.
     */
    suspend fun loadSpaces(offset: Int, limit: Int, category: String?, minLevel: Int?, maxLevel: Int?): List<SpaceEntity> =
        DataStore.defaults().orEmpty()
            .filter { category == null || it.type.toString() == category }
            .map { SpaceEntity(0, it.placeName, null, null, 0, it.placeId, it.type, null) }
            .filter { (minLevel == null || it.level >= minLevel) && (maxLevel == null || it.level <= maxLevel) }
            .drop(offset).take(limit)

    /** Group names of the place types the back end serves. */
    private fun placeTypeName(type: Int) = when (type) {
        // Any type outside 1 to 4 goes to the else name. For stored types 5 and 7, loadCategories
        // then makes two subcategories with the same name but different ids.
        1 -> "楼栋"
        2 -> "单元"
        3 -> "公共区域"
        4 -> "设备房"
        else -> "其他"
    }
}
