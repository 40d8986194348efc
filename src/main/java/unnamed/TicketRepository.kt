/*
 * Exposes ticket operations as suspend functions, each forwarding its arguments to one
 * TicketDataSource call and returning that call's result unchanged. The repository keeps no state
 * of its own. When no data source is passed in, it builds a default TicketDataSource, so a caller
 * can supply another one instead. Some methods rename the operation or reorder the paging
 * arguments on the way through.
 */
package unnamed

import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.ticket.LogisticEntity
import com.rentefen.ticketapp.ticket.SubTicketEntity
import com.rentefen.ticketapp.ticket.TicketEntity

class TicketRepository(private val dataSource: TicketDataSource = TicketDataSource()) {

    /**
     * Both filters are nullable and are passed on as given, and the result comes back untyped as
     * Any?.
     */
    suspend fun fetchCount(name: String?, category: String?): Any? {
        return dataSource.fetchCount(name, category)
    }

    /**
     * With no arguments this asks for pageSize 10 at pageIndex 0.
     */
    suspend fun fetchTickets(pageSize: Int = 10, pageIndex: Int = 0): List<TicketEntity> {
        return dataSource.fetchTickets(pageSize, pageIndex)
    }

    suspend fun acceptTicket(ticketId: String, isUnassigned: Boolean) = dataSource.acceptTicket(ticketId, isUnassigned)

    suspend fun shutdownTicket(id: String, reason: String) = dataSource.shutdownTicket(id, reason)

    suspend fun pauseTicket(id: String, remark: String) = dataSource.pauseTicket(id, remark)

    suspend fun resumeTicket(id: String) = dataSource.resumeTicket(id)

    /**
     * toMutableList makes a new list, so the data source gets its own copy and the caller's list
     * is left untouched.
     */
    suspend fun addAssistant(ticketId: String, staffIds: List<String>) = dataSource.addAssistants(ticketId, staffIds.toMutableList())

    suspend fun transferTicket(ticketId: String, deptId: String, staffId: String, message: String) =
        dataSource.transferTicket(ticketId, deptId, staffId, message)

    /**
     * A check-in is sent as completeTicket, with all image paths carried in one String.
     */
    suspend fun submitCheckIn(ticketId: String, paths: String, remark: String) = dataSource.completeTicket(ticketId, paths, remark)

    suspend fun punchCard(ticketId: String, placeId: String?, deviceId: String?) = dataSource.punch(ticketId, placeId, deviceId)

    suspend fun addPatrolEntry(ticketId: String, placeId: String, deviceId: String, remark: String?, images: Array<String>?) =
        dataSource.addRemarkAndPhoto(ticketId, placeId, deviceId, remark, images)

    suspend fun auditTicket(ticketId: String, status: Int, opinion: String?) = dataSource.audit(ticketId, status, opinion)

    suspend fun getSubTickets(id: String): List<SubTicketEntity> = dataSource.getSubTicket(id)

    suspend fun getTicketDetail(id: String): TicketEntity = dataSource.getTicketDetail(id)

    suspend fun getAssistants(id: String): List<Contact> = dataSource.getTicketsAssistants(id)

    suspend fun getLogisticsList(id: String): List<LogisticEntity> = dataSource.getTicketsLogList(id)

    /**
     * The data source takes pageSize before page. For example, searchTickets("x", null, 3) sends
     * pageSize 10 and then page 3.
     */
    suspend fun searchTickets(keyword: String?, date: String?, page: Int, pageSize: Int = 10) =
        dataSource.searchTickets(keyword, date, pageSize, page)

    /**
     * A null status list stays null, while a non-null one is copied into a mutable list. Paging is
     * swapped to pageSize, page as in searchTickets.
     */
    suspend fun getTicketsByStatus(status: List<Int>?, page: Int, pageSize: Int = 10) =
        dataSource.getTicketsByStatus(status?.toMutableList(), pageSize, page)

    /**
     * The arguments are swapped to pageSize, page here too.
     */
    suspend fun getReportHistory(page: Int, pageSize: Int = 10) = dataSource.getReportHistory(pageSize, page)

    suspend fun cancelTicket(ticketId: String, reason: String) = dataSource.cancelTicket(ticketId, reason)

    /**
     * All ten arguments go to createTicket in their declared order, with the nullable ones
     * forwarded as they are.
     */
    suspend fun submitTicket(
        picture: String?, fixJobId: String, fixJobName: String, contractUserId: String?, contractUserName: String?,
        contractPlaceId: String, contractPlaceName: String, toDepartmentId: String, remark: String?, description: String?
    ) = dataSource.createTicket(picture, fixJobId, fixJobName, contractUserId, contractUserName,
        contractPlaceId, contractPlaceName, toDepartmentId, remark, description)
}
