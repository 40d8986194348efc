/*
 * Binds a list of Contact rows with a name, an avatar, a divider and an optional check box. A tap
 * toggles the row's box and copies the new state into the contact. It then notifies the check and
 * select listeners. In single-select mode the adapter also clears the row selected before. Data
 * comes in through setData or submitList, which replace the whole list and rebind every row.
 */
package unnamed

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.im.SfContactListView
import com.tencent.qcloud.tuicore.component.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tuikit.tuichat.R

class ContactAdapter : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>() {

    var dataList: ArrayList<Contact> = ArrayList()

    var singleSelectMode: Boolean = false
    /**
     * Position of the last clicked row, starting at 0; single-select mode clears this row's
     * contact when another row is selected.
     */
    private var lastSelectedPosition = 0
    var itemSelectListener: SfContactListView.OnItemSelectListener? = null
    var itemCheckListener: SfContactListView.OnItemCheckListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.contact_selectable_adapter_item, parent, false)
        return ContactViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ContactViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val contact = dataList[position]

        // 分割线处理
        val params = viewHolder.lineView.layoutParams as RelativeLayout.LayoutParams
        // The divider is indented to the name's left edge when the next row shares this row's
        // suspensionTag. Only a tag group's last row gets a full-width line: tags A, A, B give row
        // 0 an indent and rows 1 and 2 a margin of 0.
        params.leftMargin =
            if (position < itemCount - 1 &&
                TextUtils.equals(
                    contact.suspensionTag,
                    dataList[position + 1]?.suspensionTag
                )
            ) {
                viewHolder.nameView.left
            } else {
                0
            }
        viewHolder.lineView.layoutParams = params

        // 数据绑定
        viewHolder.nameView.text = contact.name

        // 复选框逻辑和状态
        if (itemCheckListener != null) {
            viewHolder.checkBox.visibility = View.VISIBLE
            viewHolder.checkBox.isChecked = contact.isSelected
        }

        // 列表项点击逻辑
        viewHolder.selectableItemView.setOnClickListener {
            handleCheckClick(viewHolder, contact, position, it)
        }

        // 未读消息
        viewHolder.unreadView.visibility = View.GONE

        // 头像加载
        val radius = viewHolder.itemView.resources.getDimensionPixelSize(R.dimen.core_corner_radius_max)
        GlideEngine.loadUserIconCoil(viewHolder.avatarView, contact.userIcon, radius)
    }

    override fun getItemCount(): Int = dataList.size

    fun setData(list: ArrayList<Contact>) {
        dataList = list
        notifyDataSetChanged()
    }

    /**
     * A null list binds as empty, and copying into a new ArrayList keeps later changes to the
     * caller's list out of the adapter.
     */
    fun submitList(list: List<Contact>?) = setData(ArrayList(list.orEmpty()))

    /** Multi-select shows the check boxes; single-select keeps one contact selected. */
    fun setMultiSelectMode(multi: Boolean) {
        singleSelectMode = !multi
        // The empty listener is set only so that onBindViewHolder shows the check boxes.
        itemCheckListener = if (multi) object : SfContactListView.OnItemCheckListener {
            override fun onItemCheck(contact: Contact, checked: Boolean) {}
        } else null
    }

    fun setOnItemClickListener(listener: (Contact, Int) -> Unit) {
        itemSelectListener = object : SfContactListView.OnItemSelectListener {
            override fun onItemSelect(pos: Int, contact: Contact) = listener(contact, pos)
        }
    }

    // ViewHolder 定义
    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var unreadView: TextView = itemView.findViewById<TextView>(R.id.conversation_unread).also {
            it.visibility = View.GONE
        }
        var avatarView: ImageView = itemView.findViewById(R.id.ivAvatar)
        var lineView: View = itemView.findViewById(R.id.view_line)
        var nameView: TextView = itemView.findViewById(R.id.tvCity)
        var checkBox: CheckBox = itemView.findViewById(R.id.contact_check_box)
        var selectableItemView: View = itemView.findViewById(R.id.selectable_contact_item)
    }

    // 复选点击事件处理
    private fun handleCheckClick(viewHolder: ContactViewHolder, contactBean: Contact, pos: Int, view: View) {
        // The box is toggled first, so the listeners and the contact all receive the new checked
        // state.
        viewHolder.checkBox.isChecked = !viewHolder.checkBox.isChecked
        itemCheckListener?.onItemCheck(dataList[pos], viewHolder.checkBox.isChecked)
        contactBean.isSelected = viewHolder.checkBox.isChecked
        itemSelectListener?.onItemSelect(pos, contactBean)
        // 针对单选列表
        if (singleSelectMode) {
            // Selecting a different row clears the old row's flag and rebinds it: tapping row 3
            // after row 1 unchecks row 1. Unchecking a row leaves the other rows alone.
            if (pos != lastSelectedPosition && contactBean.isSelected) {
                dataList[lastSelectedPosition].isSelected = false
                notifyItemChanged(lastSelectedPosition)
            }
        }
        // This is updated even when the tap unchecks the row.
        lastSelectedPosition = pos
    }
}

/** Adapter for a shown list whose row taps go to onItemClick. */
fun ContactAdapter(singleSelect: Boolean, onItemClick: (Contact, Int) -> Unit): ContactAdapter =
    ContactAdapter().apply {
        singleSelectMode = singleSelect
        setOnItemClickListener(onItemClick)
    }
