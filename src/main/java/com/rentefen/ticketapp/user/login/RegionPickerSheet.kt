/*
 * Hosts a picker view inside a full-width bottom popup built from PickerSheetBinding. The
 * constructor creates a focusable PopupWindow with a transparent background. Callers add a picker
 * and a click listener, then call showAt, which anchors the popup to a window's bottom edge and
 * dims the content behind it.
 */
package com.rentefen.ticketapp.user.login

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import com.rentefen.ticketapp.R
import unnamed.PickerSheetBinding

abstract class RegionPickerSheet<Picker : View>(context: Context) {
    val popupWindow: PopupWindow
    protected val contentBinding: PickerSheetBinding

    init {
        val binding = PickerSheetBinding.inflate(LayoutInflater.from(context), null, false)
        this.contentBinding = binding
        // The final true makes the popup focusable, and its height wraps the content.
        val popupWindow = PopupWindow(
            binding.root,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true,
        )
        popupWindow.setAnimationStyle(R.style.Animation_Picker)
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.popupWindow = popupWindow
    }

    fun setContentClickListener(listener: View.OnClickListener) {
        contentBinding.clickTarget.setOnClickListener(listener)
    }

    fun addPicker(pickerView: Picker) {
        // Sizing comes after addView, because the container assigns the view's layoutParams when
        // it is added.
        contentBinding.containerView.addView(pickerView)
        pickerView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * 显示弹窗并使背景变暗
     */
    fun showAt(window: Window) {
        // A. 设置 PopupWindow 显示在底部
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        // The y offset is the gap between the decor view's height and the visible frame's bottom.
        // For example, 2400 minus 2280 gives 120 px, which lifts the popup above that hidden
        // strip.
        val screenHeight = window.decorView.height
        // 显示在底部
        popupWindow.showAtLocation(window.decorView.rootView, Gravity.BOTTOM, 0, screenHeight - rect.bottom)

        // B. 核心：让 PopupWindow 下方的内容背景变暗
        val container = popupWindow.contentView.rootView

        // The popup root has WindowManager.LayoutParams only once it is shown, so dimming must
        // come after showAtLocation; if the cast fails, nothing is dimmed.
        if (container != null) {
            val windowManager =
                popupWindow.contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val params = container.layoutParams as? WindowManager.LayoutParams
            if (params != null) {
                // 0.4f 表示遮罩程度，值越大背景越黑（范围 0.0 - 1.0）
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                params.dimAmount = 0.4f // 调整这个值调整遮罩深度
                windowManager.updateViewLayout(container, params)
            }
        }
    }
}
