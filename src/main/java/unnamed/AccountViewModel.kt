/*
 * Keeps the signed-in user in userLiveData and a logged-out flag, and signs out through the
 * repository using BizViewModel.request.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.user.login.User

class AccountViewModel(private var repository: UserRepository = UserRepository()) :
    BizViewModel() {

    val userLiveData = MutableLiveData<User>()
    private val loggedOut = MutableLiveData<Boolean>()

    /**
     * Tells the callback when the signed-in session is gone.
     */
    fun observeLoggedOut(onChanged: (Boolean) -> Unit) {
        loggedOut.observeForever(onChanged)
        // Set after registering, so the new callback fires at once with true when UserPreferences
        // reports no login.
        loggedOut.value = !UserPreferences.isLoggedIn()
    }

    /**
     * onSuccess runs after the logout call whether it returns or fails.
     */
    fun signOut(onSuccess: () -> Unit) {
        //增加退出登录接口
        request(null, {
            repository.logout()
        }, {
            //响应写在这里
            onSuccess()
        }, {
           //错误处理写在这里
            onSuccess()
        }, false, false, true)
    }

    fun login(
        onSuccess: () -> Unit = {},
        onFailed: (Boolean) -> Unit = {}
    ) {

    }
}
