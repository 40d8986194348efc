/*
 * Drives the confirm step of a ticket from the activity-shared TicketDetailViewModel, using its
 * ticketData and canFinish LiveData to choose which buttons, status text, remark input and photo
 * grid mode to show. Photos taken through the camera contract go into the view model, and its
 * pictures LiveData feeds both the grid adapter and the selectedMedia list used for previews. The
 * remark text and photo paths are saved as PageData in two places: in the Bundle when instance
 * state is saved, and in a file cache keyed by the view model's cacheKey. setupUi registers its
 * observers and then restores state, preferring Bundle data and reading the file cache only for
 * accepted tickets.
 */
package com.rentefen.ticketapp.ticket

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.entity.LocalMedia
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.baselib.BaseViewModel
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.user.ImageUploadItem
import unnamed.DebugLog
import unnamed.ExternalObjectCache
import unnamed.FragmentTicketDetailsThreeConfirmBinding
import unnamed.GridSpacingItemDecoration
import unnamed.ImageAdapter
import unnamed.ImageConverter
import unnamed.LoadState
import unnamed.PageData
import unnamed.CacheableFragment
import unnamed.PhotoPicker
import unnamed.PhotoUploaderFactory
import unnamed.PhotoUploader
import unnamed.RejectDialog
import unnamed.ScreenMetrics
import unnamed.TakePhotoContract
import unnamed.TicketDetailViewModel
import unnamed.ToastHelper
import unnamed.UserPreferences
import unnamed.bindMaxLengthCounter
import unnamed.setOnClickJob
import java.util.Date
import java.util.LinkedList

