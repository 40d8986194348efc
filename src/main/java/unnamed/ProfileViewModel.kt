/*
 * Loads the profile of the contact whose id is set in userId through BizViewModel.request. It
 * publishes the result only when one is found.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.im.Contact

/**
 * One contact's profile, by userId; an unknown userId leaves it empty.
 */
class ProfileViewModel : BizViewModel() {
    private val repository = ContactRepository()
    val userId = MutableLiveData<String>()
    val contact = MutableLiveData<Contact>()

    fun loadContact() {
        // If no id has been set yet, nothing is requested.
        val id = userId.value ?: return
        // A null result leaves the contact value as it was.
        request(requestBlock = { repository.getContact(id) }, successBlock = {
            if (it != null) contact.value = it
        })
    }
}
