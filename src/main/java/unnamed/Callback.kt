package unnamed

import java.io.IOException
import okhttp3.Call
import okhttp3.Response

/**
 * Receives notification on whether a call has received a response or failed.
 */
interface Callback {
    /**
     * Called when the call has returned a response.
     */
    @Throws(IOException::class)
    fun onResponse(call: Call, response: Response)
    /**
     * Called when the call has failed with [e].
     */
    fun onFailure(call: Call, e: IOException)
}
