package unnamed

import java.io.IOException

/**
 * Receives notification on whether a call has received a response or failed.
 */
interface Callback {
    /**
     * Called when the call has returned a response.
     */
    @Throws(IOException::class)
    abstract fun onResponse(call: zs, response: Response2)
    /**
     * Called when the call has failed with [e].
     */
    abstract fun onFailure(call: zs, e: IOException)
}
