/*
 * All four levels funnel into log, which prints only when LogHelper returns a printer.
 */
package unnamed

object LogUtils {

    @JvmStatic
    fun log(msg: String) {
        LogHelper.printer()?.print(msg)
    }

    @JvmStatic
    fun debug(msg: String) = log(msg)

    @JvmStatic
    fun warn(msg: String) = log(msg)

    @JvmStatic
    fun d(msg: String) = log(msg)
}
