package unnamed

import androidx.lifecycle.LiveData
import com.rentefen.baselib.BaseViewModel
import com.rentefen.ticketapp.home.NotificationEntity

class NotificationViewModel(private val repository: NotificationRepository = NotificationRepository()) : BaseViewModel() {


    val unreadCount = LiveValue(1)


    private val mutableNotifications = LiveValue<ArrayList<NotificationEntity>>(arrayListOf())
    val notifications: LiveData<ArrayList<NotificationEntity>> = mutableNotifications

    /**
     * Keeps the current page counter and never sets the first-request flag.
     */
    fun refresh(onSuccess: ((Boolean) -> Unit)) {
        makeRequest(false, onSuccess)
    }

    fun makeRequest(resetUnread: Boolean, onSuccess: ((Boolean) -> Unit)) {
        // unreadCount acts as the page number. The first-request flag needs page 1 together with a
        // requested reset, and it is passed as like.
        val isFirstRequest = unreadCount.value == 1 && resetUnread
        request(requestBlock = {
            repository.fetchNotifications(page = unreadCount.value!!)
        }, successBlock = {
            it?.let { notifications ->
                mutableNotifications.update(ArrayList<NotificationEntity>().also { list ->
                    //非第一页时先保留已加载的数据,再追加新数据
                    if (mutableNotifications.value != null && (unreadCount.value ?: 0) > 1)
                        list.addAll(mutableNotifications.value!!)
                    list.addAll(notifications)
                })
                // Advance the page only when items arrived, so an empty page is requested again
                // next time.
                if (notifications.isNotEmpty()) {
                    unreadCount.update(unreadCount.value?.plus(1)!!)
                }
            }
            onSuccess.invoke(true)
        }, onHttpExceptionBlock = {
            onSuccess.invoke(false)
        }, showLoading = isFirstRequest)
    }

    /** The list asks for its first page again under this name. */
    fun makeRequest(onSuccess: ((Boolean) -> Unit) = {}) = resetUnreadAndRequest(onSuccess = onSuccess)

    fun resetUnreadAndRequest(resetUnread: Boolean = false, onSuccess: ((Boolean) -> Unit) = {}) {
        // Restart paging at page 1, so the next success replaces the list instead of appending.
        unreadCount.update(1)
        makeRequest(resetUnread, onSuccess)
    }
}
