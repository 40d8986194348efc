package com.rentefen.ticketapp.basic

import android.app.Activity
import android.os.Bundle
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils

/**
 * Target of a chat notification: opens the chat named by the extras chatId, chatName, chatType
 * (1 one-to-one, 2 group) and groupType, then closes itself.
 */
class JumperActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getStringExtra("chatId")?.let { chatId ->
            ContactUtils.startChatActivity(chatId, intent.getIntExtra("chatType", 1),
                intent.getStringExtra("chatName"), intent.getStringExtra("groupType"))
        }
        finish()
    }
}
