/*
 * Extensions that send messages to ToastHelper. toastWarning uses the same plain show as
 * showToast, and Fragment.toast shows empty text for a null message.
 */
package unnamed

import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Short messages of the pages.
 */
fun String.showToast() = ToastHelper.show(this)

fun String.toastSuccess() = ToastHelper.showSuccess(this)

fun String.toastWarning() = ToastHelper.show(this)

fun String.toastError() = ToastHelper.showFailure(this)

fun Activity.showToast(message: String) = ToastHelper.show(message)

fun Fragment.showToast(message: String) = ToastHelper.show(message)

fun Fragment.toast(message: String?) = ToastHelper.show(message.orEmpty())
