/*
 * Searches the message history of every local conversation for a keyword and publishes one-to-one
 * and group results as two LiveData lists. It first fetches the whole conversation list, then asks
 * each conversation for its history. A shared countdown waits until every history call has
 * answered, whether it succeeded or failed, before it sets both lists at once. Within a
 * conversation, each message is turned into its display text and kept if it contains the keyword.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import com.rentefen.ticketapp.basic.BizViewModel
import com.rentefen.ticketapp.im.SearchResultEntity
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser

/**
 * Full-text search of the chat messages on this device: one result per conversation with
 * matches, one-to-one and group chats apart.
 */
class IMSearchViewModel : BizViewModel() {
    val clientMsgList = MutableLiveData<List<SearchResultEntity>>()
    val groupMsgList = MutableLiveData<List<SearchResultEntity>>()

    fun search(keyword: String) {
        // A count of Int.MAX_VALUE asks for every conversation in one page.
        V2TIMManager.getConversationManager().getConversationList(0, Int.MAX_VALUE, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                val clients = ArrayList<SearchResultEntity>()
                val groups = ArrayList<SearchResultEntity>()
                val conversations = result?.conversationList.orEmpty()
                // the lists are published once the last conversation's history has answered
                var waiting = conversations.size
                // Each call counts down by one. The lists are published once the count reaches
                // zero, which happens after the last history answer.
                val answered = { if (--waiting <= 0) { clientMsgList.value = clients; groupMsgList.value = groups } }
                // With no conversations there is nothing to wait for, so this publishes two empty
                // lists at once (the count goes from 0 to -1).
                if (conversations.isEmpty()) answered()
                conversations.forEach { conversation ->
                    val isGroup = conversation.type == V2TIMConversation.V2TIM_GROUP
                    val found = ArrayList<String>()
                    val onHistory = object : V2TIMValueCallback<List<V2TIMMessage>> {
                        override fun onSuccess(list: List<V2TIMMessage>?) {
                            list?.map { ChatMessageParser.getDisplayString(it) }?.filterTo(found) { it.contains(keyword) }
                            if (found.isNotEmpty()) {
                                // A single match shows the matching text. Two or more show a count
                                // summary; for example, 3 matches give "3条相关聊天记录".
                                val content = if (found.size == 1) found[0] else "${found.size}条相关聊天记录"
                                (if (isGroup) groups else clients).add(SearchResultEntity(conversation.showName, found.size, conversation.faceUrl, content))
                            }
                            answered()
                        }

                        // A failed history still counts as answered, so one failing conversation
                        // cannot hold back the results.
                        override fun onError(code: Int, desc: String?) = answered()
                    }
                    if (isGroup) V2TIMManager.getMessageManager().getGroupHistoryMessageList(conversation.groupID, Int.MAX_VALUE, null, onHistory)
                    else V2TIMManager.getMessageManager().getC2CHistoryMessageList(conversation.userID, Int.MAX_VALUE, null, onHistory)
                }
            }

            // If the conversation list cannot be fetched, both lists keep their previous values.
            override fun onError(code: Int, desc: String?) {}
        })
    }
}
