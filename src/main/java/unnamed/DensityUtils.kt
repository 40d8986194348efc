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

    fun screenWidth(): Int = getScreenWidth()

    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
