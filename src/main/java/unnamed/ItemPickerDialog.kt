/*
 * Shows a bottom dialog that lists items in a RecyclerView with divider lines. Tapping an item
 * clears the previous selection, marks the tapped item selected, dismisses the dialog and passes
 * the item to the optional listener. The layout and list are set up in init. show() then resizes
 * the window to the full screen width and 360 dp tall, anchored at the bottom.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.rentefen.ticketapp.basic.entity.IMenuItem
import com.rentefen.ticketapp.basic.entity.setSelected
import com.tencent.qcloud.tuikit.tuigroup.R

import java.util.ArrayList

/**
 * 弹窗选择器
 */
class ItemPickerDialog<T : IMenuItem>(
    titleText: String,
    activity: Activity,
    dataList: ArrayList<T>,
    onItemSelectedListener: OnItemSelectedListener<T>?
) : Dialog(
    activity, R.style.BottomDialog
) {
    private val titleText: String
    private val titleView: TextView
    private val recyclerView: RecyclerView
    /**
     * Nullable because the click lambda given to the adapter's constructor reads this field, which
     * is only assigned once that constructor returns.
     */
    private var adapter: ItemAdapter<T>? = null
    private val activity: Activity
    private var onItemSelectedListener: OnItemSelectedListener<T>?
    private var selectedItem: T? = null

    init {
        setContentView(LayoutInflater.from(activity).inflate(R.layout.group_item_picker_dialog, null))
        this.titleText = titleText
        this.activity = activity
        this.onItemSelectedListener = onItemSelectedListener
        titleView = findViewById<TextView>(R.id.tv_title)
        titleView.setText(titleText)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // selectedItem starts as null, so the first tap skips clearing a previous item. Later taps
        // unselect the old item and refresh its row, found by its index in dataList.
        adapter = ItemAdapter<T>(activity, dataList) { itemData, position ->
            if (selectedItem != null) {
                selectedItem!!.setSelected(false)
                adapter?.notifyItemChanged(dataList.indexOf(selectedItem!!))
            }
            itemData.setSelected(true)
            selectedItem = itemData
            // The dialog is dismissed before the listener is called, so the listener receives the
            // item after the dialog has closed.
            dismiss()
            if (this@ItemPickerDialog.onItemSelectedListener != null) {
                this@ItemPickerDialog.onItemSelectedListener!!.onItemSelected(itemData)
            }
            // Refreshed last, so the tapped row redraws with its selected state.
            adapter?.notifyItemChanged(position)
        }
        adapter!!.notifyItemRangeChanged(0, dataList.size)
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        val decoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        decoration.setDrawable(ColorDrawable(ResourceUtils.getColor(activity, R.color.group_app_white_smoke)))
        recyclerView.addItemDecoration(decoration)
    }

    override fun show() {
        // Window attributes are changed after super.show(), so the width, height and gravity apply
        // to the shown window on every call.
        super.show()
        val dialogWindow = this.window
        if (dialogWindow != null) {
            val params = dialogWindow.attributes
            params.width = ScreenMetrics.getScreenWidth()
            // The 360 dp height is converted to pixels, and the width is the full screen width in
            // pixels.
            params.height = ScreenMetrics.dpToPx(360)
            params.gravity = Gravity.BOTTOM
            dialogWindow.attributes = params
        }
    }

    /**
     * Callback through which the dialog hands the tapped item to its owner.
     */
    interface OnItemSelectedListener<T : IMenuItem> {

        /**
         * 选中数据项<br></br>
         * 监听者接收选中数据
         *
         * @param data 选中数据
         */
        fun onItemSelected(data: T)
    }
}
