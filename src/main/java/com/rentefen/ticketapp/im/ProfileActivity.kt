/*
 * Displays one user's profile, which the view model loads from the "userId" intent extra, and
 * offers calling, chatting and sharing a name card. setupUi registers the contact observer before
 * it triggers loadContact, so bindContact runs whenever the contact LiveData changes. bindContact
 * fills the views and attaches the phone, chat and share actions only when the profile belongs to
 * someone other than the logged-in user. Phone taps ask for confirmation in a dialog before
 * opening the dialer. Chat and share read the current contact from the view model; share builds a
 * Tencent IM custom message carrying a JSON name card and hands it to the TUICore send-select
 * screen.
 */
package com.rentefen.ticketapp.im

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import coil.load
import com.google.gson.Gson
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuichat.bean.message.NameCardMessageBean
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils
import unnamed.ActivityProfileBinding
import coil.transform.CircleCropTransformation
import unnamed.ConfirmDialog
import unnamed.Logger
import unnamed.ProfileViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.UserPreferences
import unnamed.showToast

/**
 * Description: 用户资料详情
 */
@Route(path = "/ticket/profile_page")
class ProfileActivity : BizBaseActivity<ProfileViewModel, ActivityProfileBinding>() {

    /**
     * One Gson instance is reused to serialize the name-card payload.
     */
    private val gson = Gson()

    override fun layoutId(): Int {
        return R.layout.activity_profile
    }

    override fun setupUi(savedInstanceState: Bundle?) {
        // The observer is registered before loadContact so the first loaded contact reaches
        // bindContact.
        mViewModel.contact.observe(this, { bindContact(it) })
        Logger.debug(intent.getStringExtra("userId"))
        val userId = intent.getStringExtra("userId")
        // A null extra skips loading. An empty but non-null extra still sets userId and calls
        // loadContact, and it also reaches the toast below.
        userId?.run {
            mViewModel.userId.value = this
            mViewModel.loadContact()
        }
        if (TextUtils.isEmpty(userId)) {
            "用户不存在".showToast()
        }

    }

    private fun bindContact(contact: Contact) {
        mBinding.apply {
            ivAvatar.load(contact.userIcon) {
                transformations(CircleCropTransformation())
                placeholder(com.tencent.qcloud.tuicore.R.drawable.ic_default_avatar)
                error(com.tencent.qcloud.tuicore.R.drawable.ic_default_avatar)
            }
            tvName.text = contact.name
            itemPhone.setContent(contact.phone)
            // Each department position becomes one line; for example, dept "Sales" with position
            // "Manager" gives "SalesManager". If deptPositions is null, the text is set to null.
            tvDept.text = contact.deptPositions?.joinToString("\n") { "${it.deptName}${it.positionName}" }
            itemTitle.setContent(contact.title)
            itemBlock.setContent(contact.blockName)
            Logger.info("user.userId = ${contact.userId} , myUserId = ${UserPreferences.user?.userId}")
            // TextUtils.equals treats two nulls as equal, so if both ids are null the own-profile
            // branch is taken.
            if (TextUtils.equals(contact.userId, UserPreferences.user?.userId)) { // 如果是自己，隐藏聊天按钮
                btnChat.visibility = View.GONE
                titleBar.setMenuIcon(0)
            } else {
                itemPhone.setOnClickListener { onPhoneClick(contact, it) }
                btnChat.setOnClickListener(::openImChat)
                titleBar.setMenuIcon(R.drawable.ticket_ic_share_card)
                titleBar.setOnMenuClick(::onShareCardClick)
            }
        }
    }

    override fun finish() {
        super.finish()
        // The closing transition is applied right after super.finish.
        overridePendingTransition(0, R.anim.ticket_bottom_in)
    }

    /**
     * 拨打电话提示
     */
    private fun onPhoneClick(contact: Contact, view: View) {
        val dialog = ConfirmDialog(
            message = "现在拨打电话吗？",
            onConfirm = { dialPhone(contact, it) },
            confirmText = "拨打",
            context = this
        )
        dialog.show()
    }

    /**
     * 拨打电话，并显示系统电话弹窗
     */
    private fun dialPhone(contact: Contact, view: View) {
        val intent = Intent(Intent.ACTION_DIAL)
        // The phone value is inserted into the tel: URI as it is; ACTION_DIAL only opens the
        // dialer with the number filled in and does not place the call.
        intent.data = Uri.parse("tel:${contact.phone}")
        startActivity(intent)
    }

    /**
     * 打开聊天页面
     */
    private fun openImChat(v: View) {
        // The account and name come from the latest LiveData value and are passed as null if no
        // contact has loaded.
        ContactUtils.startChatActivity(mViewModel.contact.value?.imAccountNo, 1, mViewModel.contact.value?.name, "")
    }

    /**
     * 分享个人名片
     */
    private fun onShareCardClick(view: View) {
        shareContactCard()
    }

    private fun shareContactCard() {
        // Uses the latest loaded contact; if none has loaded yet, nothing happens.
        val contact = mViewModel.contact.value
        if (null != contact) {
            Logger.debug(contact)
            val param = Bundle().apply {
                //创建名片消息
                val message = V2TIMManager.getMessageManager().createCustomMessage(
                    gson.toJson(
                        NameCardMessageBean(
                            contact.name!!,
                            contact.userIcon,
                            contact.userId
                        )
                    ).toByteArray()
                )
                // The message object is stored under "message" as a Serializable for the
                // send-select screen.
                putSerializable("message", message)
                putString("offlineDesc", "[个人名片] ${contact.name}")
            }
            // The screen is started with request code 101 and the bundle built above.
            TUICore.startActivity(this, "TUISendSelectActivity", param, 101)
        }
    }

}
