package com.rentefen.ticketapp

import com.google.gson.JsonParser
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.host.OtherPhone
import com.rentefen.ticketapp.im.ContactListActivity
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Contacts (the chat tab's 通讯录) and a chat opened from a contact's profile, as 张伟 of 工程部. */
@RunWith(RobolectricTestRunner::class)
class ContactsAndChatTest {
    private lateinit var host: Host

    @Before
    fun openTheEngineeringContacts() {
        host = Backend.signInPastTheOffer()
        host.tap("消息")
        host.tap("通讯录")
        host.tap("工程部")
        host.until("the department's contacts") { names().isNotEmpty() }
    }

    /**
     * Leaves the chat screen, as its user does: until it closes, it marks what 李娜 sends read,
     * in the later tests of this JVM too (the chat stand-in outlives a test's app).
     */
    @After
    fun leaveTheChat() {
        repeat(2) { if (host.top is TUIC2CChatActivity) host.back() }
    }

    /** The names listed under the search box. */
    private fun names() = host.texts(host.windows().first()).dropWhile { !it.startsWith("[") }.drop(1)

    @Test
    fun aDepartmentsContactsAreNarrowedByNameAndByPhone() {
        assertTrue(host.top is ContactListActivity)
        // 工程部's staff in the seed; 赵磊 is of 秩序部
        assertEquals(setOf("李娜", "王强", "张伟"), names().toSet())
        host.type("et_key_words", "李")
        assertEquals(listOf("李娜"), names())
        host.type("et_key_words", "0003")
        assertEquals(listOf("王强"), names())
        host.type("et_key_words", "赵")
        assertEquals(emptyList<String>(), names())
    }

    @Test
    fun aTextSentFromTheChatScreenReachesTheOtherUserAndAnEmptyOneIsNot() {
        val lina = OtherPhone("13800000002") { Backend.server.lastSmsCode(it) }
        val sig = lina.request("app-login/imSign", "{}")
        fun fromZhangWei() = JsonParser.parseString(lina.request("im/sync", """{"userID":"im_u2","userSig":$sig}"""))
            .asJsonObject["messages"].asJsonArray.map { it.asJsonObject }.filter { it["sender"].asString == "im_u1" }
        val before = fromZhangWei().size
        host.tap("李娜")
        host.tap("发消息")
        assertTrue(host.top is TUIC2CChatActivity)
        host.tap("chat_send_btn")
        host.type("chat_message_input", "明天上午检修水泵")
        host.tap("chat_send_btn")
        fun sent() = fromZhangWei().drop(before).map { it["text"]?.takeIf { t -> !t.isJsonNull }?.asString }
        host.until("the message at the back end") { sent().contains("明天上午检修水泵") }
        // the empty tap before it sent nothing
        assertEquals(listOf("明天上午检修水泵"), sent())
        assertTrue(host.screen().toString(), host.screen().contains("明天上午检修水泵"))
    }
}
