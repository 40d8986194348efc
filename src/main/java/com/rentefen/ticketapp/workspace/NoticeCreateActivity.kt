/*
 * Lets the user compose a notice with a title, body text, a send scope of buildings or units, and
 * at most one image, then submits it through the view model's upload call. An existing record
 * passed in the intent under "notice" prefills the form once scopes have loaded. Otherwise the
 * form is restored from saved instance state, or else from a draft kept by ExternalObjectCache. On
 * back, a dialog offers to save or drop that draft when any field has content. The view model's
 * selectedItemsLive drives the media grid and the localMedia list that preview and picker share.
 */
package com.rentefen.ticketapp.workspace

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.data.SelectableEntity
import com.rentefen.ticketapp.user.ImageUploadItem
import java.util.Calendar
import java.util.Date
import java.util.LinkedList
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppDispatchers
import unnamed.DebugLog
import unnamed.DraftDialog
import unnamed.ExternalObjectCache
import unnamed.GridSpacingItemDecoration
import unnamed.ImageCompressEngine
import unnamed.ImageEngineFactory
import unnamed.LoadState
import unnamed.MediaAdapter
import unnamed.MediaConverter
import unnamed.NoticeCreateBinding
import unnamed.NoticeViewModel
import unnamed.CacheableFragment
import unnamed.PageData
import unnamed.PhotoUploader
import unnamed.ScopeDialog
import unnamed.ScopeHelper
import unnamed.ScreenMetrics
import unnamed.setUploader
import unnamed.TextInputUtils
import unnamed.PhotoUploaderFactory
import unnamed.toastSuccess
import unnamed.showToast

/**
 * Implements CacheableFragment so the draft cache hooks (load, apply, save, delete, key) run
 * against this screen's form.
 */
