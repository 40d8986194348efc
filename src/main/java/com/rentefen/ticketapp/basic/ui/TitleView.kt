/*
 * Builds a title bar with a back icon, a title, a menu icon and a menu text, configured from the
 * TitleView XML attributes. By default the back icon finishes the host Activity, until onBackClick
 * replaces its listener. The menu icon and the menu text both forward clicks to onMenuClick and
 * read it only when clicked, so the callback may be set before or after the menu is shown.
 */
package com.rentefen.ticketapp.basic.ui

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.R.styleable

class TitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RelativeLayout(context, attrs) {

    val tvTitle: TextView
    val ivBack: ImageView
    private val ivMenu: ImageView
    private val tvMenuText: TextView

    var onMenuClick: ((View) -> Unit)? = null
        @JvmName("changeOnMenuClick") set
    var onBackClick: ((View) -> Unit)? = null
        /**
         * The listener is attached only if the back icon is visible at that moment; passing null
         * clears the click handler, including the default finish.
         */
        @JvmName("changeOnBackClick") set(listener) {
            field = listener
            if (ivBack.visibility == VISIBLE) ivBack.setOnClickListener(listener?.let { View.OnClickListener(it) })
        }
    var menuText: String
        get() = tvMenuText.text.toString()
        @JvmName("changeMenuText") set(text) = setMenuText(text)

    init {
        inflate(context, R.layout.view_title, this)
        tvTitle = findViewById(R.id.tv_title_view_title)
        ivBack = findViewById(R.id.iv_title_view_back)
        ivMenu = findViewById(R.id.iv_title_view_menu)
        tvMenuText = findViewById(R.id.iv_title_view_menu_text)

        val array = context.obtainStyledAttributes(attrs, styleable.TitleView)
        tvTitle.text = array.getText(styleable.TitleView_title_view_title)
        // Defaults to true, so the back icon shows unless the attribute is set to false.
        val hasBack = array.getBoolean(styleable.TitleView_title_view_show_back, true)
        val menuRes = array.getResourceId(styleable.TitleView_title_view_menu_icon, 0)
        array.recycle()

        ivBack.visibility = if (hasBack) VISIBLE else GONE
        // Any Context that is not an Activity leaves the back icon with no click action.
        if (hasBack && context is Activity) {
            ivBack.setOnClickListener { context.finish() }
        }
        // Without a menu icon attribute, the icon keeps the visibility the layout gives it and
        // gets no listener.
        if (menuRes > 0) {
            ivMenu.visibility = VISIBLE
            ivMenu.setImageResource(menuRes)
            ivMenu.setOnClickListener { onMenuClick?.invoke(it) }
        }
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setMenuIcon(@DrawableRes icon: Int) {
        ivMenu.setImageResource(icon)
        ivMenu.visibility = if (icon != 0) VISIBLE else GONE
        ivMenu.setOnClickListener { onMenuClick?.invoke(it) }
    }

    fun setOnMenuClick(listener: (View) -> Unit) {
        onMenuClick = listener
    }

    fun setOnBackClick(listener: (View) -> Unit) {
        onBackClick = listener
    }

    fun setMenuText(@StringRes resId: Int) {
        setMenuText(context.getString(resId))
    }

    fun setMenuText(text: String) {
        tvMenuText.text = text
        // Empty text hides the view and detaches its listener; non-empty text shows it and sends
        // clicks to onMenuClick.
        if (TextUtils.isEmpty(text)) {
            tvMenuText.setOnClickListener(null)
            tvMenuText.visibility = GONE
        } else {
            tvMenuText.visibility = VISIBLE
            tvMenuText.setOnClickListener { onMenuClick?.invoke(it) }
        }
    }

}
