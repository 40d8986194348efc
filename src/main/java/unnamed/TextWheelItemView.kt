package unnamed

import android.widget.TextView
import sh.tyy.wheelpicker.core.BaseWheelPickerView
import sh.tyy.wheelpicker.core.TextWheelPickerView

public class TextWheelItemView(
    val textView: TextView
) : BaseWheelPickerView.c<TextWheelPickerView.a>(textView) {
    /**
     * First value becomes the row's text; second toggles whether it is enabled.
     */
    override fun a(data: TextWheelPickerView.a) {
        textView.text = data.a()
        textView.isEnabled = data.b()
    }
}
