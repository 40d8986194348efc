/*
 * A contact-list dialog anchored to the bottom of the screen, used either to pick one contact or
 * to tick several and confirm. The constructor inflates the layout, attaches the adapter and wires
 * cancel. populate then chooses the mode, links confirm or item clicks to the listener, runs the
 * index-bar helper over the list, hands the list to the adapter and shows the dialog. The Callback
 * overload and showContacts both end up in the Listener form of populate.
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
import com.rentefen.ticketapp.im.Contact
import com.tencent.qcloud.tuikit.tuicontact.component.indexlib.IndexBar.helper.IndexBarDataHelperImpl
import com.tencent.qcloud.tuikit.tuigroup.R

/**
 * 选择联系人对话框
 */
class ContactSelectDialog(activity: Activity) : Dialog(activity, R.style.ThemeImDialog) {

    /**
     * Created on the first populate call and reused by later calls on the same dialog.
     */
    private val indexBarHelper: IndexBarDataHelperImpl by lazy {
        IndexBarDataHelperImpl()
    }
    private val recyclerView: RecyclerView
    private val confirmButton: TextView
    private val cancelButton: TextView
    private var adapter: ContactAdapter? = null

    init {
        setContentView(LayoutInflater.from(activity).inflate(R.layout.contact_select_dialog, null))

        recyclerView = findViewById(R.id.recycler_view_all)
        confirmButton = findViewById(R.id.tv_confirm)
        cancelButton = findViewById(R.id.tv_cancel)

        adapter = ContactAdapter()
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter

        RecyclerViewHelper.setup(recyclerView)

        cancelButton.setOnClickListener {
            cancel()
        }

        val titleView =
            findViewById<TextView>(R.id.tv_title)
        titleView.text = "通讯录"
    }

    fun populate(datas: List<Contact>?, multi: Boolean, listener: Listener?) {
        if (multi) {
            adapter?.let { contactAdapter ->
                contactAdapter.setMultiSelectMode(true)
                confirmButton.visibility = View.VISIBLE
                confirmButton.setOnClickListener {
                    // The selection is read from the isSelected flag of each contact in the list
                    // given to populate, not from the adapter. If nothing is ticked, or the list
                    // is null, the click does nothing and the dialog stays open.
                    val selectedDatas = datas?.filter { it.isSelected }
                    if (!selectedDatas.isNullOrEmpty()) {
                        listener?.onConfirmed(selectedDatas)
                        dismiss()
                    }
                }
            }
        } else {
            adapter?.let { contactAdapter ->
                contactAdapter.setMultiSelectMode(false)
                confirmButton.visibility = View.GONE
                // In single mode the first tapped contact is reported and the dialog closes at
                // once, so onItemPicked fires at most once per showing.
                contactAdapter.setOnItemClickListener { data: Contact, _: Int ->
                    listener?.onItemPicked(data)
                    dismiss()
                }
            }
        }

        // convert and sortSourceDatas run on the caller's list before it reaches the adapter, so
        // the rows appear in the order the helper leaves them.
        indexBarHelper.convert(datas)
        indexBarHelper.sortSourceDatas(datas)
        adapter?.notifyDataSetChanged()
        adapter?.submitList(datas)

        show()
    }

    /**
     * Window attributes are set after super.show so that the size and gravity apply to the window
     * that is now showing.
     */
    override fun show() {
        super.show()
        window?.apply {
            attributes = attributes.apply {
                width = ScreenMetrics.screenWidth()
                // Uses 80% of the screen height; a 2000-pixel-tall screen gives 1600.
                height = (ScreenMetrics.screenHeight() * 0.8).toInt()
                gravity = Gravity.BOTTOM
            }
        }
    }

    /**
     * onConfirmed is only wired in multi mode, and onItemPicked only in single mode.
     */
    interface Listener {
        fun onConfirmed(contacts: List<Contact>)

        fun onItemPicked(contact: Contact)
    }

    /** The action handler's name for Listener. */
    interface ContactSelectListener : Listener

    /** Listener form of the detail page, which takes the confirmed contacts as a mutable list. */
    interface Callback {
        fun onConfirmed(contacts: MutableList<Contact>)

        fun onItemPicked(contact: Contact)
    }

    /**
     * Adapts a Callback to a Listener by copying the confirmed contacts into a new mutable list.
     */
    fun populate(datas: List<Contact>?, multi: Boolean, callback: Callback) =
        populate(datas, multi, object : Listener {
            override fun onConfirmed(contacts: List<Contact>) = callback.onConfirmed(contacts.toMutableList())

            override fun onItemPicked(contact: Contact) = callback.onItemPicked(contact)
        })
    /** The report page's name for [Listener]. */
    interface OnContactSelectListener : Listener

    /**
     * Another name for populate with the same behaviour.
     */
    fun showContacts(datas: List<Contact>?, multi: Boolean, listener: Listener?) = populate(datas, multi, listener)
}
