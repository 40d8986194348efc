/*
 * Builds a scope dialog in code: two radio tabs, a scrolling column of check boxes for the chosen
 * kind, and a confirm button. Switching tabs rebuilds the column from the other list. Each check
 * box writes its state straight into its item. Confirm closes the dialog and passes the current
 * type with only that kind's checked items.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Parcelable
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import com.rentefen.ticketapp.basic.data.SelectableEntity

/**
 * Picks the scope of a notice: buildings (type 1) or units (type 2), several of one kind.
 * Confirm hands over the type and the checked items.
 */
class ScopeDialog<T : Parcelable>(
    private val activity: Activity,
    private val buildings: List<SelectableEntity<T>>,
    private val units: List<SelectableEntity<T>>
) : Dialog(activity) {
    /**
     * Set through setOnSelected; if it is never set, confirm only closes the dialog.
     */
    private var onSelected: ((Int, List<SelectableEntity<T>>) -> Unit)? = null
    /**
     * 1 means buildings and 2 means units; the dialog opens on buildings.
     */
    private var type = 1
    /**
     * A single container that is emptied and refilled on each tab switch.
     */
    private val list = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }

    fun setOnSelected(listener: (type: Int, items: List<SelectableEntity<T>>) -> Unit) {
        onSelected = listener
    }

    init {
        val pad = DensityUtils.dp(16)
        val root = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setPadding(pad, pad, pad, pad) }
        val tabs = RadioGroup(activity).apply { orientation = RadioGroup.HORIZONTAL }
        // Each radio button's id is its type value, so the checked id in the listener below can be
        // taken as the type as it stands.
        listOf("楼栋" to 1, "单元" to 2).forEach { (label, value) ->
            tabs.addView(RadioButton(activity).apply { id = value; text = label; isChecked = value == type })
        }
        // The type changes before showItems runs, so the rows rebuilt are those of the newly
        // chosen kind.
        tabs.setOnCheckedChangeListener { _, checkedId -> type = checkedId; showItems() }
        root.addView(tabs)
        // The list area has a fixed height of 300dp and scrolls when there are more rows.
        root.addView(ScrollView(activity).apply { addView(list) }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp(300)))
        root.addView(Button(activity).apply {
            text = "确定"
            setOnClickListener {
                // The dialog closes before the listener runs. Only the checked items of the shown
                // kind are passed on; checked items of the other tab are left out.
                dismiss()
                onSelected?.invoke(type, current().filter { it.selected })
            }
        })
        setContentView(root)
        showItems()
    }

    /**
     * Picks the list that matches the current type; any value other than 1 gives units.
     */
    private fun current() = if (type == 1) buildings else units

    private fun showItems() {
        // The old rows are removed first, so switching tabs does not stack one list on top of the
        // other.
        list.removeAllViews()
        current().forEach { item ->
            list.addView(CheckBox(activity).apply {
                text = item.text
                // The state is set before the listener is attached, so filling the row does not
                // write back into the item.
                isChecked = item.selected
                // Writes into the caller's item itself, so checks survive tab switches and can be
                // seen in the lists the dialog was built from.
                setOnCheckedChangeListener { _, checked -> item.selected = checked }
            })
        }
    }
}
