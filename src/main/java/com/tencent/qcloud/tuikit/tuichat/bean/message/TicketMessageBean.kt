/*
 * Models a chat message that links to a ticket. onProcessMessage decodes the custom element's
 * bytes as JSON, copies six string fields into the properties, and sets extra to the ticket id.
 * The display string shows department and job, and replies quote through TicketReplyQuoteBean.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TicketReplyQuoteBean
import com.google.gson.Gson
import unnamed.JsonReadException
import unnamed.TextCharsets

open class TicketMessageBean(var TicketId: String?, var TicketCode: String?, var JobName:String?,var PlaceName:String?,var DeptName:String?,var Title:String?) : TUIMessageBean() {
    private val businessID = "ticket_link"

    /**
     * Starts with an empty id and code and null for the other four fields until onProcessMessage
     * fills them.
     */
    constructor() : this("", "",null,null,null,null)

    override fun onGetDisplayString(): String {
        // Null fields print as "null": DeptName Ops with no JobName gives "[工单] Ops | null".
        return "[工单] $DeptName | $JobName"
    }

    override fun onProcessMessage(message: V2TIMMessage?) {
        // Throws NullPointerException if message is null.
        val data: ByteArray = message!!.getCustomElem().getData()
        val textContent = String(data, TextCharsets.DEFAULT)
        try {
            val map: HashMap<*, *>? = Gson().fromJson(textContent, HashMap::class.java)

            if (map != null) {
                // Missing keys yield null; a non-string value throws ClassCastException, which the
                // JsonReadException catch does not cover.
                TicketId = map["TicketId"] as String?
                TicketCode = map["TicketCode"] as String?

                JobName = map["JobName"] as String?
                PlaceName = map["PlaceName"] as String?
                DeptName = map["DeptName"] as String?
                Title = map["Title"] as String?
            }

        } catch (e: JsonReadException) {
            // After a caught error the properties keep their prior values.
            e.printStackTrace()
        }

        // Set even after a failed parse, so extra matches the current TicketId.
        extra=TicketId
    }

    override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean?> {
        return TicketReplyQuoteBean::class.java
    }
}
