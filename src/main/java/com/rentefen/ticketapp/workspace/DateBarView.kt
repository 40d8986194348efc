/*
 * Builds seven equal-width cells once, at construction, stepping a calendar from six days ago to
 * today. Each cell shows month/day and reports its own full date string to the listener.
 */
package com.rentefen.ticketapp.workspace

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar
import java.util.Locale

/**
 * Row of the last seven days, today last; a tap reports the day as "year-month-day".
 */
class DateBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val day = Calendar.getInstance(Locale.CHINA)
        // Six days back, then six one-day steps inside the loop, so the seventh cell is today.
        day.add(Calendar.DAY_OF_MONTH, -6)
        repeat(7) {
            // MONTH is zero-based, hence the +1. There is no zero padding, so month index 2 and
            // day 5 end the string in "-3-5".
            val date = "${day.get(Calendar.YEAR)}-${day.get(Calendar.MONTH) + 1}-${day.get(Calendar.DAY_OF_MONTH)}"
            addView(TextView(context).apply {
                text = "${day.get(Calendar.MONTH) + 1}/${day.get(Calendar.DAY_OF_MONTH)}"
                gravity = Gravity.CENTER
                setTextColor(Color.BLACK)
                setPadding(0, 24, 0, 24)
                // The date is captured per cell, so later advances of day don't change what a tap
                // reports; a tap before a listener is set does nothing.
                setOnClickListener { listener?.invoke(date) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    fun setOnDateClickListener(listener: (String) -> Unit) {
        this.listener = listener
    }
}
