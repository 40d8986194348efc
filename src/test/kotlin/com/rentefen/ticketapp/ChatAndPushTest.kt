/*
 * Robolectric tests that drive the app through Host as one signed-in number, while OtherPhone
 * clients and the Backend server act from outside. Chat texts, name cards and a ticket transfer
 * arrive, and the tests check notifications, screen texts, tab badges and the messages the back
 * end stored. Each test signs in afresh in signIn and dismisses the upgrade dialog if it comes.
 * The tests poll with until instead of using fixed waits.
 */
package com.rentefen.ticketapp

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rentefen.ticketapp.home.MainActivity
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.host.OtherPhone
import com.rentefen.ticketapp.host.notifications
import com.rentefen.ticketapp.host.openNotification
import com.rentefen.ticketapp.im.ProfileActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUISendSelectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * What other users and the back end send reaches this phone: chat messages, ticket cards, pushes;
 * and what this phone sends to a chat picked from the send-to lists reaches that user. Signed in as 王强.
 */
@RunWith(RobolectricTestRunner::class)
class ChatAndPushTest {
    private lateinit var host: Host
    /**
     * Lazy, so only tests that use these phones sign them in; each phone gets a lookup of the back
     * end's last SMS code for a number.
     */
    private val other by lazy { OtherPhone("13800000002") { Backend.server.lastSmsCode(it) } }
    private val third by lazy { OtherPhone("13800000004") { Backend.server.lastSmsCode(it) } }

    @Before
    fun signIn() {
        host = Backend.signIn("13800000003")
        // Up to 40 settle(100) rounds wait for the upgrade dialog; its later button is then tapped
        // only if the dialog showed.
        repeat(40) { if (host.find("稍后再说") == null) host.settle(100) }
        host.find("稍后再说")?.let { host.tap("稍后再说") }
    }

    /**
     * Every text of every window, flattened into one list.
     */
    private fun screen() = host.windows().flatMap { host.texts(it) }

    /**
     * Runs up to 80 settle(100) rounds and does not fail when the condition never holds, so the
     * tests assert again after each wait.
     */
    private fun until(what: () -> Boolean) = repeat(80) { if (!what()) host.settle(100) }

    /** The messages that the back end holds for the other phone's user, as JSON objects. */
    private fun OtherPhone.messages() = JsonParser.parseString(request("im/sync", "{}")).asJsonObject["messages"].asJsonArray.map { it.asJsonObject }

    /**
     * Null for a missing key and for a JSON null.
     */
    private fun JsonObject.string(key: String) = get(key)?.takeUnless { it.isJsonNull }?.asString

