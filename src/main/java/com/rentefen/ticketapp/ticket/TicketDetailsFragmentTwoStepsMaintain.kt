/*
 * Drives the second maintenance step of a ticket: it shows the ticket's places and devices in a
 * list, lets the owner punch in by scanning a code, attach a photo or add a remark per item, and
 * shows one action button whose label and target depend on ticket state. State is shared through
 * an activity-scoped TicketDetailViewModel. Ticket changes rebuild maintainItems, which in turn
 * resubmits the adapter's items. Scan and photo results come back through activity-result
 * launchers registered when the fragment is built, and each reply updates the matching item and
 * refreshes that row.
 */
package com.rentefen.ticketapp.ticket

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.baselib.AbstractBaseFragment
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizViewModel
import unnamed.DensityUtils
import unnamed.ExternalObjectCache
import unnamed.InputDialog
import unnamed.LoadState
import unnamed.Logger
import unnamed.PatrolPageCache
import unnamed.MaintainItemAdapter
import unnamed.CacheableFragment
import unnamed.PhotoUploader
import unnamed.ScanCodeContract
import unnamed.SignatureUtils
import unnamed.TakePictureContract
import unnamed.TicketDetailViewModel
import unnamed.TicketSecondStepMaintainBinding
import unnamed.PhotoUploaderFactory
import unnamed.showToast

/**
 * 维保 - 第二阶段
 */
