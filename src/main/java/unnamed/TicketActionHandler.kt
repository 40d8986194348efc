/*
 * Drives the ticket actions a screen offers: each public method runs dialogs or pickers on the
 * activity, calls the matching TicketActionViewModel method, and on success shows a toast and
 * invokes a stored callback. Accept, pause, resume and close report through onSuccessCallback,
 * while transfers report through onReassignCallback. Assignment chains a dept lookup, an optional
 * dept picker, a staff picker and a confirm dialog, each step starting from the previous step's
 * result. Callbacks are read only when the view model reports success, so setting one any time
 * before then takes effect.
 */
package unnamed

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.ticket.DeptItem
import com.rentefen.ticketapp.ticket.TicketEntity

class TicketActionHandler(private val ticketActionViewModel: TicketActionViewModel,private val activity: Activity) {
    /**
     * Each dialog field keeps only the most recently created dialog; a new action replaces it.
     */
    private var deptPicker:DeptPickerDialog?=null
    private var assignPanel:TransferConfirmDialog?=null
    private var staffPicker:ContactSelectDialog?=null


    /**
     * 完成操作执行成功后的执行体
     * @param onSuccessCallback 接受、确认、暂停、关闭的回调体
     */
    private var onSuccessCallback:(() -> Unit)? = null

    /**
     * 转交工单成功后的回调体
     */
    private var onReassignCallback:(() -> Unit)? = null

    fun getOnSuccessCallback(): (() -> Unit)? {
        return onSuccessCallback
    }

    fun getOnReassignCallback(): (() -> Unit)? {
        return onReassignCallback
    }

    /**
     * 接单
     */
    fun acceptTicket(ticket: TicketEntity){
        // The second argument is true when the ticket's toId is null or empty.
        ticketActionViewModel.acceptTicket(ticket.ticketId, TextUtils.isEmpty(ticket.toId)){
            "接单成功".toastSuccess()
            onSuccessCallback?.invoke()
        }

    }

    /**
     * 转交工单
     * @param ticket 被操作的工单
     * @param supervision 是否是督办
     */
    fun assignTicket(ticket: TicketEntity,supervision:Boolean=false){
        // Without a jobId nothing happens and no message is shown.
        ticket.jobId?.let{
            ticketActionViewModel.getDeptByJobId(it){
                if(it.isEmpty()){
                    "获取部门失败".toastWarning()
                }else{
                    val depts = mutableListOf<DeptItem>()
                    // In supervision mode only departments where the current user is a supervisor
                    // stay; for example, three departments with supervisor rights in one leave
                    // one, which skips the dept picker.
                    if (supervision) {
                        it.forEach { dept ->
                            if(UserPreferences.user!!.isSupervisorInDept(dept.deptId)) depts.add(dept)
                        }
                    }else depts.addAll(it)
                    // Only the supervision filter can empty the list here, since the unfiltered
                    // list was already checked as non-empty.
                    if (depts.isEmpty()) {
                        "没有可督办的部门".toastWarning()
                        return@getDeptByJobId
                    }
                    if(depts.size==1){
                        showStaffPicker(ticket, depts[0].deptId,supervision)
                        return@getDeptByJobId
                    }
                    deptPicker = DeptPickerDialog(activity)
                    deptPicker?.showDepartments(depts, object : DeptPickerDialog.DeptSelectListener {
                        override fun onDeptSelected(dept: DeptItem) {
                            showStaffPicker(ticket, dept.deptId,supervision)
                        }
                    })

                }
            }
        }
    }

    /**
     * Passed as the confirm dialog's first click handler, so that click does nothing here.
     */
    private fun ignoreClick(view: View) {
        // 空实现，什么都不做
    }

    /**
     * 暂停工单
     * @param id 工单id
     */
    fun pauseTicket(id:String){
        // An empty remark only warns and skips the view model call.
        InputConfirmDialog(
            title = "确认暂停工单吗？", onConfirm = { remark ->
                when {
                    TextUtils.isEmpty(remark) -> {
                        "请输入暂停原因".toastWarning()
                    }
                    else -> {
                        ticketActionViewModel.pauseTicket(id, remark) {
                            "操作成功".toastSuccess()
                            onSuccessCallback?.invoke()
                        }
                    }
                }
            },
            hint = "请输入暂定原因", activity = activity
        ).show()
    }

    /**
     * 恢复工单
     * @param id 工单id
     */
    fun resumeTicket(id:String){
        // Unlike the other actions, resuming shows no toast before the callback.
        ticketActionViewModel.resumeTicket(id){
            onSuccessCallback?.invoke()
        }
    }

    fun setOnSuccessCallback(onSuccessCallback: (() -> Unit)?) {
        this.onSuccessCallback = onSuccessCallback
    }

    fun setOnReassignCallback(onReassignCallback: (() -> Unit)?) {
        this.onReassignCallback = onReassignCallback
    }


    /**
     * Loads the staff of deptId and opens a contact picker; picking a contact opens the transfer
     * confirm dialog, whose confirm handler performs the transfer.
     */
    private fun showStaffPicker(ticket: TicketEntity,deptId:String,supervision: Boolean){
        ticketActionViewModel.getTransferStaffList(deptId){
            staffPicker = ContactSelectDialog(activity)
            staffPicker?.populate(it,false,object: ContactSelectDialog.ContactSelectListener{
                // Picking the contact whose name equals the ticket's non-empty toName only warns.
                override fun onItemPicked(contact:Contact){
                    //判断是否是当前处理人
                    if(ticket.toName==contact.name&&!TextUtils.isEmpty(ticket.toName)){
                        "${ticket.toName}已是当前处理人".toastWarning()
                        return
                    }
                    // The confirm handler transfers with the dept, staff and ticket ids the dialog
                    // passes back, not the outer deptId, then invokes onReassignCallback.
                    assignPanel =
                        TransferConfirmDialog(
                            {view: View ->
                                ignoreClick(
                                    view
                                )
                            },
                            { deptId: String, staffId: String, ticketId: String, remark: String ->
                                ticketActionViewModel.transferTicket(deptId,staffId,ticketId,remark){
                                    "操作成功".toastSuccess()
                                    onReassignCallback?.invoke()
                                }
                            },
                            activity
                        )
                    // Supervision assignments get the heading 分配工作; otherwise null is passed.
                    assignPanel?.setHeading(if(supervision)"分配工作" else null)
                    assignPanel?.showFor(contact, ticket, deptId)
                }
                override fun onConfirmed(contacts: List<Contact>) {

                }
            })
        }
    }

    /**
     * Unlike pauseTicket, the remark is passed on without an emptiness check.
     */
    fun closeTicket(id:String){
        InputConfirmDialog(title = "确认关闭工单吗？", onConfirm = { remark ->
            ticketActionViewModel.shutdownTicket(id,remark){
                "操作成功".toastSuccess()
                onSuccessCallback?.invoke()
            }
        }, hint = "请输入原因", activity = activity
        ).show()
    }

    /** Transfer is a reassignment without supervision. */
    fun transferTicket(ticket: TicketEntity) = assignTicket(ticket)

}
