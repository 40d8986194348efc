/*
 * Builds a menu row from a title, a description and an optional icon, taking initial values from
 * the MenuItemView XML attributes; later updates go through setTitleText and setDescText, which
 * both ignore null input and trim whitespace.
 */
package com.rentefen.ticketapp.basic.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.rentefen.ticketapp.R.styleable
import com.rentefen.ticketapp.R

class MenuItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    private val tvTitle: TextView
    private val tvDesc: TextView
    private val ivIcon: ImageView
    var titleText: String?
        get() = tvTitle.text.toString()
        /**
         * Delegates to setTitleText, so assigning titleText trims the text and ignores null; the
         * JvmName keeps this setter from clashing with that method's signature.
         */
        @JvmName("changeTitleText") set(title) = setTitleText(title)

    init {
        inflate(context, R.layout.view_menu_item, this)
        tvTitle = findViewById(R.id.tv_title)
        tvDesc = findViewById(R.id.tv_desc)
        ivIcon = findViewById(R.id.iv_icon)

        val array = context.obtainStyledAttributes(attrs, styleable.MenuItemView)
        tvTitle.text = array.getText(styleable.MenuItemView_miv_title)
        tvTitle.hint = array.getText(styleable.MenuItemView_miv_hint)
        tvDesc.text = array.getText(styleable.MenuItemView_miv_desc)
        // An absent icon attribute yields 0, which hides the icon view.
        val iconRes = array.getResourceId(styleable.MenuItemView_miv_icon, 0)
        if (iconRes == 0) {
            ivIcon.visibility = View.GONE
        } else {
            ivIcon.setImageResource(iconRes)
        }
        array.recycle()
    }

    fun setDescText(desc: String?) {
        if (desc == null) return
        // Trimming means "  Paid " is shown as "Paid".
        tvDesc.text = desc.trim()
    }

    fun setTitleText(title: String?) {
        if (title == null) return
        tvTitle.text = title.trim()
    }

}
