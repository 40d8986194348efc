package unnamed

import androidx.lifecycle.MutableLiveData
import com.rentefen.baselib.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Named forms of BaseViewModel.request the view models call: the suspend call first, then the
 * success and error handlers, then the loading flag.
 */
fun <T> BaseViewModel.request(action: suspend CoroutineScope.() -> T, onSuccess: (T) -> Unit, showLoading: Boolean = true) =
    request(requestBlock = action, successBlock = onSuccess, showLoading = showLoading)

@JvmName("requestBlock")
fun <T> BaseViewModel.request(block: suspend CoroutineScope.() -> T, onSuccess: (T) -> Unit, onFail: (Exception) -> Unit = {}) =
    request(requestBlock = block, successBlock = onSuccess, onHttpExceptionBlock = onFail)

@JvmName("requestLoading")
fun <T> BaseViewModel.request(loading: suspend CoroutineScope.() -> T, onSuccess: (T) -> Unit, onFailed: (Exception) -> Unit = {}, dialog: Boolean = false) =
    request(requestBlock = loading, successBlock = onSuccess, onHttpExceptionBlock = onFailed, showLoading = dialog)

/** Event a page sends to its view model. */
open class ViewEvent

object AppDispatchers {
    fun io() = Dispatchers.IO
    fun main() = Dispatchers.Main
}

/** Switches of the app's navigation. */
object AppFlags {
    class Flag(var isEnabled: Boolean)

    /** Open the main screen when a ticket screen is left. */
    val returnToHome = Flag(false)
}

/** Business events of the ticket pages: they go to the log file that UploadWorker uploads. */
object AppLogger {
    fun logEvent(content: String) = LogUploader.logEvent(content)
}
