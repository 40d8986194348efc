package unnamed

import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.workspace.DeptEntity

/**
 * Contacts of the current project and its service departments, from the back end.
 */
class ContactRepository {

    suspend fun getContacts(): List<Contact> =
        ApiServiceHolder.unwrap(ApiServiceHolder.getService().getContactList(MapUtils.prepareParams(HashMap()))) ?: emptyList()

    suspend fun getContact(userId: String): Contact? = getContacts().firstOrNull { it.userId == userId }

    suspend fun getServices(): List<DeptEntity> =
        ApiServiceHolder.unwrap(ApiServiceHolder.getService().getServiceClassList(MapUtils.prepareParams(HashMap()))) ?: emptyList()
}
