/*
 * Shows the patrol points of a ticket as a list grouped by route, and lets the owner punch each
 * point by scanning a code or taking a photo and attach a remark to it. Data enters through the
 * ticket LiveData of a view model scoped to the activity: each ticket value sets the adapter mode,
 * flattens the route logs into patrolList and picks the action button. Scan, photo and remark
 * callbacks replace the matching row with an edited copy, write the list back to patrolList and
 * refresh that row. The action button leads to the next page by setting currentPage to 2.
 */
package com.rentefen.ticketapp.ticket

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.grzegorzojdana.spacingitemdecoration.Spacing
import com.grzegorzojdana.spacingitemdecoration.SpacingItemDecoration
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizViewModel

import unnamed.AppLogger
import unnamed.DebugLog
import unnamed.ExternalObjectCache
import unnamed.FragmentTwoStepsPatrolBinding
import unnamed.InputDialog
import unnamed.LoadState
import unnamed.CacheableFragment
import unnamed.PatrolAdapter
import unnamed.PatrolPageCache
import unnamed.PhotoUploader
import unnamed.PhotoUploaderFactory
import unnamed.ScanCodeContract
import unnamed.SignatureUtils
import unnamed.TakePictureContract
import unnamed.TextInputUtils
import unnamed.TicketDetailViewModel
import unnamed.ToastHelper

/**
 * Also takes part in page caching, but only deleteCache and recoveryPageData do any work.
 */
