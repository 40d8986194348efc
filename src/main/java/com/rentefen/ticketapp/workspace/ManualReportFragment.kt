/*
 * Drives a manual report form. The user picks a service department, a place and an optional
 * contact, adds photos from a gallery capped at three or from the camera, and types a feedback
 * text of at most 100 characters. Every choice lives in a ViewModel scoped to the host activity,
 * and observers copy its LiveData back into the menus, the photo grid and the counters. A draft is
 * saved to and restored from an external object cache under one fixed page key. At startup, a
 * missing department forces the service dialog open. A successful submit clears the draft, logs an
 * analytics event and finishes the activity with RESULT_OK.
 */
package com.rentefen.ticketapp.workspace

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import cn.jiguang.analytics.android.api.Event
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.BottomNavBarStyle
import com.luck.picture.lib.style.PictureSelectorStyle
import com.luck.picture.lib.style.SelectMainStyle
import com.luck.picture.lib.utils.SandboxTransformUtils
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.baselib.BaseViewModel
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.ticket.ReportHistoryListActivity
import com.rentefen.ticketapp.user.ImageUploadItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CacheableFragment
import unnamed.ConfirmDialog
import unnamed.ContactSelectDialog
import unnamed.ExternalObjectCache
import unnamed.FragmentManualReportBinding
import unnamed.GlideImageEngine
import unnamed.GridSpacingItemDecoration
import unnamed.ImageCompressEngine
import unnamed.ImagePreview
import unnamed.ImageUploadAdapter
import unnamed.LoadState
import unnamed.Logger
import unnamed.ManualReportViewModel
import unnamed.PageData
import unnamed.PhotoPicker
import unnamed.PhotoUploaderFactory
import unnamed.PhotoUploader
import unnamed.ScreenMetrics
import unnamed.SelectSpaceContract
import unnamed.TakePhotoContract
import unnamed.UserPreferences
import unnamed.bindTextCount
import kotlinx.coroutines.Dispatchers
import androidx.core.content.ContextCompat
import unnamed.showToast
import unnamed.toastError
import unnamed.toastSuccess
import java.util.Date
import java.util.LinkedList

/**
 * Implements CacheableFragment with PageData as the draft type. hasCacheToBeSave, doCacheData,
 * restoreFromFile, recoveryPageData, deleteCache and getPageKey together make up the save and
 * restore cycle used by back handling and by restore.
 */
class ManualReportFragment : AbstractBaseFragment<BaseViewModel, FragmentManualReportBinding>(), CacheableFragment<PageData> {

    private val selectSpaceContract by lazy { SelectSpaceContract() }

    private val takePhotoContract by lazy { TakePhotoContract() }

    private var selectSpaceLauncher: ActivityResultLauncher<Int>? = null

    private var takePhotoLauncher: ActivityResultLauncher<Any>? = null

    /**
     * Scoped to the activity rather than to this fragment, so selections survive view recreation
     * and are shared with anything in the same activity that asks for ManualReportViewModel.
     */
    private val sharedViewModel by lazy {
        ViewModelProvider(this.requireActivity()).get(ManualReportViewModel::class.java)
    }

    /**
     * Built lazily once and reused for every show. The lambda given to the constructor finishes
     * the activity if no department is selected when it runs.
     */
    private val selectServiceTypeDialog: SelectServiceTypeDialog by lazy {
        SelectServiceTypeDialog {
            if (sharedViewModel.selectedDept.value == null) {
                requireActivity().finish()
            }
        }.apply {
            setOnServiceSelected { newValue: DeptEntity ->
                val oldValue = sharedViewModel.selectedDept.value
                sharedViewModel.selectedDept.setValue(newValue)
                // Category and contact depend on the department. Both are cleared on the first
                // selection or when the department id changes, and picking the same department
                // again keeps them.
                if (oldValue == null || oldValue.deptId != newValue.deptId) {
                    sharedViewModel.selectedCategory.setValue(null)
                    sharedViewModel.selectedContact.setValue(null)
                }
                // Referring to the lazy property inside its own initializer works here because the
                // listener only runs after initialization has finished.
                selectServiceTypeDialog.dismiss()
            }
        }
    }

    private var imageAdapter: ImageUploadAdapter? = null

    private val pictureSelector by lazy { PictureSelector.create(this) }

