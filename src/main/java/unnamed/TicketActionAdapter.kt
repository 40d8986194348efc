/*
 * Shows tickets in a RecyclerView through a diffing ListAdapter and picks one of three row layouts
 * per item. submitList swaps a null or empty list for a single placeholder ticket, getItemViewType
 * maps each item to a placeholder, supervisor or regular type, and onCreateViewHolder inflates the
 * matching layout. Binding sets the status color and each action button's visibility and label
 * from ticketState and the ticket's ownership flags, then wires visible buttons to the shared
 * actionListener. The listener is held by the adapter and read by the inner view holders only at
 * click time, so it can be set or replaced after rows are bound.
 */
package unnamed

import com.rentefen.ticketapp.R
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.ticket.TicketEntity

class TicketActionAdapter : ListAdapter<TicketEntity, RecyclerView.ViewHolder>(
    TicketDiffCallback
) {
    // 工单操作回调接口
    interface TicketActionListener {
        /**
         * Only supervisor rows call this; the other callbacks can come from any ticket row.
         */
        fun onDispatch(ticket: TicketEntity)
        fun onTransfer(ticket: TicketEntity)
        fun onView(ticket: TicketEntity)
        fun onAccept(ticket: TicketEntity)
        fun onItemClick(ticket: TicketEntity)
    }


    /**
     * A null listener makes every tap do nothing, and a newly set listener applies at once to rows
     * already on screen.
     */
    var actionListener: TicketActionListener? = null
    // 列表为空时显示的占位项
    val placeholderTickets = arrayListOf<TicketEntity>(
        TicketEntity(ticketId = "")
    )

    override fun getItemViewType(position: Int): Int {
        val ticket = getItem(position)
        // Example: the placeholder with ticketId "" gives -1, a ticket with an id and
        // isSupervisorInDept true gives 1, any other ticket gives 0; these values must match the
        // cases in onCreateViewHolder.
        return if (TextUtils.isEmpty(ticket.ticketId)) -1 else if (ticket.isSupervisorInDept) 1 else 0
    }

    override fun submitList(list: MutableList<TicketEntity>?) {
        // The same placeholder instance is passed on every empty submission, so repeats cause no
        // diff; non-empty lists are copied so a caller's list resubmitted after mutation is still
        // a new instance, which ListAdapter needs because it ignores a list identical to the
        // current one.
        super.submitList(if (list.isNullOrEmpty()) placeholderTickets else ArrayList(list))
    }

    val currentDeptId: Lazy<String?> = lazy {
        UserPreferences.user?.deptId
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows have no fields to fill, so the item is never read for them.
        if (holder is PlaceholderViewHolder) return
        // Type 1 holders are SupervisorTicketViewHolder, a TicketViewHolder subclass, so the cast
        // below covers both real row types and the supervisor override of bind runs for them.
        val ticket = getItem(position)
        (holder as TicketViewHolder).bind(ticket)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any type other than -1 and 1 falls to the regular layout, which covers the 0 that
        // getItemViewType returns.
        return when (viewType) {
            -1 -> PlaceholderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ticket_placeholder, parent, false)
            )

            1 -> SupervisorTicketViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_ticket_supervisor, parent, false)
            )

            else -> TicketViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_ticket, parent, false)
            )
        }

    }

    /**
     * Holds the placeholder layout only; onBindViewHolder never binds it.
     */
    inner class PlaceholderViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView)
    /**
     * Inner so it can reach the adapter's actionListener, open so the supervisor row can extend
     * bind.
     */
    open inner class TicketViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        /**
         * Views are looked up once per holder; both item_ticket and item_ticket_supervisor must
         * contain these ids, or the non-null assignment fails at construction.
         */
        val statusText: TextView = rootView.findViewById(R.id.tag_status)
        val serviceTypeText: TextView =
            rootView.findViewById(R.id.tv_service_type)
        val locationText: TextView = rootView.findViewById(R.id.tv_location)
        val ticketNumberText: TextView =
            rootView.findViewById(R.id.tv_ticket_number)

        val dateText: TextView =
            rootView.findViewById(R.id.tv_date)
        val viewButton: TextView =
            rootView.findViewById(R.id.btn_view)
        val transferButton: TextView = rootView.findViewById(R.id.btn_transfer)
        val acceptButton: TextView =
            rootView.findViewById(R.id.btn_accept)

        /**
         * Every state branch sets all three buttons' visibility, because a recycled holder keeps
         * whatever the previous ticket left; the view button's text is set only in branches that
         * show it.
         */
        open fun bind(data: TicketEntity) {
            statusText.text = data.ticketStateValue
            when (data.ticketState) {
                1 -> {
                    statusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
                    // Example: state 1 with isOwner false and isSupervisorInDept true shows
                    // transfer only; with isOwner true, accept and transfer both show.
                    acceptButton.visibility = if (data.isOwner) View.VISIBLE else View.GONE
                    // 负责人或组长可以转移
                    transferButton.visibility =
                        if (data.isOwner || data.isSupervisorInDept) View.VISIBLE else View.GONE
                    // 查看不可见
                    viewButton.visibility = View.GONE
                }

                2 -> {
                    statusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.purple))
                    acceptButton.visibility = View.GONE
                    transferButton.visibility =
                        if (data.isOwner || data.isSupervisorInDept) View.VISIBLE else View.GONE
                    // Example: in state 2 an owner sees the view button labelled 处理, a supervisor
                    // who is not the owner sees 查看, and a ticket with neither flag shows no
                    // buttons.
                    viewButton.visibility =
                        if (data.isOwner || data.isSupervisorInDept) View.VISIBLE else View.GONE
                    viewButton.text = if (data.isOwner) "处理" else "查看"
                }

                3 -> {
                    statusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.purple))
                    acceptButton.visibility = View.GONE
                    transferButton.visibility = View.GONE
                    viewButton.visibility = View.VISIBLE
                    // Here the button shows whatever the flags, and its label turns on
                    // isSupervisorInDept rather than isOwner.
                    viewButton.text = if (data.isSupervisorInDept) "验收" else "查看"
                }

                4 -> {
                    // States 4, 8 and 9 share this gray setup with every button hidden; state 10
                    // differs only by showing a view button.
                    statusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                    acceptButton.visibility = View.GONE
                    transferButton.visibility = View.GONE
                    viewButton.visibility = View.GONE
                }

                5 -> {
                    // 负责人，或尚未指定转移对象时可接单
                    statusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.orange))
                    // Example: a non-owner whose ticket has toId null or "" still sees accept,
                    // since TextUtils.isEmpty is true for both.
                    acceptButton.visibility =
                        if (data.isOwner || TextUtils.isEmpty(data.toId)) View.VISIBLE else View.GONE
                    transferButton.visibility = View.GONE
                    viewButton.visibility = View.GONE
                }

                8 -> {
                    statusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                    acceptButton.visibility = View.GONE
                    transferButton.visibility = View.GONE
                    viewButton.visibility = View.GONE
                }

                9 -> {
                    statusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                    acceptButton.visibility = View.GONE
                    transferButton.visibility = View.GONE
                    viewButton.visibility = View.GONE
                }

                10 -> {
                    statusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                    acceptButton.visibility = View.GONE
                    transferButton.visibility = View.GONE
                    viewButton.visibility = View.VISIBLE
                    viewButton.text = "查看"
                }

                else -> {
                    // Any state not listed shows the view button, labelled by isOwner as in state
                    // 2.
                    statusText.setTextColor(ContextCompat.getColor(itemView.context, R.color.gray))
                    acceptButton.visibility = View.GONE
                    transferButton.visibility = View.GONE
                    viewButton.visibility = View.VISIBLE
                    viewButton.text = if (data.isOwner) "处理" else "查看"
                }
            }
            // 服务类型
            serviceTypeText.text = "${data.deptName} | ${data.jobName}"
            // 服务位置
            locationText.text = data.placeName
            // 时间
            dateText.text = data.createdTime
            // 工单编号
            ticketNumberText.text = data.ticketCode

            // The row body reports onItemClick whatever the state, so it is wired on every bind.
            itemView.setOnClickJob { actionListener?.onItemClick(data) }
            // 按钮可见时设置点击事件
            if (acceptButton.visibility == View.VISIBLE)
                // Each visible bind replaces the listener so it captures the current ticket; a
                // hidden button may keep an older one but, being GONE, cannot be tapped.
                acceptButton.setOnClickListener { view ->
                    actionListener?.onAccept(data)
                }
            if (transferButton.visibility == View.VISIBLE)
                transferButton.setOnClickListener { view ->
                    actionListener?.onTransfer(data)
                }
            if (viewButton.visibility == View.VISIBLE)
                viewButton.setOnClickListener { view ->
                    actionListener?.onView(data)
                }
        }
    }

    /**
     * Used for view type 1, tickets with isSupervisorInDept true, and adds an owner name and a
     * dispatch button to the shared row.
     */
    inner class SupervisorTicketViewHolder(rootView: View) : TicketViewHolder(rootView) {
        val ownerText: TextView = rootView.findViewById(R.id.tv_owner)
        // 派单按钮
        val dispatchButton: TextView = rootView.findViewById(R.id.btn_dispatch)
        /**
         * The base bind runs first so shared views and listeners are set before the extra views.
         */
        override fun bind(data: TicketEntity) {
            // 设置基类的父控件
            super.bind(data)
            // 设置基类没有的子控件
            ownerText.text = data.toName
            // 派单按钮仅在状态 5 时可见
            when (data.ticketState) {
                1 -> dispatchButton.visibility = View.GONE
                2 -> dispatchButton.visibility = View.GONE
                3 -> dispatchButton.visibility = View.GONE
                5 -> dispatchButton.visibility = View.VISIBLE
                else -> dispatchButton.visibility = View.GONE
            }
            // 按钮可见时设置点击事件
            if (dispatchButton.visibility == View.VISIBLE)
                dispatchButton.setOnClickListener { view ->
                    actionListener?.onDispatch(data)
                }
        }
    }

    /**
     * The var's own setter already compiles to setActionListener with the same parameter type, so
     * this function is renamed to avoid a clashing JVM signature; Java callers use
     * attachActionListener.
     */
    @JvmName("attachActionListener")
    fun setActionListener(listener: TicketActionListener?) {
        actionListener = listener
    }
}
