/*
 * Shows toasts through ToastTool using a custom layout with an optional status icon. init must run
 * first, because show inflates from the stored application. Every call inflates a fresh layout,
 * fills it and hands it to ToastTool with the chosen duration and gravity.
 */
package com.rentefen.baselib.widget

import android.app.Application
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.rentefen.baselib.R
import unnamed.ToastTool
import unnamed.hide
import unnamed.inflate
import unnamed.show

object ToastHelper {

    fun init(application: Application) {
        this.application = application
    }

    enum class ToastStatus {
        Normal, Success, Fail
    }

    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    fun show(
        status: ToastStatus,
        text: String,
        longDuration: Boolean,
        gravity: Int
    ) {
        // Gravity is set on ToastTool before the custom view is shown, with zero offsets.
        ToastTool.setGravity(gravity, 0, 0)
        val layout = application.inflate(R.layout.toast_status)
        val imageView = layout.findViewById<ImageView>(R.id.v_status_icon)
        val contentTv = layout.findViewById<TextView>(R.id.v_content)
        contentTv.text = text
        when (status) {
            ToastStatus.Normal -> {
                // Normal toasts hide the icon, so only the text appears.
                imageView.hide()
            }
            ToastStatus.Success -> {
                imageView.show()
                imageView.setImageResource(R.drawable.ic_chenggong)
            }
            ToastStatus.Fail -> {
                imageView.show()
                imageView.setImageResource(R.drawable.ic_cuowu)
            }
        }
        if (longDuration) ToastTool.showCustomLong(layout) else ToastTool.showCustomShort(layout)
    }

    /**
     * The short forms use a short duration and Gravity.CENTER; showToast is the same as
     * show(text).
     */
    fun show(text: String) = show(ToastStatus.Normal, text, false, Gravity.CENTER)

    fun show(text: String, longDuration: Boolean, gravity: Int) = show(ToastStatus.Normal, text, longDuration, gravity)

    fun showToast(text: String) = show(text)

    fun showSuccess(text: String) = show(ToastStatus.Success, text, false, Gravity.CENTER)

    fun showFailure(text: String) = show(ToastStatus.Fail, text, false, Gravity.CENTER)
}