    /**
     * Tints the bottom selection count badge and the select and preview-select texts with one
     * theme blue. It is lazy because requireContext needs the fragment to be attached.
     */
    private val selectorStyle by lazy {
        val style = PictureSelectorStyle()
        val bottomNavBarStyle = BottomNavBarStyle()
        bottomNavBarStyle.setBottomSelectNumResources(R.drawable.ps_blue_oval)
        bottomNavBarStyle.setBottomPreviewSelectTextColor(
            ContextCompat.getColor(requireContext(), com.tencent.qcloud.tuicore.R.color.theme_blue)
        )
        style.setBottomBarStyle(bottomNavBarStyle)
        val selectMainStyle = SelectMainStyle()
        selectMainStyle.setSelectTextColor(
            ContextCompat.getColor(requireContext(), com.tencent.qcloud.tuicore.R.color.theme_blue)
        )
        selectMainStyle.setPreviewSelectTextColor(
            ContextCompat.getColor(requireContext(), com.tencent.qcloud.tuicore.R.color.theme_blue)
        )
        style.setSelectMainStyle(selectMainStyle)
        style
    }

    /**
     * Created on the first dispatch click and reused afterwards.
     */
    private var selectContactDialog: ContactSelectDialog? = null

    override fun layoutId() = R.layout.manual_tab_fragment

