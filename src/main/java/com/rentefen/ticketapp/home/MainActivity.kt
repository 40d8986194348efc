/*
 * Hosts the app's main three-page screen (workbench, conversations, account) and starts the
 * services it depends on: analytics and push, a delayed log upload job, the IM SDK, data sync
 * workers and an upgrade check. Fragments are built at construction, bound to a ViewPager2 in
 * setupUi, and the selected page is saved to the "lastTab" preference and restored on each resume.
 * IM callbacks post chat notifications and update the unread badge on page 1. Listeners registered
 * in setupUi's coroutine and initIm are removed in onDestroy. An invalid token or a kick from the
 * IM server tears down IM and returns to the login screen.
 */
package com.rentefen.ticketapp.home

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import cn.jiguang.analytics.android.api.JAnalyticsInterface
import cn.jpush.android.api.JPushInterface
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.rentefen.ticketapp.basic.JumperActivity
import com.rentefen.ticketapp.basic.data.ContactWorker
import com.rentefen.ticketapp.basic.data.PlacesWorker
import com.rentefen.ticketapp.basic.entity.DefaultMenuItem
import com.rentefen.ticketapp.basic.oss.UploadWorker
import com.rentefen.ticketapp.im.ContactServiceListActivity
import com.rentefen.ticketapp.user.login.LoginActivity
import com.rentefen.ticketapp.workspace.DeviceInformationDetailActivity
import com.rentefen.ticketapp.workspace.ManualReportActivity
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.ITUINotification
import com.tencent.qcloud.tuikit.tuichat.bean.message.TicketMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIGroupChatActivity
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ActivityMainBinding
import unnamed.ActivityTracker
import unnamed.AppPrefs
import unnamed.FragmentListAdapter
import unnamed.Logger
import unnamed.MainViewModel
import unnamed.MenuItemPopupWindow
import unnamed.ScanCodeContract
import unnamed.SoundPlayer
import unnamed.VersionUpgradeRepository
import unnamed.UserPreferences
import unnamed.ViewPagerTouchSlopHelper
import unnamed.dp2px
import unnamed.formatDisplayString
import unnamed.parseQrCode
import unnamed.showToast

/**
 * The fragment list and the scan launcher are built during construction, before onCreate, so both
 * exist when setupUi runs and when the conversation menu is first opened.
 */
