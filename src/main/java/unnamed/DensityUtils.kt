package unnamed

import android.app.Activity
import android.content.res.Resources
import android.text.InputFilter
import android.widget.EditText

typealias TextInputUtils = DensityUtils
typealias ScreenMetrics = DensityUtils

/**
 * Screen sizes, input filters and short messages of the pages.
 */
object DensityUtils {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun addFilter(editText: EditText, filter: InputFilter) {
        editText.filters = editText.filters + filter
    }

    fun showToast(activity: Activity, message: String) {
        ToastHelper.show(message)
    }

    fun dp(value: Int): Int = (value * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    fun dpToPx(value: Int): Int = dp(value)

    fun dp2px(value: Int): Int = dp(value)

    fun Int.dpToPx(): Int = dp(this)

    fun screenWidth(): Int = getScreenWidth()

    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

    fun getHeight(): Int = screenHeight()

    fun showMessage(activity: Activity, message: String) {
        ToastHelper.show(message)
    }

    fun showMessage(fragment: androidx.fragment.app.Fragment, message: String) {
        ToastHelper.show(message)
    }

    /** A tip over the page, until hideTip. */
    fun showTip(activity: Activity, message: String) {
        ToastHelper.show(message, true, android.view.Gravity.CENTER)
    }

    fun hideTip(activity: Activity) {
    }
}
