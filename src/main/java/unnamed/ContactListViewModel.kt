/*
 * Loads the service departments and the whole contact list through the repository into LiveData,
 * then filters the cached contacts on the device. Filtering only narrows the copy kept in all, so
 * search finds nothing until loadContacts has succeeded. After a load, search reruns with an empty
 * keyword and the current deptId.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.workspace.DeptEntity

/**
 * The service departments, and the contacts of one department (all when deptId is empty),
 * narrowed by a search of name or phone.
 */
class ContactListViewModel : BizViewModel() {
    private val repository = ContactRepository()
    /**
     * Holds the full contact list and stays empty until loadContacts succeeds, so an earlier
     * search posts an empty list.
     */
    private var all: List<Contact> = emptyList()
    val deptId = MutableLiveData<String?>()
    val contacts = MutableLiveData<List<Contact>>()
    val services = MutableLiveData<List<DeptEntity>>()

    fun loadServices() {
        request(requestBlock = { repository.getServices() }, successBlock = { services.value = it })
    }

    fun loadContacts() {
        request(requestBlock = { repository.getContacts() }, successBlock = {
            all = it
            search("", deptId.value ?: "")
        })
    }

    fun search(keyword: String, deptId: String) {
        // A contact is kept when deptId is empty or matches its own or any position's deptId, and
        // when keyword is empty or a case-sensitive substring of its name or phone.
        contacts.value = all.filterTo(ArrayList()) { contact ->
            (deptId.isEmpty() || contact.deptId == deptId || contact.deptPositions.orEmpty().any { it.deptId == deptId })
                    && (keyword.isEmpty() || contact.name.orEmpty().contains(keyword) || contact.phone.orEmpty().contains(keyword))
        }
    }
}
