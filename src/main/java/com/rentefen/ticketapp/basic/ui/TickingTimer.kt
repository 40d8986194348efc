/*
 * Updates a CountDownTextView once per second. On finish it calls the listener before restoring
 * the label, so any label the listener sets is overwritten.
 */
package com.rentefen.ticketapp.basic.ui

import android.os.CountDownTimer

class TickingTimer(private val view: CountDownTextView, millisecond: Long): CountDownTimer(millisecond, 1000) {
    override fun onTick(millisUntilFinished: Long) {
        view.showRemaining(millisUntilFinished)
    }

    override fun onFinish() {
        view.onCountDownListener?.onCountDownFinished()
        view.text = view.originText
        view.isEnabled = true
    }
}