class TicketDetailsFragmentTwoStepsPatrol : AbstractBaseFragment<BizViewModel, FragmentTwoStepsPatrolBinding>(), CacheableFragment<PatrolPageCache> {
    /**
     * Taken from the activity's ViewModelProvider, so every fragment of the same activity that
     * asks for this class gets this same instance.
     */
    private val ticketViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TicketDetailViewModel::class.java)
    }

    /**
     * 扫码打卡
     */
    private val scanCodeContract by lazy { ScanCodeContract() }
    /**
     * The Activity Result API requires registration before the fragment is started, so it is done
     * in a property initializer. The scan contract takes no input.
     */
    private val scanLaunch = registerForActivityResult(scanCodeContract) { result -> onScanResult(result) }

    /**
     * 拍照打卡
     */
    private val takePictureContract by lazy { TakePictureContract() }
    /**
     * The camera contract takes the PatrolEntity being punched and hands back an Intent that
     * carries the image path and that entity under "extraData".
     */
    private val shootLaunch = registerForActivityResult(takePictureContract) { result -> onShootResult(result) }

    /**
     * 巡逻点Adapter
     */
    private val stepAdapter by lazy { PatrolAdapter().apply { setListener(StepActionListener()) } }

    /**
     * Retake opens the camera for the tapped row. Comment opens an input dialog filled in with the
     * row's current remark.
     */
    private inner class StepActionListener: PatrolAdapter.PatrolActionListener {
        override fun onRetakeClick(data: PatrolEntity) {
            shootLaunch.launch(data)
        }

        override fun onCommentClick(data: PatrolEntity) {
            InputDialog(requireActivity(), null, RemarkSaveCallback()).open(data, data.remark)
        }
    }

    /**
     * Called by the dialog with the edited entity and its text. A null entity is ignored.
     * Otherwise the remark is saved on the server under the row's placeId and deviceId.
     */
    private inner class RemarkSaveCallback: (PatrolEntity?, String) -> Unit {
        override fun invoke(entity: PatrolEntity?, remark: String) {
            entity ?: return
            ticketViewModel.saveRemark(entity.placeId, entity.deviceId, remark, RemarkSavedCallback(entity, remark))
        }
    }

    /**
     * Runs after the remark is saved and does not read its argument. The row is found with
     * indexOf, so if patrolList has been rebuilt in the meantime and no longer holds an equal
     * entity, nothing changes. Reassigning the value must happen on the main thread, and it also
     * triggers the list observer in setupUi.
     */
    private inner class RemarkSavedCallback(private val entity: PatrolEntity, private val remark: String): (String?) -> Unit {
        override fun invoke(obj: String?) {
            val targetList = ticketViewModel.patrolList.value
            targetList ?: return
            val indexOfTarget = targetList.indexOf(entity)
            if (indexOfTarget >= 0) {
                val updated = entity.copy()
                updated.remark = remark
                targetList[indexOfTarget] = updated
                ticketViewModel.patrolList.value = targetList
                stepAdapter.notifyItemChanged(indexOfTarget)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateUiByData(data: TicketEntity) {
        // Rows can be edited only when the current user owns the ticket and the ticket is in the
        // accepted state.
        stepAdapter.setEditable(data.isOwner && data.ticketState == TicketEntity.statusAccepted)
        stepAdapter.setProduct(data.product)
        mBinding.rvSteps.requestLayout()
        // 更新数据源
        ticketViewModel.updateTicket(data)
        handlePatrolList(data)
        updateButton(data)
    }

    private fun handlePatrolList(data: TicketEntity) {
        val patrolList = ArrayList<PatrolEntity>()

        // The product picks the source: quality tickets use qualityLogList, while patrol, machine
        // and environment patrol tickets use routeLogList. Any other product gives an empty list.
        val routeLogList = when(data.product) {
            TicketEntity.proPatrol -> data.routeLogList
            TicketEntity.productQuality -> data.qualityLogList
            TicketEntity.proMachine, TicketEntity.proEnvPatrol -> data.routeLogList
            else -> null
        }

        if (routeLogList != null) {
            routeLogList.forEach { routeEntity ->
                val routeName = routeEntity.routeName ?: "路线"
                // 路线标题项
                patrolList.add(PatrolEntity("", "", "", 0, routeName, routeEntity.routeId))
                // Each spot gets its route's name and id, so a spot row carries its route without
                // looking back at the header. Example: a route with a null name and 3 spots adds 4
                // rows, a header named "路线" built from empty strings and 0, then the 3 spots.
                routeEntity.apply {
                    val nameToUse = routeEntity.routeName ?: "路线"
                    spotList.forEach { it.routeName = nameToUse; it.routeId = routeEntity.routeId }
                }
                patrolList.addAll(routeEntity.spotList)
            }
        }

        // Replaces the whole list. The observer registered in setupUi then passes it to the
        // adapter.
        ticketViewModel.patrolList.value = patrolList
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        ticketViewModel.ticket.observe(viewLifecycleOwner) { data ->
            stepAdapter.setProduct(data.product)
            updateUiByData(data)
        }

        mBinding.rvSteps.adapter = stepAdapter
        mBinding.rvSteps.setRecycledViewPool(RecyclerView.RecycledViewPool())
        mBinding.rvSteps.addItemDecoration(SpacingItemDecoration(Spacing(TextInputUtils.dp2px(15), TextInputUtils.dp2px(15), Rect(0, 0, 0, TextInputUtils.dp2px(10)))))
        mBinding.rvSteps.layoutManager = LinearLayoutManager(requireActivity())
        // Every assignment to patrolList reaches the adapter here as a full data set, including
        // the single-row edits made by the punch and remark callbacks.
        ticketViewModel.patrolList.observe(viewLifecycleOwner) { data ->
            DebugLog.info("patrolList data changed")
            DebugLog.dump(data)
            stepAdapter.setNewData(data)
        }
    }

    /**
     * For the owner, the accepted or processing state shows "next step" once allPunched is true
     * and scan-to-punch otherwise; a null allPunched counts as false. The await, dispatching and
     * pause states hide the button, and any other state shows the result. For anyone else, those
     * five states hide the button and all other states show the result.
     */
    private fun updateButton(ticketEntity: TicketEntity) {
        DebugLog.dump(ticketEntity)
        if (ticketEntity.isOwner) {
            if (ticketEntity.ticketState == TicketEntity.statusAccepted || ticketEntity.ticketState == TicketEntity.statusProcessing) {
                ticketViewModel.updateTicket(ticketEntity)
                if(ticketViewModel.allPunched.value == true) {
                    showSubmit()
                } else {
                    showScanToPunch()
                }
            } else if (ticketEntity.ticketState == TicketEntity.statusAwait || ticketEntity.ticketState == TicketEntity.statusDispatching || ticketEntity.ticketState == TicketEntity.statusPause) {
                hideActionButton()
            } else {
                showViewResult()
            }
        } else {
            if (ticketEntity.ticketState == TicketEntity.statusAwait || ticketEntity.ticketState == TicketEntity.statusAccepted || ticketEntity.ticketState == TicketEntity.statusProcessing || ticketEntity.ticketState == TicketEntity.statusDispatching || ticketEntity.ticketState == TicketEntity.statusPause) {
                hideActionButton()
            } else {
                showViewResult()
            }
        }
    }

    private fun hideActionButton() {
        mBinding.btnAction.visibility = View.GONE
    }

    private fun showScanToPunch() {
        mBinding.btnAction.apply {
            visibility = View.VISIBLE
            text = "扫码打卡"
            setOnClickListener {
                scanLaunch.launch(null)
            }
        }
    }

    private fun showSubmit() {
        mBinding.btnAction.apply {
            visibility = View.VISIBLE
            text = "下一步"
            setOnClickListener {
                // The next step and view result buttons both move to page 2 through the shared
                // currentPage.
                ticketViewModel.currentPage.value = 2
            }
        }
    }

    private fun showViewResult() {
        mBinding.btnAction.apply {
            visibility = View.VISIBLE
            text = "查看结果"
            setOnClickListener {
                ticketViewModel.currentPage.value = 2
            }
        }
    }

    /**
     * A null Intent gives a null path, so a cancelled camera ends at the empty-path check below.
     */
    private fun onShootResult(data: Intent?) {
        val photoFilePath = data?.getStringExtra("image_path")

        val placeId: String? = (data?.getSerializableExtra("extraData") as? PatrolEntity)?.placeId
        val deviceId: String? = (data?.getSerializableExtra("extraData") as? PatrolEntity)?.deviceId

        DebugLog.debug("photo path = $photoFilePath")
        DebugLog.debug("placeId = $placeId")
        DebugLog.debug("deviceId = $deviceId")

        if (TextUtils.isEmpty(photoFilePath)) {
            AppLogger.logEvent("拍照打卡失败-1，照片路径为空")
            return
        }

        // 建立照片上传器并开始上传照片
        val photoUploader = uploadHelper { ticketViewModel.loadState.postValue(LoadState.NoneState()) }
        ticketViewModel.setUploader(photoUploader)

        // An empty URL means the upload failed. For a place punch (no deviceId), only a row with
        // that placeId and no deviceId matches. Otherwise both ids must match.
        ticketViewModel.uploadPunchPhoto(placeId, deviceId, photoFilePath) { imageUrl ->
            if (TextUtils.isEmpty(imageUrl)) {
                ToastHelper.showFailure("图片上传不成功，打卡失败")
                return@uploadPunchPhoto
            }

            // 获取目标
            val target = ticketViewModel.patrolList.value?.firstOrNull {
                if(TextUtils.isEmpty(deviceId)) {
                    it.placeId == placeId && TextUtils.isEmpty(it.deviceId)
                } else {
                    it.deviceId == deviceId && it.placeId == placeId
                }
            }
            target ?: return@uploadPunchPhoto
            val targetList = ticketViewModel.patrolList.value
            targetList ?: return@uploadPunchPhoto
            val indexOfTarget = targetList.indexOf(target)
            if (indexOfTarget >= 0) {
                val updated = target.copy()
                // Cannot be null here, because TextUtils.isEmpty returns true for null and that
                // case has already returned.
                updated.picture = listOf(imageUrl!!)
                targetList[indexOfTarget] = updated
                ticketViewModel.patrolList.value = targetList
                stepAdapter.notifyItemChanged(indexOfTarget)
            }
        }
    }

    private fun uploadHelper(onDone: () -> Unit) : PhotoUploader {
        return PhotoUploaderFactory(onDone).create(requireActivity())
    }

    /**
     * A null result is dropped without a message. An empty string gets a failure toast.
     */
    private fun onScanResult(result: String?) {
        if(result == null) {
            return
        }
        val resultStr = result.toString()
        if(TextUtils.isEmpty(resultStr)) {
            ToastHelper.showFailure("打卡失败，二维码为空")
            AppLogger.logEvent("扫码打卡失败-1，扫描到无效二维码，内容为空")
            return
        }
        val qrCodeEntity = SignatureUtils.parseQrCode(resultStr)
        qrCodeEntity ?: run {
            ToastHelper.showFailure("打卡失败，非法二维码")
            AppLogger.logEvent("扫码打卡失败-2，扫描到无效二维码，非法数据结构-> $resultStr")
            return
        }
        if(TextUtils.isEmpty(qrCodeEntity.id)) {
            ToastHelper.showFailure("打卡失败，非法二维码")
            AppLogger.logEvent("扫码打卡失败-3，扫描到无效二维码, id 为空-> $resultStr")
            return
        }
        // 如果是地点，设置 placeId = id, deviceId = null
        val placeId: String?= if(qrCodeEntity.type == 1) {
            qrCodeEntity.id
        } else {
            null
        }
        // 如果是 device， 设置 placeId = null, deviceId = id
        val deviceId: String?= if(qrCodeEntity.type == 2) {
            qrCodeEntity.id
        } else {
            null
        }
        // 开始进行打卡流程
        ticketViewModel.punchByScan(placeId, deviceId) { target ->
            if (TextUtils.isEmpty(target)) {
                AppLogger.logEvent("扫码打卡失败-4，二维码不在打卡点列表内-> $resultStr")
                ToastHelper.showFailure("非巡逻点，打卡失败")
                return@punchByScan
            }
            ToastHelper.showSuccess("打卡成功")
            val ticketData = ticketViewModel.ticket.value
            ticketData ?: return@punchByScan
            // 获取目标
            val target = ticketViewModel.patrolList.value?.firstOrNull {
                if(TextUtils.isEmpty(deviceId)) {
                    it.placeId == placeId
                } else {
                    it.deviceId == deviceId
                }
            }
            if (target != null) {
                val targetList = ticketViewModel.patrolList.value
                if (targetList != null) {
                    val indexOfTarget = targetList.indexOf(target)
                    if (indexOfTarget >= 0) {
                        val updated = target.copy()
                        // The copy gets sign set to 2 and replaces the original row, so the
                        // adapter sees the punched state.
                        updated.sign = 2
                        targetList[indexOfTarget] = updated
                    }
                    ticketViewModel.patrolList.value = targetList
                    stepAdapter.notifyItemChanged(indexOfTarget)
                }
            }
            // The button is worked out again from the current ticket, so it switches from scan to
            // next step once allPunched becomes true.
            updateButton(ticketData)
        }
    }

    /**
     * Nothing is written to the cache. restoreFromFile returns null and hasCacheToBeSave returns
     * false.
     */
    override fun doCacheData() {
        return
    }

    override fun restoreFromFile(): PatrolPageCache? {
        return null
    }

    /**
     * Both maps are keyed by placeId and only the first row with that placeId is updated. Rows are
     * changed in place, without reassigning patrolList or notifying the adapter, so the list shows
     * the restored values only when it next binds those rows.
     */
    override fun recoveryPageData(savedData: PatrolPageCache?) {
        savedData ?: return
        savedData.remarkMap?.forEach { (placeId, remark) ->
            val target = ticketViewModel.patrolList.value?.find { it.placeId == placeId }
            target ?: return@forEach
            target.remark = remark
        }
        savedData.photoPathMap?.forEach { (placeId, imagePath) ->
            val target = ticketViewModel.patrolList.value?.find { it.placeId == placeId }
            target ?: return@forEach
            target.photoFilePath = imagePath
        }
    }

    override fun hasCacheToBeSave(): Boolean {
        return false
    }

    override fun deleteCache() {
        // Removes the cache entry stored under this page's key for the current ticket id.
        ExternalObjectCache.clearCache(requireContext(), getPageKey(ticketViewModel.ticketId.value))
    }

    override fun getPageKey(typeTag: String?): String {
        // The key is the class simple name followed by the tag. For example, tag "42" gives
        // "TicketDetailsFragmentTwoStepsPatrol42", and a null tag gives the class name alone.
        return "${TicketDetailsFragmentTwoStepsPatrol::class.java.simpleName}${typeTag ?: ""}"
    }

    override fun layoutId(): Int = R.layout.fragment_two_steps_patrol
}