    /**
     * Depth-first: the view itself if it is a TabLayout, then all TabLayouts under it.
     */
    private fun View.tabLayouts(): List<TabLayout> =
        listOfNotNull(this as? TabLayout) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).tabLayouts() } } ?: emptyList())

    @Test
    fun anotherUsersMessageRaisesTheNotificationBadgeAndRowCountAndOpensThatChat() {
        // the main screen's tabs (工作台, 消息, 我的), not the inbox's
        val tabs = host.top!!.window.decorView.tabLayouts().first { it.tabCount == 3 }
        // No badge counts as 0, so the check holds whatever was unread before.
        val unread = tabs.getTabAt(1)!!.badge?.number ?: 0
        other.sendText("三号楼漏水")
        until { host.notifications().contains("李娜: 三号楼漏水") }
        assertTrue(host.notifications().toString(), host.notifications().contains("李娜: 三号楼漏水"))
        assertEquals(unread + 1, tabs.getTabAt(1)!!.badge?.number)
        tabs.getTabAt(1)!!.select()
        host.settle()
        // The chat tab's conversation row shows one unread message.
        assertEquals("1", (host.find("conversation_unread") as android.widget.TextView).text.toString())

        host.openNotification("三号楼漏水")
        assertTrue(host.top is TUIC2CChatActivity)
        assertTrue(screen().toString(), screen().contains("李娜") && screen().contains("三号楼漏水"))
        // the main screen under it offers the upgrade again as it starts
        until { host.find("稍后再说") != null }
        host.tap("稍后再说")
        // Back from the chat lands on the main screen beneath it.
        host.back()
        assertTrue(host.top is MainActivity)
    }

    @Test
    fun aTicketDispatchedToTheSignedInUserBringsItsCardAndAPushThatReloadsTheInbox() {
        until { screen().any { it.startsWith("待办(") } }
        // The to-do label's text before the transfer; a different text afterwards shows that the
        // inbox reloaded.
        val before = screen().first { it.startsWith("待办(") }
        // U3 is the signed-in user, whose chat id is im_u3, as the last test checks.
        other.request("app-ticket/transfer", """{"ticketId":"T1","deptId":"12","transferId":"U3"}""")
        until { host.notifications().size >= 2 && !screen().contains(before) }
        val notes = host.notifications()
        // One notification is the system notice with the ticket card, and the other is the
        // new-ticket push.
        assertTrue(notes.toString(), notes.any { it.startsWith("系统通知: [工单]") } && notes.any { it.startsWith("新工单: ") })
        assertTrue(screen().toString(), !screen().contains(before) && screen().any { it.startsWith("待办(") })
    }

    @Test
    fun theAccountTabShowsTheRegistrationIdThePushSdkGave() {
        host.tap("我的")
        // The registration id is 18 lowercase hex digits.
        assertTrue(screen().toString(), screen().any { it.matches(Regex("JPUSH: [0-9a-f]{18}")) })
    }

    @Test
    fun tappingANameCardOpensThatProfile() {
        // The name card's notification carries the sender's name, not the name on the card.
        third.sendCustom("""{"businessID":"name_card_link","name":"陈静","avatar":"","userId_":"U5"}""")
        until { host.notifications().any { it.startsWith("刘洋: ") } }
        host.openNotification("刘洋")
        host.tap("陈静")
        assertTrue(host.top is ProfileActivity)
        // The profile of U5 shows that user's phone number.
        until { screen().contains("13800000005") }
        assertTrue(screen().toString(), screen().contains("13800000005"))
    }

    @Test
    fun aNameCardWithoutANameStillArrivesAsACard() {
        // Without a name field, the message still shows with the card prefix.
        third.sendCustom("""{"businessID":"name_card_link","avatar":"","userId_":"U5"}""")
        until { host.notifications().any { it.startsWith("刘洋: ") } }
        assertTrue(host.notifications().toString(), host.notifications().any { it.startsWith("刘洋: [名片]") })
    }

    @Test
    fun aNameCardSharedThroughSendToReachesTheChosenChat() {
        // 李娜 writes first, so that there is a chat with her to pick
        other.sendText("请发我陈静的名片")
        until { host.notifications().any { it.startsWith("李娜: ") } }
        host.tap("消息")
        host.tap("通讯录")
        host.tap("保洁部")
        host.tap("陈静")
        until { screen().contains("13800000005") }
        // The profile's title menu opens the send-to list.
        host.tap("iv_title_view_menu")
        assertTrue(host.top is TUISendSelectActivity)
        until { host.find("李娜") != null }
        host.tap("李娜")
        // The card reaches the other user as a message whose data field holds the card's JSON.
        until { other.messages().any { it.string("data") != null } }
        val card = JsonParser.parseString(other.messages().first { it.string("data") != null }.string("data")).asJsonObject
        assertEquals("陈静", card["name"].asString)
        assertTrue(host.top !is TUISendSelectActivity)
    }

    @Test
    fun theSendToListForwardsTheMessageItIsGiven() {
        other.sendText("在吗")
        until { host.notifications().any { it.startsWith("李娜: ") } }
        val text = "三号楼报修已派单"
        // Starts the send-to list directly with a text message in its extras, and that message is
        // what gets forwarded.
        host.start("ConversationListActivity", Bundle().apply { putSerializable("message", V2TIMManager.getMessageManager().createTextMessage(text)) })
        until { host.find("李娜") != null }
        host.tap("李娜")
        until { host.top is TUIC2CChatActivity }
        assertTrue(screen().toString(), host.top is TUIC2CChatActivity && screen().contains(text))
        until { other.messages().any { it.string("text") == text } }
        // The back end stored the message as sent by this phone's chat user.
        assertTrue(other.messages().any { it.string("text") == text && it.string("sender") == "im_u3" })
    }
}
