package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.user.ProjectEntity

open class ProjectViewModel(
    var repository: ProjectRepository = ProjectRepository()
) : BizViewModel() {

    val page = MutableLiveData(1)

    private val projectList = MutableLiveData<ArrayList<ProjectEntity>>(ArrayList())
    open val projects: LiveData<ArrayList<ProjectEntity>> = projectList

    init {
        requestList(true)
    }
    fun loadProjects(refresh: Boolean, onSuccess: (List<ProjectEntity>) -> Unit, onFailed: () -> Unit) {
        // The loader shows only for a refreshing first-page load. Null data calls neither
        // callback.
        request(requestBlock = { repository.getProjectList(page = page.value!!) }, successBlock = { data ->
            data?.let {
                // Advance to the next page only when this page returned items
                if(data.isNotEmpty()) page.value = page.value?.plus(1)!!
                projectList.value?.addAll(data)
                // addAll changes the list in place without notifying observers, so the same list
                // is assigned again to make them fire.
                projectList.value = projectList.value!!
                onSuccess(data)
            }
        }, onHttpExceptionBlock = {
            onFailed()
        }, showLoading = page.value == 1 && refresh)
    }

    fun requestList(refresh: Boolean = false, onFailed: () -> Unit = {}, onSuccess: (List<ProjectEntity>) -> Unit = {}) {
        // Resetting to page 1 and clearing first makes a refresh replace the list instead of
        // adding to it.
        page.value = 1
        projectList.value?.clear()
        loadProjects(refresh, onSuccess, onFailed)
    }

    fun changeProject(blockId: String, onSuccess: () -> Unit){
        request(requestBlock = { repository.changeProject(blockId)}, successBlock = {
            it?.let { UserPreferences.instance.saveUser(it) }
            onSuccess()
        }, showLoading = false)
    }
}
