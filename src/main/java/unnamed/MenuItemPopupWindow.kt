/*
 * Shows a 160dp dropdown popup that lists menu items in a RecyclerView with dividers. Picking an
 * item makes it the only selected one, closes the popup and informs the listener. Showing the
 * popup dims the activity window to 0.6 alpha, and dismiss restores 1.0, so every show needs a
 * matching dismissal. Selection is kept both in each item's isSelected flag and in selectedItem.
 */
package unnamed

import com.rentefen.ticketapp.R
import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.basic.entity.IMenuItem

class MenuItemPopupWindow<T : IMenuItem>(
    private val activity: Activity,
    dataList: ArrayList<T>,
    private var listener: OnItemSelectedListener<T>?
) : PopupWindow() {
    private var adapter: ItemAdapter<T>? = null

    private var selectedItem: IMenuItem? = null

    /**
     * Copies any List into a new ArrayList for the primary constructor.
     */
    constructor(activity: Activity, dataList: List<T>, listener: OnItemSelectedListener<T>?) : this(activity, ArrayList(dataList), listener)

    init {
        val inflater: LayoutInflater = LayoutInflater.from(activity)
        val popupView: View = inflater.inflate(R.layout.popup_menu, null)
        setContentView(popupView)
        popupView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        width = DensityUtils.dpToPx(160)
        height = LinearLayout.LayoutParams.WRAP_CONTENT

        val recyclerView: RecyclerView = popupView.findViewById(R.id.recycler_menu)
        adapter = ItemAdapter(activity, dataList) { data, position ->
            selectedItem?.isSelected = false
            data.isSelected = true
            selectedItem = data
            // The popup is dismissed before the listener runs, so the window alpha is already back
            // to 1 when the callback fires.
            dismiss()

            listener?.onItemSelected(data)

            // A full redraw refreshes both the old and the new selection marks.
            adapter?.notifyDataSetChanged()

        }
        adapter?.notifyDataSetChanged()

        recyclerView.layoutManager = LinearLayoutManager(activity)

        recyclerView.applyDefaults()
        recyclerView.adapter = adapter

        val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
        val drawable = ColorDrawable(ContextCompat.getColor(activity, R.color.popup_divider_color))
        dividerItemDecoration.setDrawable(drawable)
        recyclerView.addItemDecoration(dividerItemDecoration)

        // Together these let an outside tap or the back key close the popup; that route also goes
        // through the dismiss override, which restores the alpha.
        isOutsideTouchable = true
        isFocusable = true
    }

    override fun dismiss() {
        super.dismiss()
        setBackgroundAlpha(1f)
    }

    /**
     * Changes the alpha of the whole activity window: 1f is fully opaque and 0.6f dims it.
     */
    fun setBackgroundAlpha(bgAlpha: Float) {
        val lp = activity.window.attributes
        lp.alpha = bgAlpha
        activity.window.attributes = lp
    }

    override fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        parent?.let {
            setBackgroundDrawable(ContextCompat.getDrawable(it.context, R.drawable.rect_white_stroke_grey))
        }
        setBackgroundAlpha(0.6f)
    }

    interface OnItemSelectedListener<T : IMenuItem> {
        fun onItemSelected(data: T)
    }
}