class TicketDetailsFragmentThreeConfirm : AbstractBaseFragment<BaseViewModel, FragmentTicketDetailsThreeConfirmBinding>(),
    CacheableFragment<PageData> {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance; lazy
     * because requireActivity only works once the fragment is attached.
     */
    private val ticketViewModel: TicketDetailViewModel by lazy {
        ViewModelProvider(requireActivity())[TicketDetailViewModel::class.java]
    }

    /**
     * An item click opens the picker only when the item has a localMedia and selectedMedia is
     * non-empty. The picker shows every selectedMedia path, starting at the clicked item's index
     * in that list.
     */
    private val imageAdapter: ImageAdapter by lazy {
        ImageAdapter(requireContext(), 3, true).apply {
            setOnItemClickListener {
                val current = it.localMedia
                if (current != null) {
                    if (ticketViewModel.selectedMedia.isNotEmpty()) {
                        val images = ticketViewModel.selectedMedia.map { item ->
                            item.path
                        }
                        PhotoPicker.start(requireActivity()) {
                            setPosition(ticketViewModel.selectedMedia.indexOf(current))
                            setUrls(images)
                        }
                    }
                }
            }

            // The add tile always opens the camera through pickPhotos, and removal is left to the
            // view model.
            setOnAddClickListener{
                pickPhotos()
            }

            setOnRemoveListener { item ->
                ticketViewModel.removeItem(item)
            }
        }
    }

    private val takePictureContract: TakePhotoContract by lazy {
        TakePhotoContract()
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created.
     * A null or empty path, such as from a cancelled capture, returns without adding anything.
     */
    private val takePhotoLauncher : ActivityResultLauncher<Any> = registerForActivityResult(takePictureContract, ActivityResultCallback { path ->
        DebugLog.info("photo path = $path")
        if (TextUtils.isEmpty(path)) {
            return@ActivityResultCallback
        }

        // 创建 LocalMedia
        val localMedia = LocalMedia.generateLocalMedia(requireContext(), path)
        // The id is the capture time in milliseconds.
        localMedia.id = Date().time
        // Every path field points at the captured file and the media is marked compressed, so any
        // reader of these fields gets the same file.
        localMedia.path = path
        localMedia.realPath = path
        localMedia.originalPath = path
        localMedia.compressPath = path
        localMedia.setCompressed(true)

        // Wrapped in a one-element list because addMedia takes a list.
        ticketViewModel.addMedia(mutableListOf(localMedia))
    })

    /**
     * The dialog hands the typed reason to auditTicket with state 2, while the pass button uses
     * state 1 with no reason.
     */
    private val rejectDialog: RejectDialog by lazy{
        RejectDialog(requireActivity()) { reason ->
            auditTicket(2, reason)
        }
    }

    /**
     * Both pass and reject show the same success toast and then ask the view model to refresh the
     * ticket.
     */
    fun auditTicket(
        state: Int,
        reason: String? = null,
        ) {
        ticketViewModel.audit(state, reason) {
            ToastHelper.show("验收成功")
            ticketViewModel.refresh()
        }
    }

    fun pickPhotos() {
        // The contract's input type is Any, so an empty string is passed as a placeholder.
        takePhotoLauncher.launch("")
    }

    /**
     * 处理编辑模式下的图片显示与操作
     */
    private fun handlePictureForEdit() {
        mBinding.emptyPhotos.visibility = View.GONE
        mBinding.photoGrid.visibility = View.VISIBLE
        imageAdapter.setEditable(true)

        // On each pictures emission the adapter items are replaced and selectedMedia is rebuilt in
        // the same order, so preview indexes match grid positions. The !! calls require a non-null
        // list and a localMedia on every item.
        ticketViewModel.pictures.observe(this) {
            imageAdapter.setItems(ticketViewModel.pictures.value !!)
            ticketViewModel.selectedMedia.clear()
            ticketViewModel.selectedMedia.addAll(ticketViewModel.pictures.value !!.map{it.localMedia!!})
            // The tip is formatted with the current photo count; for example, two pictures give
            // the string with 2 filled in.
            mBinding.uploadTip.text = String.format(getString(R.string.upload_photos_maximum_3), ticketViewModel.selectedMedia.size)
        }
    }

    /**
     * 处理仅显示、不可编辑的图片列表
     */
    private fun handlePicturesForDisplayOnly(entity: TicketEntity) {
        imageAdapter.setEditable(false)

        // With a null or empty commitImgList the grid is hidden, the count shows 0, and the
        // adapter and selectedMedia keep their previous contents.
        val images = entity.commitImgList
        if (images == null || images.isEmpty()) {
            mBinding.photoGrid.visibility = View.GONE
            mBinding.emptyPhotos.visibility = View.VISIBLE
            mBinding.uploadTip.text = String.format(getString(R.string.upload_photos_maximum_3), 0)
            return
        }

        // 更新 UI 显示
        mBinding.uploadTip.text = String.format(getString(R.string.upload_photos_maximum_3), images.size)
        mBinding.photoGrid.visibility = View.VISIBLE
        mBinding.emptyPhotos.visibility = View.GONE

        // 更新 Adapter
        val list = LinkedList<ImageUploadItem>()
        // Each server path becomes a LocalMedia whose id is its list index (0, 1, 2, …).
        entity.commitImgList?.forEachIndexed { index, path ->
            val localMedia = LocalMedia().apply {
                id = index.toLong()
                realPath = path
                setPath(path)
            }
            list.add(ImageUploadItem(
                path,
                localMedia = localMedia
            ))
        }
        // selectedMedia mirrors the read-only list so that clicking an image can still open the
        // preview.
        ticketViewModel.selectedMedia.clear()
        ticketViewModel.selectedMedia.addAll(list.map { it.localMedia!! })
        imageAdapter.setItems(list)
    }

    //——————————————————————————实现暂存——————————————————————————

    private fun restore(savedInstanceState: Bundle?) {
        // Bundle data takes priority. Without it, the file cache is read only for accepted tickets
        // and is deleted for any other state. If ticketData has no value yet, nothing is restored
        // and nothing is deleted.
        try {
            var pageData = savedInstanceState?.getSerializable("pageData") as PageData?
            if (pageData == null) {
                val entity = ticketViewModel.ticketData.value
                if (entity != null) {
                    if (entity.ticketState == TicketEntity.statusAccepted) {
                        pageData = restoreFromFile()
                    } else {
                        deleteCache()
                    }
                }
            }
            DebugLog.printObject(pageData)
            // A null pageData is ignored by recoveryPageData. Any exception, including a failed
            // cast, is swallowed, leaving the page unrestored.
            recoveryPageData(pageData)
        }catch (_: Exception) {

        }
    }

    /**
     * Called from both the ticketData and canFinish observers, so the finish button reflects
     * whichever of the two arrives last.
     */
    private fun setupButtonByStatus(entity: TicketEntity) {
        val state = entity.ticketState
        when(state) {
            TicketEntity.statusAccepted, TicketEntity.statusProcessing -> {
                mBinding.btnPass.visibility = View.GONE
                mBinding.btnReject.visibility = View.GONE
                mBinding.statusContainer.visibility = View.GONE

                // Finishing is offered only to the owner, and only while canFinish is true.
                if (entity.isOwner && ticketViewModel.canFinish.value == true) {
                    mBinding.btnFinish.visibility = View.VISIBLE
                    setOnClickJob(mBinding.btnFinish) {
                        // The uploader is installed before submit, and its completion callback
                        // posts a Finish load state.
                        ticketViewModel.setUploader(uploadHelper() {
                            ticketViewModel.loadState.postValue(LoadState.Finish())
                        })
                        // The first two callbacks do nothing. On success the draft cache is
                        // deleted before the activity closes, so the draft is not restored on a
                        // later visit.
                        ticketViewModel.submit({ _, _ -> }, { _, _ -> }) {
                            ToastHelper.show("提交成功")
                            deleteCache()
                            requireActivity().finish()
                        }
                    }
                } else {
                    mBinding.btnFinish.visibility = View.GONE
                }
            }
            TicketEntity.statusAuditing -> {
                mBinding.btnFinish.visibility = View.GONE
                mBinding.statusContainer.visibility = View.GONE
                val user = UserPreferences.currentUser()
                // With no current user this returns early, leaving pass and reject at whatever
                // visibility they had before.
                if (user == null) {
                    return
                }
                // Only a supervisor of the ticket's department gets the pass and reject actions.
                if (user.isSupervisorInDept(entity.deptId)) {
                    mBinding.btnPass.visibility = View.VISIBLE
                    mBinding.btnReject.visibility = View.VISIBLE
                    mBinding.btnPass.setOnClickListener {
                        auditTicket(1, null)
                    }

                    mBinding.btnReject.setOnClickListener {
                        rejectDialog.show()
                    }
                } else {//用户非部门主管
                    mBinding.btnPass.visibility = View.GONE
                    mBinding.btnReject.visibility = View.GONE
                }
            }
            TicketEntity.statusPass, TicketEntity.statusFailed -> { //通过或不通过
                mBinding.btnFinish.visibility = View.GONE
                mBinding.btnPass.visibility = View.GONE
                mBinding.btnReject.visibility = View.GONE
                mBinding.statusContainer.visibility = View.VISIBLE
                // For example, a failed ticket with failRemark "x" shows "不通过, 原因：x" followed by a
                // newline; the newline is appended in both cases.
                val statusText = buildString {
                    when(entity.ticketState) {
                        TicketEntity.statusPass -> {
                            append("已通过")
                        }
                        TicketEntity.statusFailed -> {
                            append("不通过")
                            if (!TextUtils.isEmpty(entity.failRemark)) {
                                append(", 原因：")
                                append(entity.failRemark)
                            }
                        }
                    }
                    append("\n")
                }
                mBinding.statusText.text = statusText
            }
            else -> {
                mBinding.statusContainer.visibility = View.GONE
                mBinding.btnFinish.visibility = View.GONE
                mBinding.btnPass.visibility = View.GONE
                mBinding.btnReject.visibility = View.GONE
            }
        }
    }

    /**
     * 根据工单状态更新 UI（图片网格 + 按钮状态）
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateUiByData(entity: TicketEntity) {

        setupButtonByStatus(entity)

        mBinding.apply {
            // === 1. 判断是否可编辑 ===
            val isOwner = entity.isOwner
            // The remark is editable only for the owner while the ticket is accepted or
            // processing; otherwise it is shown read-only.
            val isEditable = isOwner && (entity.ticketState == TicketEntity.statusAccepted || entity.ticketState == TicketEntity.statusProcessing)

            if (isEditable) {
                tvCount.visibility = View.VISIBLE
                remarkInput.apply {
                    isEnabled = true
                    // The input is capped at 100 characters, and the counter view tracks that
                    // limit.
                    filters = arrayOf(InputFilter.LengthFilter(100))
                    remarkInput.bindMaxLengthCounter(tvCount)

                    addTextChangedListener(object: TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }
                        // Each edit stores the trimmed text in remarkData, which is where the
                        // remark is read from.
                        override fun afterTextChanged(editable: Editable?) {
                            editable?.let {
                                ticketViewModel.remarkData.value = it.toString().trim()
                            }
                        }
                    })
                }
            } else {
                tvCount.visibility = View.GONE
                remarkInput.apply {
                    hint = ""
                    isEnabled = false
                    // The read-only view falls back to "无" when completeRemark is null or empty.
                    setText(entity.completeRemark?.takeIf { !TextUtils.isEmpty(it) } ?: "无")
                }
            }

            // === 3. 设置图片 RecyclerView ===
            if (photoGrid.adapter == null) {
                photoGrid.apply {
                    setHasFixedSize(true)
                    layoutManager = GridLayoutManager(requireActivity(), 3)
                    adapter = imageAdapter

                    val spacing = ScreenMetrics.dp2px(16)
                    addItemDecoration(GridSpacingItemDecoration(
                        spanCount = 3,
                        spacing = spacing,
                        includeEdge = true
                    ))
                }
            }

            // === 4. 根据状态显示图片 ===
            val shouldHandleEditMode = isOwner && (entity.ticketState == TicketEntity.statusAwait || entity.ticketState == TicketEntity.statusAccepted)
            if (shouldHandleEditMode) {
                handlePictureForEdit()
            }       else {
                handlePicturesForDisplayOnly(entity)
            }
        }
    }

    private fun uploadHelper(onDone: () -> Unit): PhotoUploader {
        return PhotoUploaderFactory(onDone).create(requireActivity())
    }

    /**
     * The key is the class's simple name followed by cacheKey; for example, cacheKey "42" gives
     * "TicketDetailsFragmentThreeConfirm42".
     */
    override fun deleteCache() {
        ExternalObjectCache.clearCache(requireContext(), getPageKey(ticketViewModel.cacheKey.value))
    }

    /**
     * Writes the same PageData shape that onSaveInstanceState puts in the Bundle: trimmed remark
     * plus picture paths.
     */
    override fun doCacheData() {
        val pageData = PageData(mBinding.remarkInput.text.toString().trim(), images = ImageConverter.toPaths(ticketViewModel.pictures.value))
        ExternalObjectCache.saveData(requireContext(), getPageKey(ticketViewModel.cacheKey.value), pageData)
    }

    override fun getPageKey(uniqueKey: String?): String {
        return TicketDetailsFragmentThreeConfirm::class.java.simpleName + uniqueKey.orEmpty()
    }

    /**
     * Returns true when the trimmed remark has text or pictures holds at least one item; a null
     * pictures value counts as empty.
     */
    override fun hasCacheToBeSave(): Boolean {
        return mBinding.remarkInput.text.toString().trim().isNotEmpty() || ticketViewModel.pictures.value?.isNotEmpty() == true
    }

    override fun layoutId(): Int {
        return R.layout.fragment_ticket_details_three_confirm
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val pageData = PageData(mBinding.remarkInput.text.toString().trim(), images = ImageConverter.toPaths(ticketViewModel.pictures.value))
        outState.putSerializable("pageData", pageData)
    }

    override fun restoreFromFile(): PageData? {
        // A cached object of another type makes this cast throw, and restore catches that.
        return ExternalObjectCache.recoverData(requireContext(), getPageKey(ticketViewModel.cacheKey.value)) as PageData?
    }

    override fun setupUi(savedInstanceState: Bundle?) {

        // Both observers use the activity as lifecycle owner, so they follow the activity's
        // lifecycle rather than this fragment's.
        ticketViewModel.ticketData.observe(requireActivity()) {
            updateUiByData(it)
        }

        ticketViewModel.canFinish.observe(requireActivity()) {
            val entity = ticketViewModel.ticketData.value
            if (entity != null) {
                setupButtonByStatus(entity)
            }
        }

        // Runs after the observers are registered, so restored pictures flow through the same
        // observers as live edits.
        restore(savedInstanceState)
    }

    override fun recoveryPageData(pageData: PageData?) {
        pageData ?: return
        mBinding.apply {
            // setText reaches remarkData only if updateUiByData has already attached the text
            // watcher.
            pageData.text?.let {
                remarkInput.setText(it)
            }

            pageData.images?.let {
                // The stored paths are turned back into media and set on the view model, and the
                // pictures observer then refreshes the grid.
                ticketViewModel.setMedia(ImageConverter.fromPaths(requireContext(), it))
            }
        }
    }
}
