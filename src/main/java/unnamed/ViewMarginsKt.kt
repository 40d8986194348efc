package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * 获取指定[View]控件的左边距（包含[View]和边距）
 */
fun View.leftWithMargin(): Int = left - (marginLayoutParams()?.leftMargin ?: 0)

/**
 * 获取指定[View]控件的上边距（包含[View]和边距）
 */
fun View.topWithMargin(): Int = top - (marginLayoutParams()?.topMargin ?: 0)

/**
 * 获取指定[View]控件的右边距（包含[View]和边距）
 */
fun View.rightWithMargin(): Int = right + (marginLayoutParams()?.rightMargin ?: 0)

/**
 * 获取指定[View]控件的下边距（包含[View]和边距）
 */
fun View.bottomWithMargin(): Int = bottom + (marginLayoutParams()?.bottomMargin ?: 0)

/**
 * 获取指定[View]控件的[ViewGroup.MarginLayoutParams]参数
 */
private fun View.marginLayoutParams(): ViewGroup.MarginLayoutParams? = layoutParams as? ViewGroup.MarginLayoutParams
