/*
 * Wraps ticket actions on TicketRepository and department and staff lookups on UserRepository,
 * each run through the inherited request helper with showLoading set to true. The ticket actions
 * discard the response and call a no-argument callback. The department and staff lookups serve a
 * cascading choice. They first check maps held by this view model, keyed by job id or department
 * id, so a repeated request for the same key is answered from memory without calling request.
 */
package unnamed

import com.rentefen.baselib.BaseViewModel
import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.ticket.DeptItem

class TicketActionViewModel : BaseViewModel() {
    private val ticketRepo = TicketRepository()
    private val staffRepo = UserRepository()

    // =========================================================================
    // 常规业务操作
    // =========================================================================

    fun acceptTicket(ticketId: String, isUnassigned: Boolean, onSuccess: () -> Unit) {
        // Every ticket action ignores the repository result and only signals completion. Whether
        // onSuccess runs on failure depends on how request handles errors.
        request(
            action = { ticketRepo.acceptTicket(ticketId, isUnassigned) },
            onSuccess = { _ -> onSuccess() },
            showLoading = true
        )
    }

    fun shutdownTicket(ticketId: String, reason: String, onSuccess: () -> Unit) {
        request(
            action = { ticketRepo.shutdownTicket(ticketId, reason) },
            onSuccess = { _ -> onSuccess() },
            showLoading = true
        )
    }

    fun pauseTicket(ticketId: String, remark: String, onSuccess: () -> Unit) {
        request(
            action = { ticketRepo.pauseTicket(ticketId, remark) },
            onSuccess = { _ -> onSuccess() },
            showLoading = true
        )
    }

    fun resumeTicket(ticketId: String, onSuccess: () -> Unit) {
        request(
            action = { ticketRepo.resumeTicket(ticketId) },
            onSuccess = { _ -> onSuccess() },
            showLoading = true
        )
    }

    fun addAssistant(ticketId: String, targetStaffId: List<String>, onSuccess: () -> Unit) {
        request(
            action = { ticketRepo.addAssistant(ticketId, targetStaffId) },
            onSuccess = { _ -> onSuccess() },
            showLoading = true
        )
    }

    fun transferTicket(deptId: String, targetStaffId: String, ticketId: String, message: String, onSuccess: () -> Unit) {
        // The repository takes ticketId first, so the arguments are reordered from this method's
        // deptId-first signature.
        request(
            action = { ticketRepo.transferTicket(ticketId, deptId, targetStaffId, message) },
            onSuccess = { _ -> onSuccess() },
            showLoading = true
        )
    }

    // =========================================================================
    // 级联选择专用通道 (内存缓存)
    // =========================================================================

    private val _deptCache = HashMap<String, List<DeptItem>>()
    /**
     * Both caches live as long as this view model and nothing here clears them, so a list fetched
     * once is reused for that key from then on.
     */
    private val _staffCache = HashMap<String, List<Contact>>()

    fun getDeptByJobId(
        jobId: String,
        onSuccess: (List<DeptItem>) -> Unit
    ) {
        // A cached list is delivered at once, so a second call with the same jobId skips request
        // entirely.
        if (_deptCache[jobId] != null) {
            _deptCache[jobId]?.let { onSuccess(it) }
            return
        }
        request(
            action = { staffRepo.getDepartments(jobId) },
            onSuccess = { list ->
                if (list != null) {
                    // Only a non-null result is stored and delivered. A null list leaves the key
                    // uncached and does not call onSuccess, so the next call fetches again.
                    _deptCache[jobId] = list
                    onSuccess(list)
                }
            },
            showLoading = true
        )
    }

    fun getTransferStaffList(
        deptId: String,
        onSuccess: (List<Contact>) -> Unit,
    ) {
        if (_staffCache[deptId] != null) {
            _staffCache[deptId]?.let { onSuccess(it) }
            return
        }
        request(
            action = { staffRepo.getContacts(deptId) },
            onSuccess = { list ->
                if (list != null) {
                    // Same rule as for departments: a null staff list is neither cached nor passed
                    // on.
                    _staffCache[deptId] = list
                    onSuccess(list)
                }
            },
            showLoading = true
        )
    }
}
