/*
 * Drives SMS-code sign-in through UserRepository. The chosen region supplies the phone prefix for
 * both sending the code and logging in, and a successful login saves the user before the caller is
 * told. Each call runs through the base class's request helper and calls its callback only on
 * success.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.user.login.RegionCode

/**
 * SMS-code sign-in: the region list, the chosen region, sending the code and logging in. These
 * calls work while signed out.
 */
class LoginViewModel : BizViewModel() {
    private val repository = UserRepository()
    private val regions = MutableLiveData<List<RegionCode>>()
    private val selected = MutableLiveData<RegionCode?>()

    fun regionList(): LiveData<List<RegionCode>> = regions

    fun selectedRegion(): MutableLiveData<RegionCode?> = selected

    /**
     * With no region chosen, "+86" is used.
     */
    private fun phoneCode(): String = selected.value?.regionPhoneCode ?: "+86"

    fun loadRegions(onLoaded: () -> Unit) {
        // The region list loads without a loading indicator.
        request(requestBlock = { repository.getRegions() }, successBlock = {
            regions.value = it
            onLoaded()
        }, showLoading = false)
    }

    fun sendCode(mobile: String, onSent: () -> Unit) {
        // The code is sent through the register call, with the region prefix first.
        request(requestBlock = { repository.register(phoneCode(), mobile) }, successBlock = { onSent() })
    }

    fun login(mobile: String, code: String, onSuccess: () -> Unit) {
        // The user is saved before onSuccess runs, so the next screen can already read it.
        request(requestBlock = { repository.login(mobile, code, phoneCode()) }, successBlock = {
            UserPreferences.saveUser(it)
            onSuccess()
        })
    }
}
