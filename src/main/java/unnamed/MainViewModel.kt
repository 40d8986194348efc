package unnamed

import com.rentefen.ticketapp.basic.BizViewModel

/**
 * The main screen: the IM signature for signing in to chat again.
 */
class MainViewModel : BizViewModel() {
    private val repository = UserRepository()

    fun fetchUserSig(onResult: (String?) -> Unit) {
        request(requestBlock = { repository.getImToken() }, successBlock = { onResult(it) },
            onHttpExceptionBlock = { onResult(null) }, showLoading = false)
    }
}