class MainActivity : BizBaseActivity<MainViewModel, ActivityMainBinding>() {
    /**
     * Stays true for the whole of setupUi, so tab selections made while the tabs are being built
     * do not overwrite the saved "lastTab" value.
     */
    private var initializing = true
    /**
     * Index order is the page order: 0 workbench, 1 conversations, 2 account. updateUnreadBadge
     * assumes the conversation list is at index 1.
     */
    private val fragments: ArrayList<Fragment>
    private val scanLauncherContract: ScanCodeContract = ScanCodeContract()
    /**
     * Registered as a field initializer, so it exists before the activity starts, as the AndroidX
     * result API requires. The raw scan result is logged, then parsed. A null parse result ends
     * the callback with no action.
     */
    private val scanLauncher: ActivityResultLauncher<Any?> = registerForActivityResult(scanLauncherContract) {
        Logger.debug(it)
        val qrCode = parseQrCode(it) ?: return@registerForActivityResult
        // Types 1 and 2 both open the device detail screen with the parsed id as "deviceId". Any
        // other type is ignored.
        when (qrCode.type) {
            1 -> {
                Intent(this, DeviceInformationDetailActivity::class.java)
                    .putExtra("deviceId", qrCode.id)
                    .let { this@MainActivity.startActivity(it) }
            }

            2 -> {
                Intent(this, DeviceInformationDetailActivity::class.java)
                    .putExtra("deviceId", qrCode.id)
                    .let { this@MainActivity.startActivity(it) }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_main
    }

    /**
     * Runs during construction, in textual order with the property initializers above it. The
     * three fragments exist before setupUi passes them to FragmentListAdapter.
     */
    init {
        val list = ArrayList<Fragment>(3)
        list.add(HomeFragment())
        val conv = TUIConversationFragment()
        // The conversation page's right title opens the contact service list, started through the
        // fragment.
        conv.setOnRightTitleClickListener { v -> conv.startActivity(Intent(this, ContactServiceListActivity::class.java)) }
        // Shows a drop-down anchored to the tapped view, offset 10dp horizontally. Item values 2,
        // 3 and 4 are dispatched in onItemSelected below.
        conv.setOnRightClickListener { v ->
            MenuItemPopupWindow<DefaultMenuItem>(
                this,
                listOf(
                    DefaultMenuItem("添加群聊", 2),
                    DefaultMenuItem("扫一扫", 3),
                    DefaultMenuItem("人工报事", 4),
                ),
                object : MenuItemPopupWindow.OnItemSelectedListener<DefaultMenuItem> {
                    override fun onItemSelected(data: DefaultMenuItem) {
                        when (data.value) {
                            // Opens the TUICore page registered as "ForwardSelectGroupActivity" in
                            // a mode that creates a new group chat, using request code 103.
                            2 -> {
                                val extras = Bundle()
                                extras.putInt("type", 1)
                                extras.putBoolean("forward_create_new_chat", true)
                                TUICore.startActivity(
                                    this@MainActivity, "ForwardSelectGroupActivity",
                                    extras, 103
                                )
                            }
                            3 -> {
                                // The scan contract takes an Any? input, so null is passed. The
                                // result arrives in the callback registered at construction.
                                scanLauncher.launch(null)
                            }
                            4 -> {
                                Intent(this@MainActivity, ManualReportActivity::class.java).let {
                                    conv.startActivity(it)
                                }
                            }
                        }
                    }
                }).showAsDropDown(v, dp2px(10), 0)
        }
        // Added second, so the conversation page sits at pager position 1, where the unread badge
        // is drawn.
        list.add(conv)
        list.add(AccountFragment())
        fragments = list
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Analytics with its crash handler, and push, are initialized each time this activity is
        // created, before setupUi's coroutine starts IM.
        JAnalyticsInterface.init(application)
        JAnalyticsInterface.setDebugMode(false)
        JAnalyticsInterface.initCrashHandler(application);
        JPushInterface.init(this)
        // Unique work named "uploadLogFile" with APPEND_OR_REPLACE: if a previous request is still
        // pending, this one runs after it; if the previous one failed or was cancelled, a new
        // chain starts. Each run waits 10 seconds before it starts.
        WorkManager.getInstance(this)
            .beginUniqueWork(
                "uploadLogFile",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequest.Builder(UploadWorker::class.java)
                    .setInitialDelay(10, TimeUnit.SECONDS)
                    .addTag("updateLogFile")
                    .build()
            )
            .enqueue()
    }

    /**
     * Undoes the registrations from setupUi's coroutine and initIm: the local "openticket"
     * receiver, the message listener, the SDK listener and the unread-count event.
     */
    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver)
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(imMessageListener)
        V2TIMManager.getInstance().removeIMSDKListener(imSdkListener)
        TUICore.unRegisterEvent("eventTotalUnreadCount", "unreadCountChanged", conversationEventListener)
        super.onDestroy()
    }

    /**
     * @Descripttion: 打开通知消息类的消息通道
     */
    private fun createNotificationChannel() {
        // 8.0及以上需要特殊处理
        if (Build.VERSION.SDK_INT >= 26) {
            // 设置通道的基本属性
            // 注意：通道的IMPORTANCE等属性一旦设置，在APP正常运行过程当中再去修改时候是不会生效的，需要去系统设置界面手动修改
            // 通道ID
            val channelId = imChannelId
            // 通道名称
            val channelName = "即时通讯"
            // 通道重要性
            val channelImportance = NotificationManager.IMPORTANCE_HIGH
            // imChannelId is declared further down, but this runs from setupUi after construction,
            // so the property is already set. The same id is passed to the notification builder in
            // showMessageNotification.
            val notificationChannel =
                NotificationChannel(channelId, channelName, channelImportance)
            notificationChannel.description = "云帆工作台即时通讯消息"
            // 注册消息通道
            NotificationManagerCompat.from(this)
                .createNotificationChannel(notificationChannel)
        }
    }

