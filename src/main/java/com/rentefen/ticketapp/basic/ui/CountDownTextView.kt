/*
 * Turns a text view into a countdown button. start saves the label and disables the view, then
 * runs a TickingTimer that appends the remaining whole seconds. reset, or detaching from the
 * window, restores the label and enables the view again.
 */
package com.rentefen.ticketapp.basic.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class CountDownTextView(context: Context, attrs: AttributeSet?): AppCompatTextView(context, attrs) {
    /**
     * Created on the first start, so millisecond must be set before then; later changes are
     * ignored.
     */
    private val timer by lazy { TickingTimer(this, millisecond) }
    var millisecond: Long = 60 * 1000
    var originText = ""
    var onCountDownListener: OnCountDownListener? = null

    fun start() {
        originText = text.toString()
        reset()
        timer.start()
        isEnabled = false
    }

    fun reset() {
        text = originText
        timer.cancel()
        isEnabled = true
    }

    fun showRemaining(millisUntilFinished: Long) {
        text = "$originText(${millisUntilFinished / 1000}秒)"
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        reset()
    }

    interface OnCountDownListener {
        fun onCountDownFinished()
    }
}
