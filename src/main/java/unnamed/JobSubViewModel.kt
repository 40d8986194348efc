/*
 * Loads the entries shown for a selected item, jobs for a ModuleEntity or modules for any other
 * input, publishes them through liveData and remembers them per input. A repeat selection is
 * served from cache synchronously without a request.
 */
package unnamed

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.basic.data.SelectableEntity
import com.rentefen.ticketapp.ticket.ModuleEntity
import com.rentefen.ticketapp.ticket.ServiceEntity
import kotlinx.coroutines.CoroutineScope

class JobSubViewModel(private val repository: JobRepository = JobRepository()) : BizViewModel() {
    val liveData = MutableLiveData<List<SelectableEntity<Parcelable>>>()

    init {
        // created but never stored
        MutableLiveData<List<SelectableEntity<Parcelable>>>()
    }

    /**
     * Keyed by the input object's equals and hashCode; entries are never removed.
     */
    val cache = hashMapOf<Any, List<SelectableEntity<Parcelable>>>()

    /**
     * The failure callback runs only on HTTP exceptions and receives no details.
     */
    private fun <T> request(block: suspend CoroutineScope.() -> T, onSuccess: (T) -> Unit, onFail: () -> Unit) =
        request(requestBlock = block, successBlock = onSuccess, onHttpExceptionBlock = { onFail() })

    fun loadData(data: Parcelable, onFailed: () -> Unit) {
        val cached = cache[data]
        if (cached != null) {
            liveData.value = cached
        } else {
            request(
                block = {
                    if (data is ModuleEntity) {
                        repository.loadJobList(data.moduleId)
                    } else {
                        // Any input other than a ModuleEntity must be a ServiceEntity, or this
                        // cast fails.
                        repository.loadModuleList((data as ServiceEntity).deptId)
                    }
                },
                onSuccess = {
                    (it as List<Parcelable>?)?.toSelectable()?.let {
                        liveData.value = it
                        cache[data] = it
                    }
                },
                onFail = {
                    onFailed()
                })
        }
    }
}
