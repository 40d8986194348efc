/*
 * Exposes the range type (starting at 2) and the query date as writable live values. refresh reads
 * both and loads a DashboardEntity through StatisticsDataSource.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.workspace.DashboardEntity

/** Statistics dashboard: the range type (2 week, 3 month), its query date and the loaded board. */
class StatisticsViewModel : BizViewModel() {
    private val dataSource = StatisticsDataSource()
    private val dashboardData = MutableLiveData<DashboardEntity>()
    private val rangeType = MutableLiveData<Int>(2)
    private val queryDate = MutableLiveData<String>()

    fun dashboardData(): LiveData<DashboardEntity> = dashboardData
    fun rangeType(): MutableLiveData<Int> = rangeType
    fun queryDate(): MutableLiveData<String> = queryDate

    fun refresh(onDone: () -> Unit = {}) {
        // A null type falls back to 2, the same as the initial value.
        val type = rangeType.value ?: 2
        // onDone runs on both success and failure. On success, dashboardData is updated first.
        request(block = { dataSource.getStatistics(type, queryDate.value) }, onSuccess = {
            dashboardData.value = it
            onDone()
        }, onFail = { onDone() })
    }
}