class NoticeCreateActivity : BizBaseActivity<NoticeViewModel, NoticeCreateBinding>(),
    CacheableFragment<PageData> {

    /**
     * Set in initMediaList; it stays null until then, so the earlier `?.` calls are skipped.
     */
    private var mediaAdapter: MediaAdapter? = null

    /**
     * Lazy so the selector is only created when preview or gallery is first opened.
     */
    private val pictureSelector by lazy { PictureSelector.create(this) }
    private val scopeHelper by lazy { ScopeHelper() }
    private val calendar = Calendar.getInstance()
    /**
     * Built on the first scope click and reused, so the dialog keeps its choices across openings.
     */
    private var scopeDialog: ScopeDialog<NoticeScope>? = null

    override fun layoutId() = R.layout.activity_notice_create

    /**
     * When the draft dialog is shown, the back press is consumed here; the dialog's buttons finish
     * the activity later.
     */
    override fun onBackPressed() {
        if (showSaveDraftDialog()) return
        super.onBackPressed()
    }

    /**
     * readIntentExtras runs before restorePageData so that a record in the intent is in
     * noticeRecord first, which makes the restore step skip.
     */
    override fun setupUi(savedInstanceState: Bundle?) {
        calendar.time = Date()
        readIntentExtras()
        observeSelectedMedia()
        restorePageData(savedInstanceState)
    }

    /**
     * The form is saved under "pageData", the same key restorePageData reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable("pageData", getPageData())
    }

    /**
     * Title and content are trimmed, and media are stored as URLs, so the snapshot can go into a
     * Bundle or the draft cache.
     */
    private fun getPageData(): PageData {
        return PageData(
            mViewModel.scopeOptions.value,
            mBinding.etTitle.text.toString().trim(),
            mBinding.etNoticeText.text.toString().trim(),
            MediaConverter.toSavedUrls(mViewModel.selectedItemsLive.value)
        )
    }

    /**
     * Editing an existing record takes priority, so neither saved state nor a draft overwrites it.
     */
    private fun restorePageData(savedInstanceState: Bundle?) {
        if (mViewModel.noticeRecord.value != null) return

        try {
            // Saved instance state wins, and the cached draft is the fallback; any exception from
            // either is swallowed, leaving the form empty.
            val saved = savedInstanceState?.get("pageData") as PageData? ?: loadCachedPageData()
            DebugLog.log(saved)
            applyPageData(saved)
        } catch (e: Exception) {
            // silently ignore
        }
    }

    /**
     * Reads the draft stored by doCacheData under the same page key.
     */
    override fun loadCachedPageData(): PageData? {
        return ExternalObjectCache.recoverData(this, getPageKey()) as PageData?
    }

    /**
     * Each field is applied only if present, so a partial draft leaves the other inputs untouched.
     */
    override fun applyPageData(pageData: PageData?) {
        pageData?.let { data ->
            data.title?.let { mBinding.etTitle.setText(it) }
            data.content?.let { mBinding.etNoticeText.setText(it) }
            // The scope label is built from place names and description from place ids; for
            // example, ids "a","b" give description "a,b".
            data.scopes?.let { scopes ->
                mViewModel.scopeOptions.value = scopes
                mBinding.scopeItem.titleText = scopes.joinToString(",") { it.placeName }
                mViewModel.description.value = scopes.joinToString(",") { it.placeId }
            }
            // Setting the selection triggers observeSelectedMedia, which refreshes the grid and
            // localMedia.
            data.fileUrls?.let {
                mViewModel.setSelectedMedia(MediaConverter.toUploadItems(this, it))
            }
        }
    }

    /**
     * The key argument is ignored, so every instance of this screen shares one draft slot named
     * after the class.
     */
    override fun getPageKey(key: String?): String = javaClass.simpleName

    /**
     * On each selection change, the grid and localMedia are rebuilt from selectedItemsLive.
     */
    private fun observeSelectedMedia() {
        mViewModel.selectedItemsLive.observe(this) {
            mediaAdapter?.setItems(mViewModel.selectedItemsLive.value!!)
            mViewModel.localMedia.clear()
            // Every item must carry a localMedia, or the `!!` throws here.
            mViewModel.localMedia.addAll(mViewModel.selectedItemsLive.value!!.map { item -> item.localMedia!! })
        }
    }

    /**
     * Besides reading the record, this wires the title bar, scope picker, media grid and submit
     * button.
     */
    private fun readIntentExtras() {
        val noticeRecord = intent.getSerializableExtra("notice") as? NoticeRecord
        if (noticeRecord != null) {
            mViewModel.noticeRecord.value = noticeRecord
            // The form is filled only after the building and unit lists are loaded, because
            // fillFromRecord filters them by the record's place ids.
            mViewModel.ensureScopesLoaded { loaded ->
                if (loaded) {
                    fillFromRecord(noticeRecord)
                }
            }
        }

        mBinding.titleBar.setOnBackClick { onBackPressed() }
        mBinding.titleBar.menuText = "发送历史"
        mBinding.titleBar.setOnMenuClick {
            startActivity(Intent(this, NoticeRecordListActivity::class.java))
        }

        // The dialog opens only after scopes load and both buildings and units are non-null;
        // otherwise the click does nothing.
        mBinding.scopeItem.setOnClickListener {
            mViewModel.ensureScopesLoaded { loaded ->
                if (!loaded) return@ensureScopesLoaded
                val buildings = mViewModel.buildings.value ?: return@ensureScopesLoaded
                val units = mViewModel.units.value ?: return@ensureScopesLoaded

                // Each place maps to a SelectableEntity whose id and string value are its placeId
                // and whose data is the place itself.
                if (scopeDialog == null) {
                    scopeDialog = ScopeDialog(
                        this@NoticeCreateActivity,
                        buildings.map { SelectableEntity(it.placeId, it.placeName, it.hashCode(), it.placeId, it, false) },
                        units.map { SelectableEntity(it.placeId, it.placeName, it.hashCode(), it.placeId, it, false) }
                    ).apply {
                        setOnSelected { type, items ->
                            mBinding.scopeItem.titleText = items.joinToString(",") { it.text }
                            mViewModel.scopeType.value = type
                            mViewModel.scopeOptions.value = items.map { it.data }
                            // Each chosen item needs a non-null stringValue; the ids joined by
                            // commas become the description sent with the notice.
                            mViewModel.description.value = items.joinToString(",") { it.stringValue!! }
                        }
                    }
                }
                scopeDialog?.show()
            }
        }

        initMediaList()
        mBinding.btnSubmit.setOnClickListener { submit() }
    }

    /**
     * The record's placeType picks the list: 1 filters buildings, anything else filters units.
     * With places ["b2"] and placeType 1, only building b2 is kept.
     */
    private fun fillFromRecord(record: NoticeRecord) {
        mBinding.tvEmpty.visibility = View.GONE
        mBinding.etTitle.setText(record.title)
        mBinding.etNoticeText.setText(record.content)

        mViewModel.scopeType.value = record.placeType
        // If the chosen list is not loaded, the scope is empty and submit will reject it.
        val scopes = if (record.placeType == 1) {
            mViewModel.buildings.value?.filter { record.places.contains(it.placeId) } ?: emptyList()
        } else {
            mViewModel.units.value?.filter { record.places.contains(it.placeId) } ?: emptyList()
        }
        mViewModel.scopeOptions.value = scopes
        mViewModel.description.value = scopes.joinToString(",") { it.placeId }

        mBinding.scopeItem.titleText = mViewModel.scopeOptions.value?.joinToString(",") { it.placeName }

        // A record's remote file is tracked in selectedIds and shown as an HTTP-backed LocalMedia,
        // which the preview's media list holds too.
        record.fileUrl?.let { url ->
            mViewModel.selectedIds.add(url)
            mViewModel.localMedia.add(LocalMedia.generateHttpAsLocalMedia(url))
            // The grid is set directly with a one-item list, not through selectedItemsLive, so the
            // record's file does not go through the selection.
            mediaAdapter?.setItems(LinkedList<ImageUploadItem>().also { list ->
                list.add(ImageUploadItem(url, localMedia = LocalMedia.generateHttpAsLocalMedia(url)))
            })
        }
    }

    /**
     * Sets a three-column grid with 24 dp spacing; the adapter's preview, add and remove callbacks
     * all go through the view model.
     */
    private fun initMediaList() {
        mBinding.rvMedia.apply {
            layoutManager = GridLayoutManager(this@NoticeCreateActivity, 3)
            val adapter = MediaAdapter(this@NoticeCreateActivity, 1, true).apply {
                // The preview starts at this item's position in localMedia; indexOf gives -1 if
                // the item is not in that list.
                setOnPreview { item ->
                    pictureSelector.openPreview()
                        .setSelectorUIStyle(selectorStyle)
                        .setImageEngine(ImageEngineFactory.create())
                        .startActivityPreview(
                            mViewModel.localMedia.indexOf(item.localMedia),
                            false,
                            mViewModel.localMedia
                        )
                }
                setOnAddClick { openGallery() }
                setOnItemClick {
                    // A click removes the clicked item. While selectedIds holds a record's file or
                    // earlier uploaded ids, it also clears that set, and the list is shown again
                    // from the selection, without the record's file.
                    if (mViewModel.selectedIds.isNotEmpty()) {
                        mViewModel.selectedIds.clear()
                        mViewModel.removeItem(it)
                    } else {
                        mViewModel.removeItem(it)
                    }
                }
            }
            mediaAdapter = adapter
            this.adapter = adapter
            addItemDecoration(GridSpacingItemDecoration(3, ScreenMetrics.dp(24), false))
        }
    }

    /**
     * Checks run in order (scope, title, body), and only the first failure is shown.
     */
    private fun submit() {
        // A null or empty scope is rejected here.
        if (mViewModel.scopeOptions.value.isNullOrEmpty()) {
            TextInputUtils.showMessage(this, "请选择发送范围")
            return
        }
        if (mBinding.etTitle.text.isBlank()) {
            TextInputUtils.showMessage(this, "请填写公告标题")
            return
        }
        if (mBinding.etNoticeText.text.isBlank()) {
            TextInputUtils.showMessage(this, "请填写公告内容")
            return
        }

        // These values are written before upload runs, so the upload works with the trimmed text.
        mViewModel.title.value = mBinding.etTitle.text.toString().trim()
        mViewModel.content.value = mBinding.etNoticeText.text.toString().trim()

        // The uploader must be installed before upload is called; its callback resets loadState to
        // none.
        mViewModel.setUploader(createUploader {
            mViewModel.loadState.postValue(LoadState.NoneState())
        })

        // A failed upload resets loadState off the main thread and shows a retry toast. A
        // successful one drops the draft, shows a success toast and closes the screen.
        mViewModel.upload(onUploadResult = { _, success ->
            if (!success) {
                lifecycleScope.launch(AppDispatchers.io()) {
                    mViewModel.loadState.postValue(LoadState.NoneState())
                }
                getString(R.string.photo_upload_failed_pls_retry).showToast()
            }
        }, onSuccess = {
            deleteCache()
            "公告发送成功".toastSuccess()
            this@NoticeCreateActivity.finish()
        })
    }

    /**
     * The current selection is passed in so the picker shows it as already chosen; with a maximum
     * of one, extra picks are masked.
     */
    private fun openGallery() {
        val selectedItems = mViewModel.selectedItemsLive.value!!

        pictureSelector
            .openGallery(SelectMimeType.TYPE_IMAGE)
            .setMaxSelectNum(1)
            .setSelectedData(selectedItems.map { it.localMedia })
            .isDisplayCamera(false)
            .isMaxSelectEnabledMask(true)
            .isPreviewImage(true)
            .setSandboxFileEngine(UriToFileTransformEngine { context, srcPath, mimeType, call ->
                call?.onCallback(srcPath, SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType))
            })
            .setImageEngine(ImageEngineFactory.create())
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // A null result is ignored, and a non-null one goes to addLocalMedia, which
                // updates the selection the grid observes.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result == null) return
                    mViewModel.addLocalMedia(result)
                }

                override fun onCancel() = Unit
            })
    }

    /**
     * Lazy because it reads theme colours from this activity's context, which are only available
     * once it is created.
     */
    private val pictureSelectorStyle by lazy {
        PictureSelectorStyle().apply {
            bottomBarStyle = BottomNavBarStyle().apply {
                setBottomSelectNumResources(R.drawable.me_picture_num_selected)
                bottomPreviewSelectTextColor = ContextCompat.getColor(this@NoticeCreateActivity, com.tencent.qcloud.tuicore.R.color.theme_blue)
            }
            selectMainStyle = SelectMainStyle().apply {
                selectTextColor = ContextCompat.getColor(this@NoticeCreateActivity, com.tencent.qcloud.tuicore.R.color.theme_blue)
                previewSelectTextColor = ContextCompat.getColor(this@NoticeCreateActivity, com.tencent.qcloud.tuicore.R.color.theme_blue)
            }
        }
    }

    private val selectorStyle get() = pictureSelectorStyle

    /**
     * The callback is passed to the factory, which builds an uploader bound to this activity.
     */
    private fun createUploader(updateCallback: () -> Unit): PhotoUploader {
        return PhotoUploaderFactory(updateCallback).create(this)
    }

    /**
     * Returns true when it has shown the dialog, and false, letting back proceed, when
     * hasCacheToBeSave finds every field empty.
     */
    private fun showSaveDraftDialog(): Boolean {
        // Both buttons finish after a 150 ms delay on the main dispatcher; the left one deletes
        // the draft and the right one saves it first.
        if (hasCacheToBeSave()) return false

        val dialog = DraftDialog(
            content = "保存草稿吗？",
            onLeftClick = { v ->
                deleteCache()
                launch {
                    withContext(AppDispatchers.main()) { delay(150) }
                    finish()
                }
            },
            onRightClick = { v ->
                doCacheData()
                launch {
                    withContext(AppDispatchers.main()) { delay(150) }
                    finish()
                }
            },
            leftText = "不保存",
            rightText = "保存",
            context = this
        )
        dialog.show()
        return true
    }

    /**
     * True only when body, title, description and selection are all empty or absent; any one
     * filled makes it false.
     */
    override fun hasCacheToBeSave(): Boolean {
        return !(mBinding.etNoticeText.text.toString().trim().isNotEmpty() ||
                mBinding.etTitle.text.toString().trim().isNotEmpty() ||
                mViewModel.description.value?.isNotEmpty() == true ||
                (mViewModel.selectedItemsLive.value != null &&
                        !mViewModel.selectedItemsLive.value!!.isEmpty()))
    }

    /**
     * Clears the shared draft slot, so a later opening starts empty.
     */
    override fun deleteCache() {
        ExternalObjectCache.clearCache(this, getPageKey())
    }

    /**
     * Stores the same snapshot used for instance state, so loadCachedPageData can restore it.
     */
    override fun doCacheData() {
        ExternalObjectCache.saveData(this, getPageKey(), getPageData())
    }
}
