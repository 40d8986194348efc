/*
 * Lets the user pick a conversation to forward a message to. The message arrives as a serialized
 * `V2TIMMessage` in the "message" extra and is kept in the view model. All conversations are
 * fetched from the IM SDK into the adapter. Tapping one sends the message there; on success the
 * chat opens and this screen closes, and on failure the screen stays open with a failed loading
 * state.
 */
package com.rentefen.ticketapp.im

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.rentefen.ticketapp.R
import com.rentefen.ticketapp.basic.BizBaseActivity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils
import unnamed.ConversationListAdapter
import unnamed.ConversationListBinding
import unnamed.ConversationListViewModel
import unnamed.LoadState
import unnamed.ToastHelper
import unnamed.setupRecycler

class ConversationListActivity : BizBaseActivity<ConversationListViewModel, ConversationListBinding>() {

    private val adapter by lazy {
        ConversationListAdapter().apply {
            setOnItemClickListener { conversation: V2TIMConversation ->
                mViewModel.message.value?.let {
                    sendMessageTo(it, conversation)
                }
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.conversation_list
    }

    override fun setupUi(savedInstanceState: Bundle?) {

        mViewModel.message.value = intent.getSerializableExtra("message") as V2TIMMessage?

        with(mBinding.recyclerView) {
            layoutManager = LinearLayoutManager(this@ConversationListActivity)
            adapter = this@ConversationListActivity.adapter
            setupRecycler()
        }
        // Starting at 0 and asking for `Int.MAX_VALUE` items fetches every conversation in one
        // call. An error leaves the list empty.
        V2TIMManager.getConversationManager().getConversationList(0, Int.MAX_VALUE, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                result?.conversationList?.let {
                    adapter.setData(it)
                }
            }

            override fun onError(code: Int, desc: String?) {

            }
        })
    }

    private fun sendMessageTo(message: V2TIMMessage, conversation: V2TIMConversation) {
        // A one-to-one conversation has a user id and a group conversation has a group id, so both
        // are passed and the SDK uses whichever is set.
        val userId = conversation.userID
        val groupId = conversation.groupID
        V2TIMManager.getMessageManager().sendMessage(message, userId, groupId, 2, false, null, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(sentMessage: V2TIMMessage?) {
                ToastHelper.show("发送成功")
                handleLoading(LoadState.SucceedState())
                // The chat type is 1 when there is no group type and 2 otherwise, and the chat is
                // keyed by the user id, or the group id when the user id is null.
                ContactUtils.startChatActivity(userId ?: groupId, if (TextUtils.isEmpty(conversation.groupType)) 1 else 2, conversation.showName, conversation.groupType)
                finish()
            }

            override fun onError(code: Int, desc: String?) {
                // The activity is not finished, so the user can pick another conversation after a
                // failed send.
                handleLoading(LoadState.FailedState(message=desc))

            }

            override fun onProgress(progress: Int) {
            }

        })
        // Set after the send is issued. The success or failure callback later replaces this
        // loading state.
        handleLoading(LoadState.LoadingState())
    }

}
