/*
 * Shows a ticket's description page: images, text fields, logs, linked sub-tickets, assistants and
 * a bar of action buttons that depends on the ticket's state and the user's role. Data comes from
 * the activity-scoped TicketDetailViewModel. setupUi observes its LiveData, and each ticket change
 * flows through updateUiByData, then updateByTicketStatus, and finally allActionsHidden, which
 * decides whether the action bar is shown. User actions go through TicketActionHandler. A
 * successful action reloads the ticket, and a reassignment finishes the host activity. The
 * next/view buttons move to the second page by setting currentPage to 1 on the shared view model.
 */
package com.rentefen.ticketapp.ticket

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.baselib.BaseViewModel
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.entity.DefaultMenuItem
import com.rentefen.ticketapp.im.Contact
import unnamed.ConfirmDialog
import unnamed.ContactAdapter
import unnamed.ContactManager
import unnamed.ContactSelectDialog
import unnamed.DensityUtils
import unnamed.ImageListAdapter
import unnamed.ItemPopupMenu
import unnamed.LogListAdapter
import unnamed.MapUtils
import unnamed.SubTicketAdapter
import unnamed.TicketActionHandler
import unnamed.TicketActionViewModel
import unnamed.TicketDetailOneDescriptionBinding
import unnamed.TicketDetailViewModel
import unnamed.ToastHelper
import unnamed.UserPreferences

internal class TicketDetailsFragmentOneDescription : AbstractBaseFragment<BaseViewModel, TicketDetailOneDescriptionBinding>() {

    /**
     * Scoped to the activity, so it is shared with anything else in that activity. The lazy block
     * also binds its state to this fragment, exactly once, on first access.
     */
    private val ticketActionViewModel: TicketActionViewModel by lazy {
        val viewModel = ViewModelProvider(requireActivity()).get(TicketActionViewModel::class.java)
        bindViewModelState(viewModel)
        viewModel
    }