    override fun setupUi(savedInstanceState: Bundle?) {
        mBinding.btnReportHistory.setOnClickListener {
            startActivity(
                Intent(
                    requireActivity(), ReportHistoryListActivity::class.java
                )
            )
        }
        // The permission request, the department observer and both result launchers are set up in
        // a coroutine that runs once the lifecycle reaches CREATED.
        lifecycleScope.launchWhenCreated {
            requestPermission()
            // Observed with the view as owner, so the title keeps updating for as long as this
            // view lives.
            sharedViewModel.selectedDept.observe(viewLifecycleOwner) {
                mBinding.menuPickService.setTitleText(it.deptName)
            }
            selectSpaceLauncher = registerForActivityResult(
                selectSpaceContract
            ) { result ->
                if (result != null) {
                    // Only the first element of the result is taken as the chosen space, and it
                    // goes to both the ViewModel and the place menu title.
                    result.first().let {
                        sharedViewModel.selectedSpace.setValue(it)
                        mBinding.menuPickPlace.setTitleText(it.name)
                    }
                }
            }
            takePhotoLauncher = registerForActivityResult(takePhotoContract) {
                Logger.info("photo path = $it")
                // A null or empty path means no photo came back, so nothing is added.
                if (!TextUtils.isEmpty(it)) {
                    onAddLocalPicture(it)
                }
            }
        }

        val menuPickService = mBinding.menuPickService
        val menuPickPlace = mBinding.menuPickPlace
        val menuDispatch = mBinding.menuDispatch
        val recyclerView = mBinding.recyclerView
        val etFeedbackText = mBinding.etFeedbackText
        val btnSubmit = mBinding.btnSubmit
        menuPickService.setOnClickListener {
            // Enter, exit and return transitions are nulled before every show.
            selectServiceTypeDialog.enterTransition = null
            selectServiceTypeDialog.exitTransition = null
            selectServiceTypeDialog.returnTransition = null
            selectServiceTypeDialog.show(requireActivity().supportFragmentManager, "service")
        }

        menuPickPlace.setOnClickListener {
            // The launcher stays null until the setup coroutine registers it, and until then a
            // click does nothing. The 0 is the input handed to SelectSpaceContract.
            selectSpaceLauncher?.launch(0)
        }

        menuDispatch.setOnClickListener {
            val deptEntity = sharedViewModel.selectedDept.value
            // The department id may be null when no department is set. The callback receives the
            // contact list that is shown in the dialog.
            sharedViewModel.loadContacts(deptEntity?.deptId) {
                if (selectContactDialog == null) {
                    selectContactDialog = ContactSelectDialog(requireActivity())
                }
                selectContactDialog?.showContacts(
                    it,
                    false,
                    ContactSelectListener(this)
                )
            }
        }

        // The three columns here match the adapter's count and the spacing decoration's span
        // count, so change all three together.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 3)
        imageAdapter = ImageUploadAdapter(
            recyclerView.context,
            3,
            showAddButton = true
        ).apply {
            // The preview opens at the tapped item's index within selectedMedia, whose order
            // onImagesChanged keeps in step with imageItems.
            setOnItemClickListener { item ->
                val paths = sharedViewModel.selectedMedia.map(LocalMedia::getPath)
                ImagePreview.start(requireActivity()) {
                    setCurrentIndex(sharedViewModel.selectedMedia.indexOf(item.localMedia))
                    setPaths(paths)
                }
            }
            setOnAddClickListener {
                pickPhotos()
            }
            // Deletion only goes through the ViewModel. The grid itself is refreshed by the
            // imageItems observer below.
            setOnDeleteClickListener {
                sharedViewModel.removeImage(it)
            }
        }
        recyclerView.adapter = imageAdapter
        recyclerView.addItemDecoration(GridSpacingItemDecoration(3, ScreenMetrics.dp2px(16), true))
        etFeedbackText.filters = arrayOf(InputFilter.LengthFilter(100))
        val tvCount = mBinding.tvCount
        etFeedbackText.bindTextCount(tvCount)
        btnSubmit.setOnClickListener {
            // A place is required. Without one, a toast is shown and nothing is submitted.
            if (sharedViewModel.selectedSpace.value == null) {
                showToast(getString(R.string.shop_ben_empty))
                return@setOnClickListener
            }
            // A new uploader is attached on every submit, and its action resets the load state to
            // NoneState.
            sharedViewModel.setPhotoUploader(createUploader {
                sharedViewModel.loadState.postValue(LoadState.NoneState())
            })
            // The text is copied into the ViewModel just before submit, so submit reads what is in
            // the edit field at that moment.
            sharedViewModel.feedbackText.setValue(mBinding.etFeedbackText.text.toString())
            // submit takes three callbacks: per-photo progress, which is only logged; per-photo
            // completion, where a failure resets the load state and shows an error toast; and the
            // final result.
            sharedViewModel.submit(
                { index: Int, progress: Float ->
                    Logger.verbose("$index $progress")
                },
                { completed: Int, success: Boolean ->
                    if (!success) {
                        lifecycleScope.launch(Dispatchers.Main) {
                            sharedViewModel.loadState.postValue(LoadState.NoneState())
                        }
                        val message = getString(R.string.photo_upload_failed_pls_retry)
                        message.toastError()
                    }
                },
                { success: Boolean ->
                    sharedViewModel.loadState.postValue(LoadState.NoneState())
                    // Only on success is the draft deleted, so it is not offered again. The
                    // analytics event then records the department, and the activity finishes with
                    // RESULT_OK for its caller.
                    if (success) {
                        deleteCache()
                        JAnalyticsInterface.onEvent(
                            requireActivity().application,
                            DeptReportEvent(
                                sharedViewModel.selectedDept.value!!.deptId,
                                sharedViewModel.selectedDept.value!!.deptName
                            )
                        )
                        val message = getString(R.string.submit_succeed)
                        message.toastSuccess()
                        requireActivity().setResult(Activity.RESULT_OK)
                        requireActivity().finish()
                    }
                })
        }

        // A null contact clears the dispatch title, which happens when the department changes.
        sharedViewModel.selectedContact.observe(viewLifecycleOwner) {
            if (it == null) {
                mBinding.menuDispatch.setTitleText("")
            } else {
                mBinding.menuDispatch.setTitleText(it.name)
            }
        }

        // The string resource is a format taking one argument, filled with the current image
        // count. onImagesChanged then refreshes the grid and selectedMedia.
        sharedViewModel.imageItems.observe(viewLifecycleOwner) {
            val format = getString(R.string.upload_photos_maximum_3)
            mBinding.tvPhotoCount.text = java.lang.String.format(format, it.size)
            onImagesChanged(it)
        }

        // Restore runs last, after every observer and listener exists, so values set during
        // restore reach the views.
        restore(savedInstanceState)
    }

