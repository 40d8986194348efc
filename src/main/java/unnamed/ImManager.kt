/*
 * Ends the chat SDK login. A failure is only written to the debug log, and success does nothing
 * further.
 */
package unnamed

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/**
 * The chat session of this device.
 */
object ImManager {
    fun logout() {
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {}

            override fun onError(code: Int, desc: String?) {
                DebugLog.error("IM logout $code $desc")
            }
        })
    }
}