class TicketDetailsFragmentTwoStepsMaintain : AbstractBaseFragment<BizViewModel, TicketSecondStepMaintainBinding>(),
    CacheableFragment<PatrolPageCache> {

    /**
     * Scoped to the activity, so this fragment reads and writes the same ticket, item list and
     * page state as the other fragments of that activity; lazy because requireActivity only works
     * once attached.
     */
    internal val ticketViewModel: TicketDetailViewModel by lazy {
        ViewModelProvider(requireActivity()).get(TicketDetailViewModel::class.java)
    }

    // 扫码打卡功能相关 start
    private val scanCodeContract: ScanCodeContract by lazy { ScanCodeContract() }

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * which the result API requires.
     */
    private val scanLaunch = registerForActivityResult(scanCodeContract) { result ->
        if (null == result) return@registerForActivityResult

        val scanResult = SignatureUtils.parseQrCode(result)

        if (null == scanResult) {
            return@registerForActivityResult
        }

        if (TextUtils.isEmpty(scanResult.id)) {
            DensityUtils.showTip(this, "打卡失败")
            return@registerForActivityResult
        }

        // Type 1 codes name a route and type 2 codes name a device; any other type still punches,
        // with both ids null.
        val routeId = if (scanResult.type == 1) scanResult.id else null
        val deviceId = if (scanResult.type == 2) scanResult.id else null

        // An empty place name in the reply means the code matched no patrol point.
        ticketViewModel.punchByScan(routeId, deviceId) { placeName ->
            if (TextUtils.isEmpty(placeName)) {
                DensityUtils.showTip(this, "非巡逻点，打卡失败")
            } else {
                val entity = ticketViewModel.ticket.value
                "打卡成功".showToast()
                stepAdapter.markSignedByCode(routeId, deviceId)
                if (null != entity) {
                    updateButton(entity)
                }
                // Writing the same ticket back notifies the ticket observer, so updateUiByData
                // runs again and rebuilds the item list.
                ticketViewModel.ticket.value = entity
            }
        }
    }
    // 扫码打卡功能相关 end

    // 拍照上传功能相关 start
    private val takePictureContract: TakePictureContract by lazy { TakePictureContract() }

    internal val shootLaunch = registerForActivityResult(takePictureContract) { intent ->
        val imgPath = intent?.getStringExtra("image_path")
        // The extra is read twice and cast to PatrolEntity; a failed cast gives null for both ids.
        val placeId = (intent?.getSerializableExtra("extraData") as? PatrolEntity)?.placeId
        val deviceId = (intent?.getSerializableExtra("extraData") as? PatrolEntity)?.deviceId

        Logger.error("photo path = $imgPath")
        Logger.error("photo placeId = $placeId")

        if (TextUtils.isEmpty(imgPath)) return@registerForActivityResult

        // TODO: 需要显示一个类似 loading，或者圆形进度条
        val uploader = uploadHelper {
            ticketViewModel.loadState.postValue(LoadState.NoneState())
        }
        // The uploader's callback clears the load state by posting NoneState.
        ticketViewModel.setUploader(uploader)

        ticketViewModel.uploadPunchPhoto(placeId, deviceId, imgPath) {
            if (it != null) {

                // With no device id, the first item whose placeId matches is taken, whatever its
                // device; with a device id, both ids must match.
                val data = ticketViewModel.maintainItems.value?.firstOrNull { item ->
                    if (deviceId.isNullOrEmpty()) {
                        item.placeId == placeId
                    } else {
                        item.deviceId == deviceId && item.placeId == placeId
                    }
                }

                if (data != null) {
                    data.picture = listOf(it)
                    // Payload 1 lets the adapter refresh only the photo part of the row; remarks
                    // use payload 2.
                    stepAdapter.notifyItemChanged(stepAdapter.items.indexOf(data), 1)
                }
            }
        }
    }
    // 拍照上传功能相关 end

    private val stepAdapter: MaintainItemAdapter by lazy {
        MaintainItemAdapter().apply {
            setOnItemActionListener(object : MaintainItemAdapter.OnItemActionListener {
                override fun onItemClick(data: MaintainItemEntity) {

                    // The dialog is opened with the item and its current remark; the callback gets
                    // the item back with the new remark text.
                    InputDialog<MaintainItemEntity>(
                        requireActivity(),
                        null
                    ) { entity: MaintainItemEntity?, remark: String ->

                        entity?.let {
                            ticketViewModel.saveRemark(
                                entity.placeId,
                                entity.deviceId,
                                remark
                            ) {
                                // The local remark is set only inside the save callback, so the
                                // row shows the new text only after the save replies.
                                entity.remark = remark
                                val index = stepAdapter.items.indexOf(entity)
                                Logger.debug("addRemark -> index = $index , remark = $remark \n data = ${entity.toString()}")
                                stepAdapter.notifyItemChanged(index, 2)
                            }
                        }

                    }.open(data, data.remark)
                }

                // A long press starts the camera with the tapped item as input; its ids come back
                // in the result intent.
                override fun onItemLongClick(data: MaintainItemEntity) {
                    shootLaunch.launch(data)
                }
            })
        }
    }

    /**
     * Only product 2 yields rows; any other product sets an empty list. Each route adds a header
     * item followed by its devices, e.g. two routes with 3 and 1 devices give 2 + 4 = 6 items.
     */
    private fun handleMaintainList(ticketEntity: TicketEntity) {
        ticketViewModel.maintainItems.value =
            ArrayList<MaintainItemEntity>().apply {
                val list = if (ticketEntity.product == 2)
                    ticketEntity.maintenanceLogList else null

                list?.forEach { route ->
                    val routeItem =
                        MaintainItemEntity(
                            "",
                            "",
                            "",
                            0,
                            route.placeName ?: "地点",
                            route.placeId
                        )
                    add(routeItem)

                    // Each device is stamped with its route's name and id, using the same "地点"
                    // fallback as the header.
                    route.deviceList.forEach {
                        it.routeName = route.placeName ?: "地点"
                        it.routeId = route.placeId
                    }

                    addAll(route.deviceList)
                }
            }
    }

    private fun hideActionButton() {
        with(mBinding) {
            btnAction.visibility = View.GONE
        }
    }

    private fun showScanToPunch() {
        with(mBinding) {
            btnAction.visibility = View.VISIBLE
            btnAction.text = "扫码打卡"
            btnAction.setOnClickListener {
                scanLaunch.launch(null)
            }
        }
    }

    private fun showSubmit() {
        with(mBinding) {
            btnAction.visibility = View.VISIBLE
            btnAction.text = "下一步"
            btnAction.setOnClickListener {
                ticketViewModel.currentPage.value = 2
            }
        }
    }

    private fun showViewResult() {
        with(mBinding) {
            btnAction.visibility = View.VISIBLE
            btnAction.text = "查看结果"
            btnAction.setOnClickListener {
                ticketViewModel.currentPage.value = 2
            }
        }
    }

    /**
     * Owner tickets that are accepted or processing show "next" once every point is punched, else
     * "scan"; awaiting or dispatching hides the button; other states show the result. Non-owners
     * get the result button only in other states.
     */
    private fun updateButton(entity: TicketEntity) {
        Logger.dump(entity)
        with(mBinding) {
            if (entity.isOwner) {
                // 我的工单
                when (entity.ticketState) {
                    TicketEntity.statusAccepted,
                    TicketEntity.statusProcessing -> {
                        // 已全部打卡则进入下一步，否则扫码打卡
                        if (ticketViewModel.allPunched.value == true) {
                            showSubmit()
                        } else {
                            showScanToPunch()
                        }
                    }

                    TicketEntity.statusAwait,
                    TicketEntity.statusDispatching -> {
                        hideActionButton()
                    }

                    else -> {
                        showViewResult()
                    }
                }
            } else {
                // 非我的工单
                when (entity.ticketState) {
                    TicketEntity.statusAccepted,
                    TicketEntity.statusProcessing,
                    TicketEntity.statusAwait,
                    TicketEntity.statusDispatching -> {
                        hideActionButton()
                    }


                    else -> {
                        showViewResult()
                    }
                }
            }
        }
    }

    /**
     * Editing is allowed only to the owner while the ticket is accepted; processing tickets stay
     * read-only in the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun updateUiByData(entity: TicketEntity) {
        stepAdapter.setEditable(entity.isOwner && entity.ticketState == TicketEntity.statusAccepted)
        stepAdapter.setMode(entity.product)

        with(mBinding) {

            // The button is set before the list is rebuilt; neither step depends on the other.
            updateButton(entity)

            handleMaintainList(entity)
        }
    }

    override fun layoutId(): Int {
        return R.layout.ticket_second_step_maintain
    }

    /**
     * Both observers use the view lifecycle, so they stop when the view is destroyed and are added
     * again on the next setupUi.
     */
    override fun setupUi(savedInstanceState: Bundle?) {
        ticketViewModel.ticket.observe(viewLifecycleOwner) { ticketEntity ->
            updateUiByData(ticketEntity)
        }

        with(mBinding) {
            rvSteps.adapter = stepAdapter
            // A fresh pool per setup keeps this list from sharing recycled views with other lists.
            rvSteps.setRecycledViewPool(RecyclerView.RecycledViewPool())
            rvSteps.layoutManager = LinearLayoutManager(requireActivity())

            // Each new item list, including the one built in handleMaintainList, is handed to the
            // adapter whole.
            ticketViewModel.maintainItems
                .observe(viewLifecycleOwner) {
                    stepAdapter.submitItems(it)
                }
        }
    }

    /**
     * The callback goes to the factory and the uploader is built with the activity as context.
     */
    private fun uploadHelper(callback: () -> Unit): PhotoUploader {
        return PhotoUploaderFactory(
            callback
        ).create(
            requireActivity()
        )
    }

    override fun doCacheData() {

    }

    /**
     * Returning false reports that this page never has a cache to save.
     */
    override fun hasCacheToBeSave(): Boolean {
        return false
    }

    /**
     * Class name plus key, e.g. key "123" gives "TicketDetailsFragmentTwoStepsMaintain123"; a null
     * key gives the class name alone.
     */
    override fun getPageKey(key: String?): String {
        return this.javaClass.simpleName + (key ?: "")
    }

    override fun restoreFromFile(): PatrolPageCache? {
        return null
    }

    /**
     * Both maps are keyed by device id; entries with no matching item are ignored, and only the
     * first match is changed.
     */
    override fun recoveryPageData(data: PatrolPageCache?) {
        // 获得期望保存的信息
        data?.remarkMap?.let {

            it.forEach {
                // 取出对应的对象
                val find = ticketViewModel.maintainItems.value?.find { item ->
                    item.deviceId == it.key
                }
                // 并赋值
                find?.remark = it.value
            }
        }

        data?.photoPathMap?.let {

            it.forEach {
                // 取出对应的对象
                val find = ticketViewModel.maintainItems.value?.find { item ->
                    item.deviceId == it.key
                }
                // 并赋值
                find?.photoFilePath = it.value
            }
        }
    }

    /**
     * Uses the ticket id as key, so it removes the cache stored under this ticket's page key.
     */
    override fun deleteCache() {
        ExternalObjectCache.clearCache(requireContext(), getPageKey(ticketViewModel.ticketId.value))
    }
}