    /**
     * Comes from the activity's ViewModelProvider, so this fragment and the host activity use the
     * same instance for the ticket, logs, sub-tickets, assistants and current page.
     */
    internal val ticketViewModel: TicketDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TicketDetailViewModel::class.java)
    }

    private val imageAdapter: ImageListAdapter by lazy(ImageAdapterProvider)

    private val logListAdapter: LogListAdapter by lazy(LogListAdapterProvider)

    /**
     * Tapping a sub-ticket opens a new TicketDetailsFragmentActivity for that ticket's id, stacked
     * on top of the current one.
     */
    private val subTicketAdapter: SubTicketAdapter by lazy {
        val adapter = SubTicketAdapter()
        adapter.setOnItemClickListener {
            val intent = Intent(requireActivity(), TicketDetailsFragmentActivity::class.java)

            intent.putExtra("ticketId", it.ticketId)

            startActivity(intent)
        }
        adapter
    }

    private val contactAdapter: ContactAdapter by lazy(ContactAdapterProvider)

    /**
     * A successful action reloads the ticket, which in turn refreshes this page through the ticket
     * observer. A reassignment closes the whole activity, because the page no longer applies.
     */
    internal val ticketOperateHelper: TicketActionHandler by lazy {
        TicketActionHandler(ticketActionViewModel, requireActivity()).apply {
            setOnReassignCallback {
                requireActivity().finish()
            }

            setOnSuccessCallback {
                ticketViewModel.reload()
            }
        }
    }

    /**
     * Maps a chosen item's value to an action. Nothing happens while the ticket id is not yet
     * loaded.
     */
    private val popupMenu: ItemPopupMenu<DefaultMenuItem> by lazy {
        ItemPopupMenu<DefaultMenuItem>(requireActivity(), object : ItemPopupMenu.Listener<DefaultMenuItem> {
            override fun onMenuItemSelected(data: DefaultMenuItem) {
                val ticketId = ticketViewModel.ticketId.value ?: return

                when (data.value) {
                    1 -> {  // 暂停
                        ticketOperateHelper.pauseTicket(ticketId)
                    }

                    2 -> { // 重新开始
                        ticketOperateHelper.resumeTicket(ticketId)
                    }

                    3 -> { // 关闭
                        ticketOperateHelper.closeTicket(ticketId)
                    }

                    4 -> { // 添加协助人
                        addAssistants()
                    }
                }
            }
        })
    }

    /**
     * The numeric values must match the branches in popupMenu's when block, or a selection
     * silently does nothing.
     */
    private val menuPause = DefaultMenuItem("暂停", 1)
    private val menuResume = DefaultMenuItem("继续", 2)
    private val menuShutdown = DefaultMenuItem("关闭", 3)
    private val menuAddAssistant = DefaultMenuItem("添加协助人", 4)

    private val selectContactListener: ContactSelectDialog.Callback =
        object : ContactSelectDialog.Callback {
            override fun onConfirmed(contacts: MutableList<Contact>) {
                val ticketId = ticketViewModel.ticketId.value ?: return

                val userIds = ArrayList<String>(contacts.size)

                contacts.forEach {
                    // Every confirmed contact must carry a userId, or this line throws.
                    userIds.add(it.userId!!)
                }

                // The request goes to the server first. Only on success are the picked contacts
                // appended to the local assistant list, which re-runs the assistants observer
                // before submitAssistants is called.
                ticketActionViewModel.addAssistant(ticketId, userIds, {
                    ticketViewModel.assistants.value = ticketViewModel.assistants.value.orEmpty() + contacts
                    ticketViewModel.submitAssistants()
                })
            }

            override fun onItemPicked(contact: Contact) {
            }
        }

    /**
     * Candidates are all known contacts minus the current assistants (matched by Contact equality)
     * and minus the logged-in user. For example, contacts A, B and C with assistant B, and the
     * user being C, leave only A. A null contact list and an empty result are both reported with
     * the same toast.
     */
    internal fun addAssistants() {
        val list = ContactManager.contacts()?.filterTo(ArrayList()) {
            val contains = ticketViewModel.assistants.value?.contains(it) ?: false

            !contains && !TextUtils.equals(it.userId, UserPreferences.user?.userId)
        }

        if (list == null || list.isEmpty()) {
            ToastHelper.show("没有可选的协助人")

            return
        }
        val dialog = ContactSelectDialog(requireActivity())
        dialog.populate(list, true, selectContactListener)
    }

    /**
     * True only when all six buttons are GONE. It must run after updateByTicketStatus and the
     * btnMore decision, because it reads their results.
     */
    private fun allActionsHidden(): Boolean {
        return mBinding.run {
            btnMore.visibility == View.GONE && btnAccept.visibility == View.GONE
                    && btnDispatch.visibility == View.GONE && btnReject.visibility == View.GONE
                    && btnTransfer.visibility == View.GONE && btnViewNext.visibility == View.GONE
        }
    }

    /**
     * isRedispatch is true only from the dispatch button shown in the dispatching state.
     */
    private fun onTransferClick(ticket: TicketEntity, isRedispatch: Boolean = false) { //转单

        ticketOperateHelper.assignTicket(ticket, isRedispatch)
    }

    private fun showPopupMenu() {
        val ticket = ticketViewModel.ticket.value ?: return
        // Accepted tickets offer the assistant, pause and close items, while paused tickets offer
        // resume and close. Closed, passed, failed and cancelled tickets offer nothing, and any
        // other state offers only close.
        val items = when (ticket.ticketState) {
            TicketEntity.statusAccepted -> {
                arrayListOf(menuAddAssistant, menuPause, menuShutdown)
            }

            TicketEntity.statusPause -> {
                arrayListOf(menuResume, menuShutdown)
            }

            TicketEntity.statusClosed, TicketEntity.statusPass, TicketEntity.statusFailed, TicketEntity.statusCanceled -> arrayListOf()

            else -> {
                arrayListOf(menuShutdown)
            }
        }

        if (items.isEmpty()) {
            return
        }

        val location = IntArray(2)
        mBinding.btnMore.getLocationOnScreen(location)
        val menuHeight = mBinding.btnMore.height + DensityUtils.dp(20)
        // Places the menu above the button, growing upward by dp(48) per extra item. For example,
        // with the button top at 1000 and three items, y = 1000 − (button height + dp(20)) −
        // 2·dp(48).
        val y = location[1] - menuHeight - (items.size - 1) * DensityUtils.dp(48)

        popupMenu.showAtLocation(mBinding.btnMore, Gravity.LEFT or Gravity.TOP, location[0], y)
        popupMenu.setItems(items)
    }

    private fun updateByTicketStatus(ticket: TicketEntity) {
        val status = ticket.ticketState

        mBinding.apply {
            when (status) {
                TicketEntity.statusAwait, TicketEntity.statusDispatching -> {
                    // An owner always sees Accept. A non-owner sees it only when the ticket has no
                    // target user (toId) and the logged-in user is in the ticket's department; a
                    // null deptId is checked as "". This needs a logged-in user.
                    if (!ticket.isOwner) {
                        if (TextUtils.isEmpty(ticket.toId)) {
                            mBinding.btnAccept.visibility =
                                if (UserPreferences.user!!.isInDept(ticket.deptId ?: "")) View.VISIBLE else View.GONE
                        } else {
                            btnAccept.visibility = View.GONE
                        }
                    } else {
                        btnAccept.visibility = View.VISIBLE
                    }

                    btnViewNext.visibility = View.GONE
                    // Dispatching tickets can only be re-dispatched by a department supervisor,
                    // and the transfer button is hidden. Awaiting tickets can be transferred by
                    // the owner or a supervisor, and the dispatch button is hidden.
                    if (status == TicketEntity.statusDispatching) {
                        if (ticket.isSupervisorInDept) {
                            btnDispatch.visibility = View.VISIBLE
                            btnDispatch.setOnClickListener { onTransferClick(ticket, true) }
                        } else {
                            btnDispatch.visibility = View.GONE
                        }

                        btnTransfer.visibility = View.GONE
                    } else {
                        if (ticket.isOwner || ticket.isSupervisorInDept) {
                            btnTransfer.visibility = View.VISIBLE
                            btnTransfer.setOnClickListener { onTransferClick(ticket) }
                        } else {
                            btnTransfer.visibility = View.GONE
                        }

                        btnDispatch.visibility = View.GONE
                    }

                    // Listeners are rebound on every update so they capture the latest ticket
                    // object.
                    if (btnAccept.visibility == View.VISIBLE) {
                        btnAccept.setOnClickListener {
                            ticketOperateHelper.acceptTicket(ticket)
                        }
                    }

                }

                TicketEntity.statusAccepted -> {
                    btnAccept.visibility = View.GONE
                    btnDispatch.visibility = View.GONE
                    // The same button reads "下一步" here and "查看" in the read-only branch, so its
                    // text must be set in each branch.
                    btnViewNext.text = "下一步"
                    btnViewNext.visibility = View.VISIBLE
                    btnViewNext.setOnClickListener {
                        ticketViewModel.currentPage.value = 1
                    }

                    if (ticket.isOwner || ticket.isSupervisorInDept) {
                        btnTransfer.visibility = View.VISIBLE
                        // The transfer text is reset here. The awaiting branch keeps whatever text
                        // the button already has.
                        btnTransfer.text = "转单"
                        btnTransfer.setOnClickListener {
                            onTransferClick(ticket)
                        }
                    } else {
                        btnTransfer.visibility = View.GONE
                    }
                }

                else -> {
                    // Every remaining state, such as paused or closed, is read-only apart from
                    // viewing progress on the second page.
                    btnAccept.visibility = View.GONE

                    //只能查看到进度
                    btnTransfer.visibility = View.GONE
                    btnDispatch.visibility = View.GONE
                    btnViewNext.visibility = View.VISIBLE
                    btnViewNext.text = "查看"
                    btnViewNext.setOnClickListener {
                        ticketViewModel.currentPage.value = 1
                    }
                }
            }
        }
    }

    private fun updateUiByData(ticket: TicketEntity) {
        mBinding.apply {
            //1.图片
            imageList.visibility = if (ticket.imgList.isNullOrEmpty())
                View.GONE
            else
                View.VISIBLE

            ticket.imgList?.let(imageAdapter::setData)

            //2.内容，可以为空
            if (TextUtils.isEmpty(ticket.content)) {
                contentSection.visibility = View.GONE
            } else {
                contentSection.visibility = View.VISIBLE
                contentText.text = ticket.content
            }

            //3.部门
            deptJobItem.setContent(ticket.deptName + " | " + ticket.jobName)

            //3.id
            ticketCodeItem.setContent(ticket.ticketCode)
            // Tapping the code item passes the ticket code to MapUtils.copyText under the label
            // "ticket-number" and shows a toast.
            ticketCodeItem.setOnClickListener {
                MapUtils.copyText(requireActivity(), "ticket-number", ticket.ticketCode)
                ToastHelper.show("已复制")
            }

            //4.地点
            placeItem.setContent(ticket.placeName)

            //状态
            stateItem.setContent(ticket.ticketStateValue)

            toNameItem.setContent(ticket.toName)

            createdItem.setContent(ticket.createdTime)

            //开始时间
            startItem.setContent(if (TicketEntity.statusDispatching == ticket.ticketState
                || TicketEntity.statusAwait == ticket.ticketState
            ) {
                ""
            } else {
                ticket.startTime
            })

            //完成时间
            completeItem.setContent(ticket.completeTime)

            supervisorItem.setContent(ticket.supervisorName)
            //客户名称
            if (TextUtils.isEmpty(ticket.customName)) {
                customNameItem.visibility = View.GONE
            } else {
                customNameItem.visibility = View.VISIBLE
                customNameItem.setContent(ticket.customName)
            }

            //客户电话
            if (TextUtils.isEmpty(ticket.customPhone)) {
                customPhoneItem.visibility = View.GONE
            } else {
                customPhoneItem.visibility = View.VISIBLE
                customPhoneItem.setContent(ticket.customPhone)

                // Tapping the phone item first asks for confirmation. Confirming opens the dialer
                // with the number filled in through ACTION_DIAL, which needs no call permission.
                customPhoneItem.setOnClickListener {
                    val dialCustomer = View.OnClickListener {
                        val intent = Intent(Intent.ACTION_DIAL) //系统的打电话页面

                        intent.data = Uri.parse("tel:" + ticket.customPhone)

                        requireActivity().startActivity(intent)
                    }
                    val dialog = ConfirmDialog(
                        contentText = "拨打客户电话吗？",
                        onConfirmed = dialCustomer,
                        activity = requireActivity()
                    )

                    dialog.show()
                }
            }

            // This must run before allActionsHidden so the button visibilities it reads are
            // current.
            updateByTicketStatus(ticket) //刷新按钮状态

            //更多按钮仅对负责人或部门主管显示
            if ((!ticket.isOwner && !ticket.isSupervisorInDept)
                || (ticket.ticketState == TicketEntity.statusClosed || ticket.ticketState == TicketEntity.statusCanceled
                        || ticket.ticketState == TicketEntity.statusFailed || ticket.ticketState == TicketEntity.statusPass)
            ) {
                btnMore.visibility = View.GONE
            } else {
                btnMore.visibility = View.VISIBLE
            }

            //全部无权限的时候
            actionLayout.visibility = if (allActionsHidden()) View.GONE else View.VISIBLE
        }
    }

    override fun layoutId() = R.layout.ticket_detail_one_description

    override fun setupUi(savedInstanceState: Bundle?) {
        mBinding.apply {
            // Links the two view models before any observer is registered. This also creates
            // ticketActionViewModel through its lazy block.
            ticketViewModel.bindActionViewModel(ticketActionViewModel)

            btnMore.setOnClickListener { showPopupMenu() }

            // Images use a vertical three-column grid with dp(6) spacing between cells.
            imageList.layoutManager = GridLayoutManager(requireActivity(), 3, RecyclerView.VERTICAL, false)
            imageList.addItemDecoration(
                SpacingItemDecoration(
                    Spacing(DensityUtils.dp(6))
                )
            )
            imageList.adapter = imageAdapter

            logList.layoutManager = LinearLayoutManager(requireContext())
            logList.adapter = logListAdapter

            subTicketList.layoutManager = LinearLayoutManager(requireContext())
            subTicketList.adapter = subTicketAdapter

            // Assistants use a four-column grid.
            contactList.layoutManager = GridLayoutManager(requireContext(), 4)
            contactList.adapter = contactAdapter

            //监听数据变化
            ticketViewModel.ticket.observe(viewLifecycleOwner) {
                //每个状态下显示的数据都不一样
                updateUiByData(it)
            }

            ticketViewModel.logs.observe(viewLifecycleOwner) {
                logListAdapter.setData(it)
            }

            ticketViewModel.subTickets.observe(viewLifecycleOwner) {
                // An empty or null list only hides the section; the adapter keeps its previous
                // rows. A non-empty list is copied into a new ArrayList, and its size is shown in
                // the title, for example 3 gives "关联工单（3）：".
                subTicketSection.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (it != null && it.isNotEmpty()) {
                    subTicketTitle.text = "关联工单（${it.size}）："
                    subTicketAdapter.setData(ArrayList(it))
                }
            }

            ticketViewModel.assistants.observe(viewLifecycleOwner) {
                // Same rule as sub-tickets. This also runs after assistants are appended in
                // selectContactListener, so newly added helpers appear at once.
                assistantSection.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
                if (it != null && it.isNotEmpty()) {
                    assistantTitle.text = "协助人（${it.size}）："
                    contactAdapter.setData(ArrayList(it))
                }
            }
        }
    }
}