    /**
     * The notification channel is created first, so it exists before any IM message can post a
     * notification.
     */
    override fun setupUi(savedInstanceState: Bundle?) {
        createNotificationChannel()
        ViewPagerTouchSlopHelper.configure(mBinding.viewPager)
        statusBarOnly {
            fitWindow = false
            color = 0
            isLight = true
            lvlColor = Color.GRAY
        }
        // The listener is attached before the tabs are added. The selection made by addTab(tab,
        // true) therefore reaches onTabSelected, which returns early because initializing is still
        // true.
        mBinding.tabLayout.addOnTabSelectedListener(tabSelectionListener)
        val tab = mBinding.tabLayout.newTab().apply {
            setText(getString(R.string.tab_workbench))
            setId(0)
        }
        mBinding.tabLayout.addTab(tab, true)
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().apply {
            setText(getString(R.string.tab_chat))
            setId(1)
        })
        mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().apply {
            setText(getString(R.string.tab_account))
            setId(2)
        })
        // The adapter receives the fragment list built in init, so page positions follow that
        // list.
        mBinding.viewPager.adapter = FragmentListAdapter(fragments, this)
        // With three pages, a limit of 2 keeps every other page alive whichever page is shown, so
        // the conversation page keeps receiving updates off screen.
        mBinding.viewPager.offscreenPageLimit = 2
        // Sets the text and icon for each pager position. Position 1 uses the tab_im text and
        // icon, so the badge set by updateUnreadBadge appears on this tab.
        TabLayoutMediator(mBinding.tabLayout, mBinding.viewPager) { tab, position ->
            when (position) {
                0 -> {
                    tab.setText(getString(R.string.tab_workbench))
                    tab.setIcon(R.drawable.main_tab_workbench)
                }

                1 -> {
                    tab.setText(getString(R.string.tab_im))
                    tab.setIcon(R.drawable.main_tab_im)
                }

                2 -> {
                    tab.setText(getString(R.string.tab_account))
                    tab.setIcon(R.drawable.main_tab_account)
                }
            }
        }.attach()
        // Clears every notification this app has posted whenever the main screen is set up.
        cancelNotifications()
        requestPermission()
        // Steps run in order inside one coroutine. IM is initialized first so its listeners exist
        // before anything else. Then sounds load, the local receiver is registered and the workers
        // are scheduled. The upgrade fetch waits 2 seconds, and checkPushKey and the top-activity
        // listener run only after that fetch returns.
        lifecycleScope.launchWhenCreated {
            initImSdk()
            SoundPlayer.loadSounds(this@MainActivity)
            val localBroadcastManager = LocalBroadcastManager.getInstance(this@MainActivity)
            val localIntent = IntentFilter()
            localIntent.addAction("com.rentefen.ticketapp.openticket")
            // Only broadcasts with the "com.rentefen.ticketapp.openticket" action reach
            // localReceiver. It is unregistered in onDestroy.
            localBroadcastManager.registerReceiver(localReceiver, localIntent)
            scheduleWorkers()
            withContext(Dispatchers.IO) {
                // The 2000 ms delay runs on the IO dispatcher, so the main thread is not blocked.
                // Every later step in this block is postponed by it as well.
                delay(2000)
                VersionUpgradeRepository.fetchUpgrade()
            }
            checkPushKey()
            // Whenever the one-to-one or group chat screen becomes the top activity, all of this
            // app's notifications are cleared. A null class name is ignored.
            ActivityTracker.setOnTopActivityChangedListener { cls: String? ->
                if (cls != null && (
                            TextUtils.equals(cls, TUIC2CChatActivity::class.java.simpleName)
                                    || TextUtils.equals(cls, TUIGroupChatActivity::class.java.simpleName)
                            )) {
                    NotificationManagerCompat.from(this@MainActivity).cancelAll()
                }
            }
        }
        Logger.debug(UserPreferences.getCurrentUser())
        // This runs right after the coroutine above is launched, not after it completes, so taps
        // during the 2-second upgrade delay are already saved.
        initializing = false
    }

    /**
     * The saved tab is reset to 0 first, so the next login opens on the workbench.
     */
    override fun onInvalidToken() {
        AppPrefs.put("lastTab", 0)
        removeListeners()
        // The SDK listener is removed before logout and uninit, so SDK callbacks such as
        // onKickedOffline do not reach this activity while IM is being torn down.
        V2TIMManager.getInstance().removeIMSDKListener(imSdkListener)
        // Logout is asynchronous. Only a failure is acted on, and only by logging the code and
        // description.
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
            }

            override fun onError(code: Int, desc: String?) {
                Logger.error("$code $desc")
            }
        })
        NotificationManagerCompat.from(this).cancelAll()
        V2TIMManager.getInstance().unInitSDK()
        super.onInvalidToken()
        // NEW_TASK with CLEAR_TASK starts login in a fresh task, finishing this activity and every
        // other activity in the current task.
        startActivity(Intent(this, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * Called from every setupUi. It asks for storage read/write and camera together under request
     * code 8225, which onRequestPermissionsResult matches.
     */
    fun requestPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            ),
            8225
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the result for request 8225 is examined. An empty grantResults array skips all
        // handling.
        if (requestCode == 8225) {
            if (grantResults.isNotEmpty()) {
                // 是否需要给出“去设置”选项
                val names = ArrayList<String>()
                // permissions and grantResults share indices, so each denied result's index yields
                // the name of the denied permission.
                for ((index, it) in grantResults.withIndex()) {
                    if (it == PackageManager.PERMISSION_GRANTED) {
                        continue
                    }
                    names.add(permissions[index])
                }
                if (names.isNotEmpty()) {
                    run repeat@{
                        names.forEach {
                            if (!shouldShowRequestPermissionRationale(it)) {
                                return@repeat
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each resume either logs in to IM, when a user is stored locally, or opens the login screen
     * without clearing the task.
     */
    override fun onResume() {
        if (UserPreferences.isLoggedIn()) {
            loginIm()
        } else {
            startActivity(Intent(this, LoginActivity::class.java))
        }
        super.onResume()
        // Restores the last saved page, defaulting to 0. This runs after setupUi has set
        // initializing to false, so the selection is saved back to "lastTab".
        val id = AppPrefs.getInt("lastTab", 0)
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(id))
    }

    /**
     * Also releases the sounds loaded in setupUi. Called only from onInvalidToken.
     */
    private fun removeListeners() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(imMessageListener)
        SoundPlayer.release()
    }

    /**
     * For each new message the flow is: log it, stop on null, stop on messages excluded from the
     * unread count or sent by this user, then parse it and branch to the group or one-to-one
     * notification.
     */
    private val imMessageListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            super.onRecvNewMessage(msg)
            Log.v(
                "im-recv",
                "${ChatMessageParser.getDisplayName(msg)}: ${
                    ChatMessageParser.getDisplayString(
                        msg
                    )
                }",
            )
            msg ?: return
            val displayName = ChatMessageParser.getDisplayName(msg)
            val displayString = ChatMessageParser.getDisplayString(msg)
            val content = formatDisplayString(displayString)
            if (msg.isExcludedFromUnreadCount || msg.isSelf) {
                return
            }
            val chatMessage = ChatMessageParser.parseMessage(msg)
            // A message counts as a group message only when the parser marks it as group and its
            // msgType is positive. All other messages take the one-to-one branch, keyed by userId.
            val isGroup = chatMessage.isGroup && chatMessage.msgType > 0
            if (isGroup) {
                // Group info is fetched to read the receive option and group name. A notification
                // is posted only when recvOpt is 0 and the group name is non-null.
                V2TIMManager.getGroupManager()
                    .getGroupsInfo(
                        listOf(chatMessage.groupId),
                        object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                            override fun onSuccess(list: List<V2TIMGroupInfoResult>?) {

                                list?.firstOrNull()?.groupInfo?.let {
                                    // 仅在群消息设置为接收时提醒
                                    if (it.recvOpt == 0) {
                                        it.groupName?.let { gName ->
                                            val subtitle =
                                                "$displayName: ${formatDisplayString(chatMessage.onGetDisplayString())}"
                                            // The group id's hashCode is both the notification id
                                            // and the pending-intent request code. A second
                                            // message from the same group therefore replaces the
                                            // first notification.
                                            showMessageNotification(
                                                gName,
                                                subtitle,
                                                chatMessage.groupId.hashCode(),
                                                chatMessage.groupId,
                                                gName,
                                                true,
                                                it.groupType
                                            )
                                        }
                                    }
                                }
                            }

                            override fun onError(code: Int, desc: String?) {
                                Logger.error("TIM Error", "$code  $desc")
                            }
                        })
            } else {
                // The one-to-one branch keys the notification on userId.hashCode(). Each sender
                // keeps one notification slot, which later messages replace.
                showMessageNotification(
                    displayName,
                    content,
                    chatMessage.userId.hashCode(),
                    chatMessage.userId,
                    displayName,
                    false,
                    null
                )
                // The extra sound plays only for a ticket message from the system-notice sender
                // whose title exactly matches the new pending work order text.
                if (TextUtils.equals(displayName, "系统通知")
                    && chatMessage is TicketMessageBean
                    && TextUtils.equals(chatMessage.Title, "您有新的待处理工单")
                ) {
                    SoundPlayer.playSound(700)
                }
            }
        }
    }
    /**
     * imChannelId is the only channel created. groupChannelId is used only as the setGroup key
     * that bundles these notifications together.
     */
    private val imChannelId = "CHANNEL_IM"
    private val groupChannelId = "GROUP_IM"

    /**
     * Builds a tap intent to JumperActivity carrying chatId, chatName and chatType (2 for group, 1
     * for one-to-one), plus groupType for groups only. TaskStackBuilder adds the target's parent
     * stack, so back navigation from the opened chat goes through it.
     */
    private fun showMessageNotification(
        title: String,
        content: String,
        requestCode: Int,
        senderId: String,
        name: String,
        isGroup: Boolean,
        groupType: String? = null
    ) {
        val extras = Bundle()
        extras.putString("chatId", senderId)
        extras.putString("chatName", name)
        extras.putInt("chatType", if (isGroup) 2 else 1)
        val intent = Intent(this, JumperActivity::class.java)
        if (isGroup) {
            extras.putString("groupType", groupType)
        }
        intent.putExtras(extras)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntentWithParentStack(intent)
        val pendingIntent: PendingIntent? =
            stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT)
        val chatActivityName = TUIC2CChatActivity::class.java.simpleName
        Logger.verbose(chatActivityName)
        val topActivity = ActivityTracker.topActivityName()
        Logger.verbose(topActivity)

        val notification = NotificationCompat.Builder(this, imChannelId).apply {
            setSmallIcon(R.drawable.notify_logo)
            setContentTitle(title)
            // Replaces the literal marker "@TIM#SYSTEM" with the system-notice text. The match is
            // case-sensitive because ignoreCase is false.
            setContentText(content.replace("@TIM#SYSTEM", "系统通知", false))
            priority = NotificationCompat.PRIORITY_HIGH
            setContentIntent(pendingIntent)
            // Vibration pattern: wait 80 ms, then vibrate for 350 ms.
            setVibrate(longArrayOf(80, 350))
            setGroup(this@MainActivity.groupChannelId)
            setAutoCancel(true)
            // 不在聊天界面时以悬浮通知提醒
            if (!(ActivityTracker.isActivityAlive(TUIC2CChatActivity::class.java.simpleName) ||
                        ActivityTracker.isActivityAlive(TUIGroupChatActivity::class.java.simpleName))
            ) {
                setFullScreenIntent(pendingIntent, true)
            }
        }.build()

        val notificationManager = NotificationManagerCompat.from(this@MainActivity)
        // The earlier notification with this id is cancelled before the new one is posted, so each
        // chat shows only its latest message.
        notificationManager.cancel(requestCode)
        notificationManager.notify(requestCode, notification)
    }

    /**
     * Shared by loginIm and onUserSigExpired. A failure is logged and its description is shown as
     * a toast; success is only logged.
     */
    private val imLoginCallback = object : V2TIMCallback {
        override fun onError(code: Int, desc: String?) {
            Logger.error("$code $desc")
            "$desc".showToast()
        }

        override fun onSuccess() {
            Logger.info("IM login onSuccess")
        }
    }

    /**
     * The locally stored token is passed to TUILogin.login as the signature. Nothing happens when
     * the token is null or the current user has no IM account number.
     */
    private fun loginIm() {
        val token = UserPreferences.token
        if ((V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT
                    || TextUtils.equals(V2TIMManager.getInstance().loginUser, token))// 未登录 || 当前 IM 登录用户与本地 Token 一致
            && token != null
        ) {
            UserPreferences.getCurrentUser()?.imAccountNo?.let {
                TUILogin.login(it, token, imLoginCallback)
            }
        }
    }

    private fun cancelNotifications() {
        NotificationManagerCompat.from(this)
            .cancelAll()
    }

    /**
     * Only onTabSelected acts. It saves the selected position to "lastTab" once setupUi has
     * finished.
     */
    private val tabSelectionListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (initializing) return
            AppPrefs.put("lastTab", tab?.position)
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

    }

    /**
     * The receiver is created on first use, which is normally its registration in setupUi's
     * coroutine.
     */
    private val localReceiver: LocalReceiver by lazy { LocalReceiver() }

    private fun initImSdk() {
        initIm()
    }


    /**
     * Log level 3 is passed in the SDK config. TUILogin.init also registers imSdkListener. The
     * message listener and the unread-count event are then added, and onDestroy removes both.
     */
    private fun initIm() {
        val config = V2TIMSDKConfig().apply {
            logLevel = 3
        }
        TUILogin.init(
            this,
            IM_SDK_APP_ID,
            config,
            imSdkListener
        )
        V2TIMManager.getMessageManager().addAdvancedMsgListener(imMessageListener)
        TUICore.registerEvent("eventTotalUnreadCount", "unreadCountChanged", conversationEventListener)
    }

    /**
     * Reacts only to the total-unread event. The "totalUnreadCount" extra must be a Long; a
     * missing value or any other type is ignored.
     */
    private val conversationEventListener = ITUINotification { key, subKey, extra ->
        if (key == "eventTotalUnreadCount" && subKey == "unreadCountChanged") {
            val countObj = extra["totalUnreadCount"]
            if (countObj != null && countObj is Long) {
                updateUnreadBadge(countObj)
            }
        }
    }

    /**
     * Example: a count of 5 styles the badge and shows 5 on tab 1; a count of 0 removes the badge.
     * A missing tab at index 1 leaves the badge unchanged.
     */
    private fun updateUnreadBadge(count: Long) {
        Logger.verbose("unread message number = $count")
        if (count > 0L) {
            mBinding.tabLayout.getTabAt(1)?.let { tab ->
                styleBadge(tab)
                tab.badge?.setNumber(count.toInt())
            }
        } else {
            mBinding.tabLayout.getTabAt(1)?.removeBadge()
        }
    }

    private fun styleBadge(tab: TabLayout.Tab) {
        // Creates the badge if the tab has none, and re-applies the red background and white text
        // on every call.
        tab.orCreateBadge.apply {
            backgroundColor = Color.RED
            badgeTextColor = Color.WHITE
        }
    }

    /**
     * "updateSpaces" is unique work with REPLACE, so a pending or running places sync is cancelled
     * and restarted. The contact request is not unique, so each call enqueues another run.
     */
    private fun scheduleWorkers() {
        val placesWorker = OneTimeWorkRequest.Builder(PlacesWorker::class.java).addTag("updateSpaces").build()
        WorkManager.getInstance(this)
            .beginUniqueWork("updateSpaces", ExistingWorkPolicy.REPLACE, placesWorker)
            .enqueue()

        WorkManager.getInstance(this)
            .beginWith(OneTimeWorkRequest.Builder(ContactWorker::class.java).addTag("updateContact").build())
            .enqueue()
    }

    private val imSdkListener: V2TIMSDKListener = object : V2TIMSDKListener() {
        override fun onConnecting() {
            super.onConnecting()
            Logger.warn("TIM onConnecting")
        }

        // After each successful connection, the total unread count is fetched and passed to the
        // badge through unreadCountCallback.
        override fun onConnectSuccess() {
            super.onConnectSuccess()
            V2TIMManager.getConversationManager()
                .getTotalUnreadMessageCount(unreadCountCallback)
            Logger.info("TIM onConnectSuccess")
        }

        override fun onConnectFailed(code: Int, error: String?) {
            super.onConnectFailed(code, error)
            Logger.error("$code $error")
            "请检查网络".showToast()
        }

        // Launched on lifecycleScope, so it is cancelled if the activity is destroyed. After a 1
        // second wait, the toast and onInvalidToken run only if the user is still logged in
        // locally.
        override fun onKickedOffline() {
            super.onKickedOffline()
            Logger.error("TIM onKickedOffline")
            lifecycleScope.launch(Dispatchers.Main) {
                withContext(Dispatchers.IO) {
                    delay(1000)
                }
                if (UserPreferences.isLoggedIn()) {
                    "登录失效，请重新登录".showToast()
                    onInvalidToken()
                }
            }
        }

        // A new signature is fetched and used to log in again. A null signature, or a user without
        // an IM account number, leaves the IM logged out.
        override fun onUserSigExpired() {
            super.onUserSigExpired()
            Logger.error("TIM Sig Expired")
            mViewModel.fetchUserSig { sig: String? ->
                if (sig != null) {
                    UserPreferences.getCurrentUser()?.imAccountNo?.let {
                        TUILogin.login(it, sig, imLoginCallback)
                    }
                }
            }
        }

        // Only logs the updated profile.
        override fun onSelfInfoUpdated(ui: V2TIMUserFullInfo?) {
            super.onSelfInfoUpdated(ui)
            Logger.debug(ui)
        }
    }

    /**
     * Feeds the badge on connection. A null total leaves the badge unchanged, and a failure is
     * only logged.
     */
    private val unreadCountCallback: V2TIMValueCallback<Long> =
        object : V2TIMValueCallback<Long> {
            override fun onSuccess(total: Long?) {
                Log.i("imsdk", "getTotalUnreadMessageCount success -> $total")
                total?.let { updateUnreadBadge(it) }
            }

            override fun onError(code: Int, desc: String) {
                Log.e("imsdk", "getTotalUnreadMessageCount failure, code:$code, desc:$desc")
            }
        }

    /**
     * Reads the JPUSH_APPKEY entry from this app's manifest meta-data.
     */
    private fun checkPushKey() {
        packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        ).metaData.getString("JPUSH_APPKEY")
    }

    /**
     * IM_SDK_APP_ID is the application id that initIm passes to TUILogin.init.
     */
    companion object {
        // 腾讯云 IM SDKAppID
        private const val IM_SDK_APP_ID = 0
    }
}
