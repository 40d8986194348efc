/*
 * The list view model formats the optional start and end dates and loads the matching notice
 * records into its list. The detail view model only holds one record for its page.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.workspace.NoticeRecord
import java.text.SimpleDateFormat
import java.util.Date

/** Notice history: the records published between startDate and endDate (millis; unset = no bound). */
class NoticeRecordListViewModel : BizViewModel() {
    private val dataSource = NoticeDataSource()
    val listLiveData: LiveData<List<NoticeRecord>> = MutableLiveData()
    val startDate = MutableLiveData<Long>()
    val endDate = MutableLiveData<Long>()

    /**
     * An unset date stays null, so that bound is not sent.
     */
    private fun format(millis: Long?) = millis?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(it)) }

    fun refresh(updateUi: () -> Unit) {
        val from = format(startDate.value)
        val to = format(endDate.value)
        // Asks for the first page, with 20 records per page.
        request(block = { dataSource.getNoticeRecords(20, 1, from, to) }, onSuccess = {
            (listLiveData as MutableLiveData).value = it
            updateUi()
        })
    }
}

/** One notice record, handed over by the list. */
class NoticeRecordDetailViewModel : BizViewModel() {
    /**
     * Nothing in this class sets the value.
     */
    val recordLiveData: LiveData<NoticeRecord> = MutableLiveData()
}
