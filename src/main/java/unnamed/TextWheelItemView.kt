/*
 * Wheel-picker view holder around one TextView; each bind copies the item's text and enabled flag
 * onto that view.
 */
package unnamed

import android.widget.TextView
import sh.tyy.wheelpicker.core.BaseWheelPickerView
import sh.tyy.wheelpicker.core.TextWheelPickerView

public class TextWheelItemView(
    val textView: TextView
) : BaseWheelPickerView.ViewHolder<TextWheelPickerView.Item>(textView) {
    override fun onBindData(data: TextWheelPickerView.Item) {
        textView.text = data.text
        textView.isEnabled = data.isEnabled
    }
}
