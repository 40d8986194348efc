/*
 * Holds the state of one ticket's detail screen and drives its server calls: loading the ticket
 * with its sub-tickets, logistics and assistants, punching in by scan, photo or remark, auditing,
 * and submitting a check-in with photos. Every network call goes through the inherited request
 * helper into TicketRepository, and the results land in LiveData fields that the pages observe,
 * many of them under alias getters. Photos collect in uploadItems, which uploadItemsLive wraps, so
 * each change edits that list in place and posts the same instance again. A check-in first sends
 * the picked files through the PhotoUploader given to setUploader, copies the returned paths into
 * selectedPaths, and then submits them joined by commas. ticketId must be set before any load, and
 * ticketDetail must be loaded before the punch, patrol and audit calls, which read it with !!.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.R
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.rentefen.ticketapp.App
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.ticket.LogisticEntity
import com.rentefen.ticketapp.ticket.MaintainItemEntity
import com.rentefen.ticketapp.ticket.PatrolEntity
import com.rentefen.ticketapp.ticket.SubTicketEntity
import com.rentefen.ticketapp.ticket.TicketEntity
import com.rentefen.ticketapp.user.ImageUploadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedList

class TicketDetailViewModel : BizViewModel() {

    init {
        // title value: created but not kept
        MutableLiveData("工单明细")
    }

    val remark = MutableLiveData("")
    val submitEnabled = MutableLiveData(true)
    val selectedIndex = MutableLiveData(-1)
    val ticketId = MutableLiveData<String>()

    val ticketDetail = MutableLiveData<TicketEntity>()
    val patrolItems = MutableLiveData<ArrayList<PatrolEntity>>()
    val maintainItems = MutableLiveData<List<MaintainItemEntity>>()

    /**
     * The list behind uploadItemsLive; setPhotos, addPhotos, removePhoto and setMedia change it in
     * place and then post it, so observers receive the same list object each time.
     */
    val uploadItems = LinkedList<ImageUploadItem>()
    val localMedia = ArrayList<LocalMedia>()
    val uploadItemsLive = MutableLiveData(uploadItems)
    var photoUploader: PhotoUploader? = null

    val ticketRepository = TicketRepository()
    /**
     * Paths returned by the last successful upload; submit joins them with commas, so an empty
     * list sends an empty string.
     */
    val selectedPaths = ArrayList<String>()


    val subTickets = MutableLiveData<List<SubTicketEntity>>()

    val logistics = MutableLiveData<List<LogisticEntity>>()


    val contacts = MutableLiveData<List<Contact>>()

    /**
     * Reads ticketId and remark with !!; remark starts as "", so ticketId is the one that must be
     * set first. The callback runs only on success.
     */
    fun submit(onSuccess: () -> Unit) {
        request(loading = {
            ticketRepository.submitCheckIn(ticketId.value!!, selectedPaths.joinToString(","), remark.value!!)
        }, onSuccess = {
            onSuccess()
        }, dialog = true)
    }

    /**
     * The callback gets whatever punchCard returns; on failure the error is only logged and the
     * callback is not called.
     */
    fun punch(placeId: String, deviceId: String,onSuccess: (String?) -> Unit) {
        request(loading = {
            ticketRepository.punchCard(ticketDetail.value!!.ticketId, placeId, deviceId)
        }, onSuccess = {
            onSuccess(it)
        }, onFailed = {
            AppLogger.logEvent("扫码打卡失败-5，网络或服务异常：${it.message}")
        }, dialog = true)
    }

    /**
     * Replaces every item, keeping entries even when their realPath is empty, unlike addPhotos.
     */
    fun setPhotos(list: List<LocalMedia>) {
        uploadItems.clear()
        uploadItems.addAll(list.map { item ->
            DebugLog.log("${item.path}\n${item.realPath}\n${item.originalPath}\n${item.availablePath}")
            ImageUploadItem(localMedia = item)
        })
        uploadItemsLive.postValue(uploadItems)
    }

    /**
     * For product 1, 11 or 12, submitting is enabled only when no patrol item has sign 1, e.g.
     * signs [0, 1] give false and [0, 0] give true; an unset or empty patrolItems gives true. Only
     * data.product is read here; the items come from patrolItems, not from data. Other products
     * are always enabled.
     */
    fun updateSubmitEnabled(data: TicketEntity) {
        submitEnabled.value = if (data.product == 1 || data.product == 11 || data.product ==
                12
        ) {
            val list = patrolItems.value
            if (list.isNullOrEmpty()) {
                true
            } else {
                list.firstOrNull { it.sign == 1 } == null
            }
        } else {
            true
        }
    }

    fun uploadPhotos(
        progressCallback: (Int, Float) -> Unit,
        resultCallback: (Int, Boolean) -> Unit,
        callback: () -> Unit
    ) {
        // With no photos the upload step is skipped and the check-in is submitted straight away;
        // otherwise doUpload submits once the upload has finished.
        if (uploadItems.isEmpty()) {
            submit(callback)
        } else {
            loadState.postValue(LoadingState.Loading())
            doUpload(progressCallback, resultCallback, callback)
        }
    }

    /**
     * Sends a single uploaded image path with a null remark; the callback gets imagePath back, not
     * the server response.
     */
    fun submitPatrolPhoto(
        placeId: String,
        deviceId: String,
        imagePath: String,
        onSuccess: (String?) -> Unit
    ) {
        request(loading = {
            ticketRepository.addPatrolEntry(
                ticketDetail.value!!.ticketId, placeId, deviceId, null, arrayOf(imagePath)
            )
        }, onSuccess = {
            onSuccess(imagePath)
        }, onFailed = {
            AppLogger.logEvent("拍照打卡失败-4，图片打卡提交失败 -> $imagePath , -> ${it.message}")
        }, dialog = true)
    }

    /**
     * A null path does nothing, and no callback is called. Per-file progress is ignored; a
     * per-file failure shows a toast and a log entry. The final callback submits the first
     * returned path on success, or calls onSuccess(null) on failure. loadState.value is set
     * directly here, so this must be called on the main thread.
     */
    fun addPatrolPhoto(
        placeId: String,
        deviceId: String,
        path: String?,
        onSuccess: (String?) -> Unit
    ) {
        path?.let {
            loadState.value = LoadingState.Loading()
            photoUploader?.upload(arrayOf(it), { index, progress ->

            }, { index, isSuccess ->
                if (isSuccess.not()) {
                    // Loading is cleared on both failure paths, so the spinner does not stay up.
                    viewModelScope.launch(Dispatchers.Main) {
                        loadState.postValue(LoadingState.Done())
                    }

                    App.instance.getString(R.string.photo_upload_failed_pls_retry).showToast()
                    AppLogger.logEvent("拍照打卡失败-2，照片上传失败 -> $it")
                }
            }) { isSuccess, localPaths ->
                viewModelScope.launch(Dispatchers.Main) {
                    loadState.postValue(LoadingState.Done())
                }
                if (isSuccess) {
                    submitPatrolPhoto(placeId, deviceId, localPaths.first(), onSuccess)
                } else {
                    AppLogger.logEvent("拍照打卡失败-3，照片上传失败 -> $it")
                    onSuccess(null)
                }
            }
        }
    }

    fun addPatrolRemark(
        placeId: String,
        deviceId: String,
        remark: String,
        onSuccess: (String?) -> Unit
    ) {
        request(loading = {
            ticketRepository.addPatrolEntry(
                ticketDetail.value!!.ticketId, placeId, deviceId, remark, null
            )
        }, onSuccess = {
            onSuccess(it)
        }, dialog = true)
    }

    /**
     * Appends items and skips any whose realPath is null or empty, since TextUtils.isEmpty treats
     * both as empty.
     */
    fun addPhotos(list: List<LocalMedia>) {
        for (item in list) {
            DebugLog.log(item.realPath)
            if (!TextUtils.isEmpty(item.realPath)) {
                val uploadItem = ImageUploadItem(localMedia = item)
                uploadItems.add(uploadItem)
            }
        }

        uploadItemsLive.postValue(uploadItems)
    }

    fun audit(status: Int, opinion: String?, onSuccess: () -> Unit) {
        request(loading = {
            ticketRepository.auditTicket(ticketDetail.value!!.ticketId, status, opinion)
        }, onSuccess = {
            onSuccess()
        }, dialog = true)
    }

    /**
     * When no item matches, remove(null) leaves the list unchanged, but it is still posted.
     */
    fun removePhoto(localMedia: ImageUploadItem) {
        val item = uploadItems.firstOrNull { it == localMedia }
        uploadItems.remove(item)
        uploadItemsLive.postValue(uploadItems)
    }

    // 上传图片
    fun doUpload(
        progressCallback: (Int, Float) -> Unit,
        resultCallback: (Int, Boolean) -> Unit,
        callback: () -> Unit
    ) {
        // Runs only when an uploader has been set.
        photoUploader?.apply {
            // Uses compressPath for compressed media and realPath otherwise; each item must hold
            // localMedia, as the items built by setPhotos and addPhotos do.
            val imagePaths = uploadItems.map { item ->
                item.localMedia!!.run { if (isCompressed) compressPath else realPath }
            }.toTypedArray()

            // Per-file results are ignored. On success the returned paths replace selectedPaths
            // and the check-in is submitted; on failure the callback runs without submitting, so
            // the caller gets the same completion either way.
            upload(imagePaths, progressCallback, { _, _ ->

            }) { success, list ->
                viewModelScope.launch(Dispatchers.Main) {
                    loadState.value = LoadingState.Done()
                }
                if (success) {
                    selectedPaths.clear()
                    selectedPaths.addAll(list)
                    submit(callback)
                } else {
                    callback()
                }
            }
        }
    }

    fun loadSubTickets() {
        // Does nothing while ticketId is unset; the same holds for loadAssistants and
        // loadLogisticsList.
        ticketId.value?.let {
            request(
                loading = {
                    ticketRepository.getSubTickets(it)
                },
                onSuccess = {
                    DebugLog.logObject(it)
                    subTickets.value = it
                }
            )
        }
    }

    /**
     * A null result keeps the previous ticketDetail. onSuccess runs after either success or
     * failure, which lets it end a pull-to-refresh, but it never runs when ticketId is unset.
     */
    fun loadTicketDetails(onSuccess: () -> Unit = {}) {
        ticketId.value?.let {
            request(loading = {
                ticketRepository.getTicketDetail(it)
            }, onSuccess = {
                it?.let {
                    ticketDetail.value = it
                }
                onSuccess()
            }, onFailed = {
                onSuccess()
            })
        }

        // These three loads start at once and do not wait for the detail request.
        loadLogisticsList()

        loadSubTickets()

        loadAssistants()
    }

    fun loadAssistants() {
        ticketId.value?.let { id ->
            request(loading = {
                ticketRepository.getAssistants(id)
            }, onSuccess = {
                contacts.value = it
            })
        }
    }

    fun loadLogisticsList() {
        ticketId.value?.let { id ->
            request(loading = {
                ticketRepository.getLogisticsList(id)
            }, onSuccess = {
                logistics.value = it
            })
        }
    }

    /**
     * Ignores every event.
     */
    override fun handleEvent(event: ViewEvent) {

    }


    // The pages' names for the same state.
    val ticket get() = ticketDetail
    val ticketData: MutableLiveData<TicketEntity> get() = ticketDetail
    val patrolList get() = patrolItems
    /**
     * canFinish and allPunched are both submitEnabled, so they always hold the same value.
     */
    val canFinish get() = submitEnabled
    val allPunched get() = submitEnabled
    val remarkData get() = remark
    val pictures get() = uploadItemsLive
    val selectedMedia get() = localMedia
    val logs get() = logistics
    val assistants get() = contacts
    /**
     * cacheKey is the ticketId LiveData itself.
     */
    val cacheKey get() = ticketId

    /** Page of the detail pager; the pages move it. */
    val currentPage = MutableLiveData(0)

    private var actionViewModel: TicketActionViewModel? = null

    fun bindActionViewModel(viewModel: TicketActionViewModel) {
        actionViewModel = viewModel
    }

    /**
     * Only recomputes submitEnabled; data is not stored in ticketDetail.
     */
    fun updateTicket(data: TicketEntity) = updateSubmitEnabled(data)

    fun reload() = loadTicketDetails()

    fun refresh() = loadTicketDetails()

    /**
     * done runs once the detail request ends.
     */
    fun onRefresh(done: () -> Unit = {}) = loadTicketDetails(done)

    /** Assistants were added on the server: reload them from there. */
    fun submitAssistants() = loadAssistants()

    fun setUploader(uploader: PhotoUploader) {
        photoUploader = uploader
    }

    /**
     * This three-callback overload uploads any photos first, unlike the one-argument submit, which
     * posts selectedPaths as they are.
     */
    fun submit(progressCallback: (Int, Float) -> Unit, resultCallback: (Int, Boolean) -> Unit, callback: () -> Unit) =
        uploadPhotos(progressCallback, resultCallback, callback)

    fun addMedia(list: List<LocalMedia>) = addPhotos(list)

    fun removeItem(item: ImageUploadItem) = removePhoto(item)

    /**
     * Takes the items as they are, with no realPath filtering.
     */
    fun setMedia(list: List<ImageUploadItem>) {
        uploadItems.clear()
        uploadItems.addAll(list)
        uploadItemsLive.postValue(uploadItems)
    }

    /** Punch at a scanned place or device; the callback gets the spot name, or null. */
    fun punchByScan(placeId: String?, deviceId: String?, onDone: (String?) -> Unit) {
        // Same request as punch, but it passes nullable ids straight to punchCard.
        request(loading = {
            ticketRepository.punchCard(ticketDetail.value!!.ticketId, placeId, deviceId)
        }, onSuccess = {
            onDone(it)
        }, onFailed = {
            AppLogger.logEvent("扫码打卡失败-5，网络或服务异常：${it.message}")
        }, dialog = true)
    }

    /**
     * Null ids become empty strings through orEmpty before upload.
     */
    fun uploadPunchPhoto(placeId: String?, deviceId: String?, path: String?, onDone: (String?) -> Unit) =
        addPatrolPhoto(placeId.orEmpty(), deviceId.orEmpty(), path, onDone)

    fun saveRemark(placeId: String?, deviceId: String?, remark: String, onDone: (String?) -> Unit) =
        addPatrolRemark(placeId.orEmpty(), deviceId.orEmpty(), remark, onDone)
}
