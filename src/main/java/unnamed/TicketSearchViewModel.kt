/*
 * Runs keyword and date ticket searches and appends each page of results to the list inherited
 * from TicketListViewModel. refresh starts over at page 1, and loadMore continues from a page
 * counter that each non-empty result moves forward.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.ticket.TicketEntity

class TicketSearchViewModel : TicketListViewModel() {

    /**
     * A blank or unset keyword or date is sent as null, which leaves that filter out of the
     * search.
     */
    val keyword = MutableLiveData<String>()
    val date = MutableLiveData<String>()

    /**
     * 查询票务列表数据
     */
    private fun makeRequest(
        isFirstRequest: Boolean = true,
        onSuccess: (List<TicketEntity>) -> Unit = {},
        onFailed: () -> Unit = {}
    ) {
        // isHandleErrorInMain is true only for page 1 when the caller marks the request as a first
        // request.
        request(block = {

            repository.searchTickets(
                if (TextUtils.isEmpty(keyword.value)) null else keyword.value,
                if (TextUtils.isEmpty(date.value)) null else date.value,
                page = currentPage.value!!
            )

        }, success = { list ->

            if (list != null) {
                // The page moves on only when results come back. For example, a 10-item page after
                // refresh moves currentPage from 1 to 2, while an empty page leaves it where it
                // was.
                if (list.isNotEmpty()) {
                    currentPage.value = currentPage.value?.plus(1)!!
                }
                // New results are added to the existing list, and the same list is then reassigned
                // so that observers are notified.
                val tickets = ticketLiveData.value
                tickets?.addAll(list)
                ticketLiveData.value = tickets!!
                isRefreshing.value = false

                onSuccess(list)
            }

        }, error = {
            onFailed()
        }, isHandleErrorInMain = currentPage.value == 1 && isFirstRequest)
    }

    override fun loadMore(onFailed: () -> Unit, onSuccess: (List<TicketEntity>) -> Unit) {
        makeRequest(isFirstRequest = false, onSuccess = onSuccess, onFailed = onFailed)
    }

    override fun refresh(showDialog: Boolean, onFailed: () -> Unit, onSuccess: (List<TicketEntity>) -> Unit) {
        currentPage.value = 1
        // The old results are cleared before the request, so the list stays empty until the new
        // page arrives.
        ticketLiveData.value?.clear()
        makeRequest(isFirstRequest = showDialog, onSuccess = onSuccess, onFailed = onFailed)
    }
}
