package unnamed

object LogUtils {

    @JvmStatic
    fun log(msg: String) {
        // When no printer is set, the message is silently dropped.
        LogHelper.Companion.printer()?.print(msg)
    }
}
