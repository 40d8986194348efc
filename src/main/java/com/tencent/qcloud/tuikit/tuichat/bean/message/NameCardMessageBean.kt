/*
 * Models a chat message carrying a name card. onProcessMessage decodes the custom element's bytes
 * as JSON, copies name, avatar and userId_ into the properties, and sets extra to the user id. The
 * display string and the reply-quote class then work from this state.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.NameCardReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean
import com.google.gson.Gson
import unnamed.JsonReadException
import unnamed.TextCharsets

open class NameCardMessageBean(var name: String, var avatar: String?, var userId_: String?) : TUIMessageBean() {
    private val businessID = "name_card_link"

    /**
     * Blank instance with an empty name and a null avatar and user id, to be filled by
     * onProcessMessage.
     */
    constructor() : this("", null,null)

    override fun onGetDisplayString(): String {
        // Keeps a trailing space, so a name of Ann gives "[名片] Ann ".
        return "[名片] $name "
    }

    override fun onProcessMessage(message: V2TIMMessage?) {
        // Throws NullPointerException if message is null.
        val data: ByteArray = message!!.getCustomElem().getData()
        val textContent = String(data, TextCharsets.DEFAULT)
        try {
            val map: HashMap<*, *>? = Gson().fromJson(textContent, HashMap::class.java)

            if (map != null) {
                // A missing or non-string "name" gives an empty name.
                name = map["name"] as? String ?: ""
                // A missing key gives null, but a non-string value makes the cast throw
                // ClassCastException, which the catch below does not handle.
                avatar = map["avatar"] as String?
                userId_ = map["userId_"] as String?
            }

        } catch (e: JsonReadException) {
            // After a caught parse error the properties keep their earlier values.
            e.printStackTrace()
        }

        // Runs whether or not parsing succeeded, so extra mirrors the current userId_.
        extra=userId_
    }

    override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean?> {
        return NameCardReplyQuoteBean::class.java
    }
}
