/*
 * Dialog that lists departments in a RecyclerView for a single choice. The constructor inflates
 * the layout and wires the adapter and the cancel button. showDepartments then installs the item
 * click callback, submits the list and shows the dialog, and show resizes the window. The item
 * callback reports the item to the listener and dismisses, so the confirm button is hidden.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.ticket.DeptItem
import com.tencent.qcloud.tuikit.tuigroup.R

class DeptPickerDialog(activity: Activity) : Dialog(activity, R.style.BottomPanelDialog) {
    private val recyclerView: RecyclerView
    private val confirmButton: TextView
    private val cancelButton: TextView
    private var adapter: DeptAdapter? = null

    init {
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_dept_picker, null))
        recyclerView = findViewById(R.id.recycler_dept)
        confirmButton = findViewById(R.id.tv_confirm)
        cancelButton = findViewById(R.id.tv_cancel)
        adapter = DeptAdapter()
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        RecyclerViewHelper.setup(recyclerView)
        cancelButton.setOnClickListener { cancel() }
        (findViewById(R.id.tv_title) as TextView).text = "选择部门"
    }

    fun showDepartments(list: List<DeptItem>?, listener: DeptSelectListener?) {
        adapter?.run {
            confirmButton.visibility = View.GONE
            setOnItemClickListener { item, position ->
                listener?.onDeptSelected(item)
                dismiss()
            }
        }
        adapter?.submitList(list)
        show()
    }

    /**
     * Window attributes are changed after super.show(): full screen width, 80% of screen height,
     * anchored to the bottom; e.g. a 2000 px tall screen gives a 1600 px dialog.
     */
    override fun show() {
        super.show()
        window?.run {
            val attributes = getAttributes().apply {
                width = ScreenMetrics.screenWidth()
                height = (ScreenMetrics.screenHeight() * 0.8).toInt()
                gravity = Gravity.BOTTOM
            }
            setAttributes(attributes)
        }
    }

    interface DeptSelectListener {
        fun onDeptSelected(item: DeptItem)
    }
}
