/*
 * Loads ticket lists page by page into LiveData, with a few small view helpers beside them. In
 * TicketListViewModel, refresh and loadMore both go through load. load replaces the list for page
 * 1, appends for any later page, and moves currentPage only when the page brought rows.
 * ReportHistoryViewModel pages the same way with a plain counter and fetches page 1 as soon as it
 * is created. statusFilterOf turns a list tab into status codes.
 */
package unnamed

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.ticket.TicketEntity

/**
 * Paged ticket list filtered by status; pages start at 1 and a page that comes back empty is the
 * end.
 */
open class TicketListViewModel : BizViewModel() {
    protected val repository = TicketRepository()

    /**
     * The last page that brought rows; loadMore asks for the one after it.
     */
    val currentPage = MutableLiveData(1)
    val ticketLiveData = MutableLiveData<ArrayList<TicketEntity>>(arrayListOf())
    val isRefreshing = MutableLiveData(false)
    /**
     * Read at each request; null sends no status filter.
     */
    private val status = MutableLiveData<List<Int>?>()

    val ticketList: MutableLiveData<ArrayList<TicketEntity>> get() = ticketLiveData

    fun tickets() = ticketLiveData

    /** The list's request form: the call, success and error handlers, no loading state. */
    fun <T> request(block: suspend kotlinx.coroutines.CoroutineScope.() -> T, success: (T) -> Unit, error: (Exception) -> Unit = {}, isHandleErrorInMain: Boolean = true) =
        request(requestBlock = block, successBlock = success, onHttpExceptionBlock = error, showLoading = false)

    fun page() = currentPage

    fun status() = status

    /** Loads the current page again (the first one when [isRefresh]). */
    fun loadTickets(isRefresh: Boolean = false, onResult: (List<TicketEntity>) -> Unit) {
        // refresh always asks for page 1, so the first page is loaded and the list replaced
        // whatever isRefresh is. The flag only decides whether currentPage is reset here.
        if (isRefresh || currentPage.value!! <= 1) {
            currentPage.value = 1
        }
        refresh(onSuccess = onResult)
    }

    fun loadMoreTickets(onResult: (List<TicketEntity>) -> Unit) = loadMore(onSuccess = onResult)

    /**
     * Example: with currentPage 3, loadMore asks for page 4. If page 4 is empty, the list is
     * unchanged and currentPage stays 3, so the next loadMore asks for page 4 again. isRefreshing
     * is cleared on success and on error.
     */
    private fun load(page: Int, onFailed: () -> Unit, onSuccess: (List<TicketEntity>) -> Unit) {
        request(block = { repository.getTicketsByStatus(status.value, page) }, success = { list ->
            val tickets = if (page == 1) arrayListOf() else ticketLiveData.value ?: arrayListOf()
            tickets.addAll(list)
            ticketLiveData.value = tickets
            if (list.isNotEmpty()) currentPage.value = page
            isRefreshing.value = false
            onSuccess(list)
        }, error = {
            isRefreshing.value = false
            onFailed()
        })
    }

    open fun loadMore(onFailed: () -> Unit = {}, onSuccess: (List<TicketEntity>) -> Unit) =
        load(currentPage.value!! + 1, onFailed, onSuccess)

    open fun refresh(showDialog: Boolean = false, onFailed: () -> Unit = {}, onSuccess: (List<TicketEntity>) -> Unit) {
        isRefreshing.value = true
        load(1, onFailed, onSuccess)
    }
}

/** The reports the user made, newest first; a report still open can be cancelled. */
class ReportHistoryViewModel : BizViewModel() {
    private val repository = TicketRepository()
    private var page = 1
    val ticketList = MutableLiveData<List<TicketEntity>>(emptyList())

    init {
        loadData(true) {}
    }

    /**
     * From page 2, loadMore asks for page 3; an empty answer keeps page 2 and the list. A refresh
     * takes page 1 and its list even when that list is empty. onDone runs on both success and
     * failure.
     */
    fun loadData(refresh: Boolean, onDone: () -> Unit) {
        val next = if (refresh) 1 else page + 1
        request(block = { repository.getReportHistory(next) }, onSuccess = { list ->
            if (refresh || list.isNotEmpty()) page = next
            ticketList.value = if (refresh) list else ticketList.value.orEmpty() + list
            onDone()
        }, onFail = { onDone() })
    }

    fun loadMore(onDone: () -> Unit) = loadData(false, onDone)

    /**
     * onDone runs only on success, and ticketList is not reloaded here.
     */
    fun cancelTicket(ticketId: String, reason: String, onDone: () -> Unit) {
        request(action = { repository.cancelTicket(ticketId, reason) }, onSuccess = { onDone() })
    }
}

/** Status codes behind a tab of the ticket list; 0 (all) filters nothing. */
fun statusFilterOf(tabId: Int): List<Int>? = when (tabId) {
    0 -> null
    // Tab 2 expands to three codes. Any other id but 0 becomes its own single code, so
    // statusFilterOf(5) gives [5].
    2 -> listOf(2, 6, 11)
    else -> listOf(tabId)
}

fun RecyclerView.addItemDivider() = addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

fun Activity.hideKeyboard(view: View) {
    (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

object DateUtil {
    /** Now, as the photo stamp shows it. */
    fun formatDate(): String = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(java.util.Date())
}
