/*
 * Keeps a paged notification list. page starts at 1 and moves forward only after a fetch returns
 * items. Results for page 1 replace the list, and later pages are appended to it. requestFirstPage
 * resets to page 1 before fetching. refresh fetches whatever page is current.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import com.rentefen.baselib.BaseViewModel
import com.rentefen.ticketapp.home.NotificationEntity

class NotificationViewModel(private val repository: NotificationRepository = NotificationRepository()) : BaseViewModel() {


    val page = MutableLiveData(1)


    private val mutableNotifications = MutableLiveData<ArrayList<NotificationEntity>>(arrayListOf())
    val notifications: LiveData<ArrayList<NotificationEntity>> = mutableNotifications

    /**
     * After a successful non-empty load, page already points at the next page, so this loads more
     * items without the loader.
     */
    fun refresh(onSuccess: ((Boolean) -> Unit)) {
        makeRequest(false, onSuccess)
    }

    /**
     * Example: page 1 returns 10 items, so the list becomes those 10 and page becomes 2. Page 2
     * then returns 0 items, so the list keeps the 10 and page stays at 2. A null result leaves
     * both unchanged but still reports success.
     */
    fun makeRequest(firstLoad: Boolean, onSuccess: ((Boolean) -> Unit)) {
        // The first-request flag needs page 1 together with firstLoad, and it decides whether the
        // loader shows.
        val isFirstRequest = page.value == 1 && firstLoad
        request(requestBlock = {
            repository.fetchNotifications(page = page.value!!)
        }, successBlock = {
            it?.let { notifications ->
                mutableNotifications.update(ArrayList<NotificationEntity>().also { list ->
                    //非第一页时先保留已加载的数据,再追加新数据
                    if (mutableNotifications.value != null && (page.value ?: 0) > 1)
                        // The non-null check just before makes the !! safe here.
                        list.addAll(mutableNotifications.value!!)
                    list.addAll(notifications)
                })
                if (notifications.isNotEmpty()) {
                    // An empty page does not advance the counter, so the same page is requested
                    // again next time.
                    page.update(page.value?.plus(1)!!)
                }
            }
            onSuccess.invoke(true)
        }, onHttpExceptionBlock = {
            onSuccess.invoke(false)
        }, showLoading = isFirstRequest)
    }

    /** The list asks for its first page again under this name. */
    fun makeRequest(onSuccess: ((Boolean) -> Unit) = {}) = requestFirstPage(onSuccess = onSuccess)

    /**
     * Resetting first makes the following fetch replace the list rather than append to it, and
     * lets firstLoad show the loader.
     */
    fun requestFirstPage(firstLoad: Boolean = false, onSuccess: ((Boolean) -> Unit) = {}) {
        page.update(1)
        makeRequest(firstLoad, onSuccess)
    }
}
