/*
 * Fetches the home statistics and pages of tickets for the tab in tabState, 20 per page, through
 * the data source. refreshTickets reloads page 1 and replaces the list; loadMoreTickets asks for
 * the next page and appends it. Callbacks report each page to the caller.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.home.HomeStatistics
import com.rentefen.ticketapp.ticket.TicketEntity

/**
 * The home inbox: the tickets of the chosen tab (1 my to-do, 3 the team's), page by page, and the
 * counts shown on the tabs.
 */
class HomeViewModel : BizViewModel() {
    private val dataSource = TicketDataSource()
    private val ticketList = MutableLiveData<MutableList<TicketEntity>>()
    private val counts = MutableLiveData<HomeStatistics>()
    /**
     * The last page loaded; it only advances when a later page brings items.
     */
    private var page = 1

    val tabState = MutableLiveData(1)
    val filterState = MutableLiveData(1)
    val tickets: LiveData<MutableList<TicketEntity>> = ticketList
    val statistics: LiveData<HomeStatistics> = counts

    fun loadInitialData() = loadStatistics()

    fun refreshTickets(showLoading: Boolean = false, onDone: () -> Unit = {}, onResult: (List<TicketEntity>) -> Unit) {
        // Requests page 1 but resets page only on success, so a failed refresh keeps the old
        // position, and onDone still runs.
        request(requestBlock = { dataSource.getTicketsByType(tabState.value ?: 1, PAGE_SIZE, 1) }, successBlock = {
            page = 1
            ticketList.value = it.toMutableList()
            onResult(it)
            onDone()
        }, onHttpExceptionBlock = { onDone() }, showLoading = showLoading)
    }

    fun loadMoreTickets(onResult: (List<TicketEntity>) -> Unit) {
        // With page at 3 this asks for page 4. An empty reply leaves page at 3, and a failure
        // hands onResult an empty list, the same as reaching the end.
        request(requestBlock = { dataSource.getTicketsByType(tabState.value ?: 1, PAGE_SIZE, page + 1) }, successBlock = {
            if (it.isNotEmpty()) page++
            ticketList.value = (ticketList.value.orEmpty() + it).toMutableList()
            onResult(it)
        }, onHttpExceptionBlock = { onResult(emptyList()) }, showLoading = false)
    }

    fun loadStatistics() {
        request(requestBlock = {
            ApiServiceHolder.request(ApiServiceHolder.service.getHomeStatistics(HashMap()))
        }, successBlock = { counts.value = it }, showLoading = false)
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
