package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Short messages of the pages.
 */
fun String.showToast() = ToastHelper.show(this)

fun String.show() = ToastHelper.show(this)

fun Activity.showToast(message: String) = ToastHelper.show(message)

fun Fragment.showToast(message: String) = ToastHelper.show(message)
