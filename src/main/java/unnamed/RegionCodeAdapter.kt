/*
 * Feeds region entries to a wheel picker. Each row shows the region's name and phone code in a
 * centred text view built in code. The selected row turns blue through a colour state list.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.rentefen.ticketapp.user.login.RegionCode
import sh.tyy.wheelpicker.core.BaseWheelPickerView
import sh.tyy.wheelpicker.core.TextWheelPickerView

/**
 * Rows of the region picker: the region's name and its phone code.
 */
class RegionCodeAdapter : BaseWheelPickerView.Adapter<TextWheelPickerView.Item, TextWheelItemView>() {
    /**
     * Holds the caller's list itself; setItems does not copy it.
     */
    private var items: List<RegionCode> = emptyList()

    fun setItems(regions: List<RegionCode>) {
        items = regions
        // Redraws the wheel after the list is replaced.
        notifyDataSetChanged()
    }

    fun getItems(): List<RegionCode> = items

    /**
     * The same count as getItemCount, available outside the picker's adapter contract.
     */
    fun getItemsCount(): Int = items.size

    /**
     * The label is the name and the phone code, joined by one space.
     */
    override fun getItem(position: Int) =
        items[position].let { TextWheelPickerView.Item("${it.countryZhName} ${it.regionPhoneCode}", true) }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextWheelItemView {
        val textView = TextView(parent.context).apply {
            gravity = Gravity.CENTER
            textSize = 17f
            // The selected row is blue, the others dark grey.
            setTextColor(ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()), intArrayOf(0xFF1E88E5.toInt(), 0xFF333333.toInt())))
            // 44dp turned into pixels: at a density of 3 that is 132 pixels, cut down by toInt.
            minHeight = (44 * resources.displayMetrics.density).toInt()
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return TextWheelItemView(textView)
    }
}
