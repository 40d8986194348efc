/*
 * Reads screen sizes from the system display metrics, converts dp to pixels, shows toasts and
 * handles a scanned QR code. Several methods are aliases of one another: dp2px, dpToPx, the Int
 * extensions and the top-level dpToPx all go through dp.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.text.InputFilter
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.rentefen.ticketapp.workspace.DeviceInformationDetailActivity

typealias TextInputUtils = DensityUtils
typealias ScreenMetrics = DensityUtils

/**
 * Screen sizes, input filters and short messages of the pages.
 */
object DensityUtils {
    /**
     * Reads from Resources.getSystem(), so no context is needed.
     */
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun addFilter(editText: EditText, filter: InputFilter) {
        // Appends to the existing filters array rather than replacing it, so earlier limits such
        // as a LengthFilter stay in force.
        editText.filters = editText.filters + filter
    }

    fun showToast(activity: Activity, message: String?) {
        // Null becomes an empty text before it reaches ToastHelper.show.
        ToastHelper.show(message.orEmpty())
    }

    fun showMessage(fragment: Fragment, message: String) {
        ToastHelper.show(message)
    }

    fun showMessage(activity: Activity, message: String) {
        ToastHelper.show(message)
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: at density 2.75, 16 dp gives
     * 44.0 + 0.5, so 44, and 3 dp gives 8.25 + 0.5, so 8.
     */
    fun dp(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Int): Int = dp(dp)

    fun dpToPx(dp: Int): Int = dp(dp)

    /** The same inside `with(ScreenMetrics) { 16.dpToPx() }`. */
    @JvmName("intDpToPx")
    fun Int.dpToPx(): Int = dp(this)

    fun screenWidth(): Int = getScreenWidth()



    fun getHeight(): Int = screenHeight()


    fun showTip(activity: Activity, message: String) {
        ToastHelper.show(message)
    }

    fun hideTip(activity: Activity) {
    }

    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    fun showTip(fragment: Fragment, message: String) {
        ToastHelper.show(message)
    }

    /** A scanned code: types 1 and 2 open the device's detail, as the other scan entries do; others are ignored. */
    fun fillCode(fragment: Fragment, code: String) {
        // A code that parseQrCode cannot read (null) ends the call with no action.
        val entity = SignatureUtils.parseQrCode(code) ?: return
        if (entity.type == 1 || entity.type == 2) {
            fragment.startActivity(Intent(fragment.requireActivity(), DeviceInformationDetailActivity::class.java).putExtra("deviceId", entity.id))
        }
    }
}

fun dpToPx(dp: Int): Int = DensityUtils.dp(dp)

val Int.dp2px: Int get() = DensityUtils.dp(this)
