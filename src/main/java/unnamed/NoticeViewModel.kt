/*
 * Holds the state of a notice-composing screen: title, content, description, scope type, building
 * and unit options, and the photos to attach. Picked photos go into one shared list that
 * selectedItemsLive republishes after each change. upload sends their file paths through the
 * PhotoUploader, stores the returned ids in selectedIds, then submit sends the form with those ids
 * joined by commas. Building and unit options are requested at construction and again on demand
 * while none are stored.
 */
package unnamed

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.luck.picture.lib.entity.LocalMedia
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.user.ImageUploadItem
import com.rentefen.ticketapp.workspace.NoticeRecord
import com.rentefen.ticketapp.workspace.NoticeScope
import com.rentefen.ticketapp.workspace.NoticeScopeResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.LinkedList

class NoticeViewModel(
    private val repository: NoticeRepository = NoticeRepository()
) : BizViewModel() {

    val noticeRecord = MutableLiveData<NoticeRecord>()
    val description = MutableLiveData<String>()
    //可选的通知范围
    val scopeOptions = MutableLiveData<List<NoticeScope>>()
    val title = MutableLiveData("")
    val content = MutableLiveData("")
    val scopeType = MutableLiveData(1)
    //可选的楼号
    private val buildingsMutable = MutableLiveData<List<NoticeScope>>()
    val buildings: LiveData<List<NoticeScope>> = buildingsMutable
    //可选的单元号
    private val unitsMutable = MutableLiveData<List<NoticeScope>>()
    val units: LiveData<List<NoticeScope>> = unitsMutable

    //图片选择容器
    private val selectedItems = LinkedList<ImageUploadItem>()
    val localMedia = arrayListOf<LocalMedia>()
    /**
     * Wraps the same list object as selectedItems, so each assignment re-emits that one instance
     * rather than a copy.
     */
    val selectedItemsLive = MutableLiveData(selectedItems)
    /**
     * Ids from the last successful upload; doUpload treats a count equal to the number of selected
     * photos as already uploaded.
     */
    var selectedIds = arrayListOf<String>()
    var uploader: PhotoUploader? = null

    init {
        // Starts the scope request at construction with a no-op callback.
        requestNoticeScope()
    }

    /**
     * 更新选中的媒体
     */
    fun addLocalMedia(list: ArrayList<LocalMedia>) {
        list.forEach { media ->
            if (!TextUtils.isEmpty(media.realPath)) {
                val imageUploadItem = ImageUploadItem(localMedia = media)
                if (!selectedItems.contains(imageUploadItem)) {
                    selectedItems.add(imageUploadItem)
                }
            }
        }
        selectedItemsLive.value = selectedItems
    }

    /*
     * 更新选中的媒体
     */
    fun removeItem(localMedia: ImageUploadItem) {
        // Removes only the first equal entry; with no match the list is unchanged but is still
        // republished.
        val item = selectedItems.firstOrNull { it == localMedia }
        item?.let { selectedItems.remove(it) }
        selectedItemsLive.value = selectedItems
    }

    /**
     * 执行上传操作
     */
    fun doUpload(
        progressCallback: (position: Int, progress: Float) -> Unit,
        resultCallback: (position: Int, isSuccessed: Boolean) -> Unit,
        callback: () -> Unit,
    ) {
        //已经上传过了，直接提交
        if (selectedIds.size == selectedItems.size) {
            // Only the counts are compared: 3 ids for 3 photos submits at once, while 2 ids for 3
            // photos uploads all three again.
            submit(callback)
            return
        }

        loadState.value = LoadState.LoadingState()
        // With no uploader set, the loading state stays set and callback is never reached.
        uploader?.upload(
            selectedItems.map {
                // Sends the compressed file when the picker compressed it, otherwise the real
                // path; a null localMedia throws here.
                it.localMedia!!.run { if (isCompressed) compressPath else realPath }
            }.toTypedArray(),
            progressCallback,
            resultCallback
        ) { success, ids ->
            if (success) {
                viewModelScope.launch(Dispatchers.IO) {
                    // The state is posted from an IO coroutine, so loading clears asynchronously
                    // and submit below does not wait for it.
                    loadState.postValue(LoadState.NoneState())
                }
                // Replaces rather than appends, so ids from an earlier upload are dropped.
                selectedIds.clear()
                selectedIds.addAll(ids)
                submit(callback)
            } else {
                viewModelScope.launch(Dispatchers.IO) {
                    loadState.postValue(LoadState.FailedState(message = "请求失败"))
                }
            }
        }
    }

    /**
     * 获取可选通知范围
     */
    fun ensureScopesLoaded(onDataFetched: (Boolean) -> Unit) {
        // A null buildings value means no scope response has been stored yet.
        if (buildingsMutable.value == null) {
            // A null response leaves buildings null, so the next call requests again.
            requestNoticeScope(onDataFetched)
        } else {
            onDataFetched(true)
        }
    }

    /**
     * 重置选中媒体
     */
    fun setSelectedMedia(list: List<LocalMedia>) {
        // Replaces the whole list without the empty-path filter or duplicate check that
        // addLocalMedia applies.
        selectedItems.clear()
        selectedItems.addAll(list.map {
            Logger.e("${it.path}\n${it.realPath}\n${it.originalPath}\n${it.availablePath}")
            ImageUploadItem(localMedia = it)
        })
        selectedItemsLive.value = selectedItems
    }

    /**
     * 获取可选通知范围
     */
    fun requestNoticeScope(onDataFetched: (Boolean) -> Unit = {}) {
        request(
            requestBlock = {
                repository.fetchScopes()
            },
            successBlock = { response: NoticeScopeResp? ->
                response?.let {
                    buildingsMutable.value = it.buildingList
                    unitsMutable.value = it.unitList
                }
                onDataFetched(true)
            },
            onHttpExceptionBlock = { onDataFetched(false) },
            showLoading = true
        )
    }

    /**
     * 发起上传
     */
    fun upload(
        progressCallback: (position: Int, progress: Float) -> Unit = { _, _ -> },
        resultCallback: (position: Int, isSuccessed: Boolean) -> Unit = { _, _ -> },
        callback: () -> Unit,
    ) {
        if (selectedItems.isEmpty()) {
            // With no photos, submits at once with whatever selectedIds currently holds.
            submit(callback)
            return
        }
        doUpload(progressCallback, resultCallback, callback)
    }

    /** Upload with a per-photo result, then submit. */
    fun upload(onUploadResult: (position: Int, isSuccessed: Boolean) -> Unit, onSuccess: () -> Unit) =
        upload(resultCallback = onUploadResult, callback = onSuccess)

    /**
     * 提交通知
     */
    fun submit(callback: () -> Unit) {
        // Every field is read with !!, so description must be set before this runs: unlike title
        // and content, it starts null, and the request block would throw.
        request(
            requestBlock = {
                repository.submitNotice(
                    title = title.value!!,
                    content = content.value!!,
                    description = description.value!!,
                    scopeType = scopeType.value!!,
                    attachmentIds = selectedIds.joinToString(",")
                )
            },
            successBlock = {
                callback()
            },
            showLoading = true
        )
    }
}

/** The method form of [NoticeViewModel.uploader] the page calls. */
fun NoticeViewModel.setUploader(uploader: PhotoUploader?) { this.uploader = uploader }