    /**
     * Requests storage and camera permissions together each time it is called, without first
     * checking whether they are already granted.
     */
    private fun requestPermission() {
        val permissions = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
        )
        ActivityCompat.requestPermissions(requireActivity(), permissions, REQUEST_CODE_PERMISSION)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only REQUEST_CODE_PERMISSION is handled, and other codes have no effect.
        when (requestCode) {
            REQUEST_CODE_PERMISSION -> {
                // An empty result array, as when the request is interrupted, is ignored.
                if (grantResults.isNotEmpty()) {
                    val deniedPermissions = mutableListOf<String>()
                    for (i in grantResults.indices) {
                        // Any result other than PERMISSION_GRANTED counts as denied.
                        if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permissions[i])
                        }
                    }
                    if (deniedPermissions.isNotEmpty()) {
                        // Stops at the first denied permission without a rationale; nothing else is done
                        for (permission in deniedPermissions) {
                            if (!shouldShowRequestPermissionRationale(permission)) {
                                break
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens an image-only gallery capped at three selections, with the current items preselected
     * so the picker shows them as already chosen. Picked files are copied into the app sandbox,
     * then loaded through Glide and compressed by the given engines.
     */
    private fun pickPhotos() {
        pictureSelector.openGallery(SelectMimeType.ofImage())
            .setSelectorUIStyle(selectorStyle)
            .setMaxSelectNum(3)
            .setSelectedData(sharedViewModel.imageItems.value!!.map { it.localMedia })
            .isDisplayCamera(true)
            .setCameraInterceptListener { fragment, _, _ ->
                fragment.requireActivity().finish()
                // The camera tile closes the picker activity and hands over to TakePhotoContract.
                // Its result arrives in takePhotoLauncher and goes through onAddLocalPicture.
                takePhotoLauncher?.launch("")
            }
            .isMaxSelectEnabledMask(true)
            .isPreviewImage(true)
            .setSandboxFileEngine { context, srcPath, mimeType, onCallback ->
                onCallback?.onCallback(
                    srcPath,
                    SandboxTransformUtils.copyPathToSandbox(context, srcPath, mimeType)
                )
            }
            .setImageEngine(GlideImageEngine.createGlideEngine())
            .setCompressEngine(ImageCompressEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The selected list is passed whole to addMedia. A null result is ignored, and
                // cancel does nothing.
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.apply {
                        sharedViewModel.addMedia(result)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Rebuilds selectedMedia from the current value of imageItems rather than from the argument,
     * so preview paths and indices follow the LiveData. Every item is expected to carry a
     * localMedia.
     */
    private fun onImagesChanged(imageUploadItems: LinkedList<ImageUploadItem>) {
        imageAdapter?.setItems(imageUploadItems)
        sharedViewModel.selectedMedia.apply {
            clear()
            addAll(sharedViewModel.imageItems.value!!.map { it.localMedia!! })
        }
    }

    /**
     * Wraps a camera photo path in a LocalMedia whose id is the current time in milliseconds.
     * Real, original and compressed paths all point to the same file, and the item is marked
     * compressed.
     */
    private fun onAddLocalPicture(path: String) {
        sharedViewModel.addMedia(
            arrayListOf(
                LocalMedia.generateLocalMedia(requireActivity(), path).apply {
                    setId(Date().time)
                    setRealPath(path)
                    setOriginalPath(path)
                    setCompressPath(path)
                    setCompressed(true)
                }
            )
        )
    }

    /**
     * An entry stored under pageData in the saved state is used first; otherwise the draft is read
     * from the external cache. Without a department in either, the service dialog is opened.
     * Exceptions are printed and swallowed, which leaves the form empty.
     */
    private fun restore(savedInstanceState: Bundle?) {
        try {
            val pageData = savedInstanceState?.get("pageData") as? PageData ?: restoreFromFile()
            Logger.debug(pageData)
            if (pageData?.dept != null) {
                recoveryPageData(pageData)
            } else {
                selectServiceTypeDialog.show(requireActivity().supportFragmentManager, "service")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The factory receives the action the uploader calls. The submit handler uses it to reset the
     * load state.
     */
    private fun createUploader(action: () -> Unit): PhotoUploader {
        return PhotoUploaderFactory(action).create(
            this.requireActivity()
        )
    }

    /**
     * Returns false when the form holds nothing to keep, leaving back handling to the caller.
     * Otherwise it asks whether to save a draft and returns true. Both answers wait 150 ms on the
     * Default dispatcher and then finish the activity.
     */
    fun handleOnBackPressed(): Boolean {
        return if (hasCacheToBeSave()) {
            false
        } else {
            val onNoSaveClick = View.OnClickListener {
                deleteCache()
                launch {
                    withContext(Dispatchers.Default) {
                        delay(150)
                    }
                    requireActivity().finish()
                }
            }
            val onSaveClick = View.OnClickListener {
                doCacheData()
                launch {
                    withContext(Dispatchers.Default) {
                        delay(150)
                    }
                    requireActivity().finish()
                }
            }
            // Cancel discards the draft through deleteCache, and confirm stores it through
            // doCacheData.
            ConfirmDialog(
                content = "\u4fdd\u5b58\u8349\u7a3f\u5417\uff1f",
                onCancel = onNoSaveClick,
                onConfirm = onSaveClick,
                cancelText = "\u4e0d\u4fdd\u5b58",
                confirmText = "\u4fdd\u5b58",
                activity = requireActivity()
            ).show()
            true
        }
    }

    /**
     * Returns true only when the trimmed text is empty and no space, no contact and no images are
     * set. A null image list also yields true through the early return.
     */
    override fun hasCacheToBeSave(): Boolean =
        mBinding.etFeedbackText.text.trim().isEmpty().run {
            this && sharedViewModel.selectedSpace.value == null && sharedViewModel.selectedContact
                .value == null && (sharedViewModel.imageItems.value ?: return true).isEmpty()
        }

    /**
     * Each field is applied only when it is non-null, setting both the ViewModel value and the
     * menu title. The contact is restored only while the dispatch menu is visible, and image paths
     * are turned into upload items by PhotoPicker.
     */
    override fun recoveryPageData(pageData: PageData?) {
        pageData?.apply {
            feedbackText?.apply {
                mBinding.etFeedbackText.setText(this)
            }
            space?.apply {
                sharedViewModel.selectedSpace.setValue(this)
                mBinding.menuPickPlace.setTitleText(name)
            }
            dept?.apply {
                sharedViewModel.selectedDept.setValue(this)
                mBinding.menuPickService.setTitleText(deptName)
            }
            contact?.apply {
                if (mBinding.menuDispatch.visibility == View.VISIBLE) {
                    sharedViewModel.selectedContact.setValue(this)
                    mBinding.menuDispatch.setTitleText(name)
                }
            }
            imagePaths?.apply {
                sharedViewModel.restoreImages(
                    PhotoPicker.toUploadItems(this@ManualReportFragment.requireContext(), this)
                )
            }
        }
    }

    /**
     * The draft lives under one fixed key, so each fragment class has a single draft.
     */
    override fun deleteCache() {
        ExternalObjectCache.clearCache(requireContext(), getPageKey())
    }

    /**
     * PageData takes department, space, contact, image paths and text in that order, matching the
     * fields read back in recoveryPageData.
     */
    override fun doCacheData() {
        ExternalObjectCache.saveData(
            requireContext(), getPageKey(), PageData(
                sharedViewModel.selectedDept.value,
                sharedViewModel.selectedSpace.value,
                sharedViewModel.selectedContact.value,
                PhotoPicker.toPaths(sharedViewModel.imageItems.value),
                mBinding.etFeedbackText.text.toString()
            )
        )
    }

    /**
     * The nullable cast yields null for a missing entry. An entry of another type throws, and
     * restore catches that.
     */
    override fun restoreFromFile() =
        ExternalObjectCache.recoverData(requireContext(), getPageKey()) as PageData?

    override fun getPageKey(key: String?): String = ManualReportFragment::class.java.simpleName

    /**
     * A nested class holding the fragment as an explicit reference. Only single item picks set the
     * contact, and confirmations are ignored.
     */
    private class ContactSelectListener(private val fragment: ManualReportFragment) :
        ContactSelectDialog.OnContactSelectListener {

        override fun onConfirmed(contacts: List<Contact>) {
        }

        override fun onItemPicked(contact: Contact) {
            fragment.sharedViewModel.selectedContact.setValue(contact)
        }
    }

    /**
     * Analytics event named report. It carries the current user's id, phone and name, each null
     * when no user is stored, plus the department id and name as report_class and report_type.
     */
    class DeptReportEvent(deptId: String, deptName: String) : Event("report") {

        val deptId: String
        val deptName: String

        init {
            addKeyValue("report_staff_id", UserPreferences.currentUser()?.userId)
            addKeyValue("report_staff_phone", UserPreferences.currentUser()?.phone)
            addKeyValue("report_staff_name", UserPreferences.currentUser()?.name)
            this.deptId = deptId
            this.deptName = deptName
            addKeyValue("report_class", deptId)
            addKeyValue("report_type", deptName)
        }
    }

    companion object {
        private const val REQUEST_CODE_PERMISSION = 8227
    }
}
