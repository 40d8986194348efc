/*
 * Extension helpers for styled text: copy a CharSequence without its spans, set it on a TextView,
 * and color a substring.
 */
package unnamed

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView

// 清除样式并转为可编辑的 Spannable
fun CharSequence.toClearedSpannable() =
    SpannableStringBuilder(this).apply {
        clearSpans()
    }

// 设置为 TextView 的文本内容
fun CharSequence.setTextTo(textView: TextView){
    textView.text = this
}

// 标记高亮文字
fun SpannableStringBuilder.highlightText(spanText:String,color: Int): SpannableStringBuilder {
    // 没有找到直接返回
    if (!this.contains(spanText)) {
        return this
    }

    // Only the first occurrence is colored. Exclusive-exclusive bounds leave text typed at either
    // edge uncolored.
    setSpan(
            ForegroundColorSpan(color), //设置前景色
            indexOf(spanText), //设置开始位置
            indexOf(spanText) + spanText.length, //设置结束位置
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}
