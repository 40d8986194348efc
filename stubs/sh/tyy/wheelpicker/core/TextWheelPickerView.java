// Stand-in for WheelPicker's TextWheelPickerView (see BaseWheelPickerView.java): its text row item.
package sh.tyy.wheelpicker.core;

public final class TextWheelPickerView {
    private TextWheelPickerView() {}

    public static final class Item {
        private final CharSequence text;
        private final boolean enabled;

        public Item(CharSequence text, boolean enabled) {
            this.text = text;
            this.enabled = enabled;
        }

        public CharSequence getText() { return text; }

        public boolean isEnabled() { return enabled; }
    }
}
