package unnamed

import com.rentefen.ticketapp.ticket.TicketEntity

class TicketRepository(private val dataSource: TicketDataSource = TicketDataSource()) {

    suspend fun fetchCount(name: String?, category: String?): Any? {
        return dataSource.fetchCount(name, category)
    }

    /**
     * Defaults fetch the first page of ten; pageIndex starts at 0.
     */
    suspend fun fetchTickets(pageSize: Int = 10, pageIndex: Int = 0): List<TicketEntity> {
        return dataSource.fetchTickets(pageSize, pageIndex)
    }
}
