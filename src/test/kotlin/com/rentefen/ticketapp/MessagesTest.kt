/*
 * Signs in one seeded account and uses OtherPhone clients of the same test back end to send chat
 * texts or create a ticket. It then checks a screen each test starts or hosts directly: chat
 * search, the message list fragment or the workbench fragment. Waits go through host.until. Each
 * test assigns host itself.
 */
package com.rentefen.ticketapp

import android.os.Bundle
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.google.gson.JsonParser
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.host.OtherPhone
import com.rentefen.ticketapp.host.codePicture
import com.rentefen.ticketapp.host.notifications
import com.rentefen.ticketapp.ticket.MyTicketListActivity
import com.rentefen.ticketapp.ticket.TicketDetailsFragmentActivity
import com.rentefen.ticketapp.workspace.DeviceInformationDetailActivity
import com.rentefen.ticketapp.workspace.EntranceQrCodeActivity
import com.rentefen.ticketapp.workspace.LiveCameraListActivity
import com.rentefen.ticketapp.workspace.ManualReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The chats' message search, the back end's message list and the workbench grid, screens that nothing in the app opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MessagesTest {
    private lateinit var host: Host

    /**
     * Builds another client for a number; the lambda hands it the code the back end last sent to
     * that number.
     */
    private fun phone(number: String) = OtherPhone(number) { Backend.server.lastSmsCode(it) }

    @Test
    fun aKeywordListsTheChatsHoldingItAndOnlySpacesSearchNothing() {
        host = Backend.signInPastTheOffer("13800000007")
        phone("13800000005").sendText("二号楼电梯异响")
        phone("13800000006").apply { sendText("电梯已停用"); sendText("电梯明早修") }
        // Waits until the notifications show the first sender's text and the second sender's
        // latest one.
        host.until("the texts") { host.notifications().containsAll(listOf("陈静: 二号楼电梯异响", "赵磊: 电梯明早修")) }
        host.start("IMSearchActivity", Bundle())
        host.type("et_keyword", "电梯")
        host.tap("btn_search")
        // Three messages hold 电梯 but they come from two chats, so the summary counts 2.
        host.until("the chats with 电梯") { host.screen().contains("2条相关聊天记录") }
        assertTrue(host.screen().toString(), host.screen().containsAll(listOf("陈静", "二号楼电梯异响", "赵磊")))
        host.type("et_keyword", "异响")
        host.tap("btn_search")
        // The narrower keyword drops the chat whose texts lack 异响.
        host.until("the chat with 异响") { !host.screen().contains("赵磊") }
        assertTrue(host.screen().toString(), host.screen().contains("陈静"))
        host.type("et_keyword", "  ")
        host.tap("btn_search")
        // Checked without waiting: a blank keyword leaves the previous result as it was.
        assertTrue(host.screen().toString(), host.screen().contains("陈静") && !host.screen().contains("赵磊"))
    }

    @Test
    fun theMessageListShowsTheBackEndsMessagesAndARowOpensItsTicket() {
        host = Backend.signInPastTheOffer("13800000006")
        // The list is hosted before the ticket exists, so the pull below is what brings the new
        // message in.
        host.host("com.rentefen.ticketapp.home.NotificationListFragment", Bundle())
        val created = phone("13800000007").request("app-ticket/create",
            """{"deptId":"10","jobId":"J5","jobName":"安全巡逻","placeId":"P1","toId":"U6","content":"东门巡查"}""")
        // The create call answers with JSON whose ticketCode names the new ticket; both the
        // message text and the row tapped below use it.
        val code = JsonParser.parseString(created).asJsonObject["ticketCode"].asString
        host.pull(down = true)
        host.until("the message") { host.screen().contains("您有一个新工单待接收（$code 安全巡逻）") }
        assertTrue(host.screen().toString(), host.screen().contains("新工单") && !host.screen().contains("暂无消息"))
        host.tap(code)
        assertTrue(host.top.toString(), host.top is TicketDetailsFragmentActivity)
        host.until("the ticket") { host.screen().contains("东门巡查") }
    }

    @Test
    fun theWorkbenchGridsEntriesOpenTheirScreensAndItsScannerADevicesDetail() {
        host = Backend.signInPastTheOffer("13800000001")
        host.host("com.rentefen.ticketapp.home.WorkSpaceFragment", Bundle())
        // The grid screen, held so that each round can back out until it is on top again.
        val grid = host.top
        listOf("工单管理" to MyTicketListActivity::class.java, "现场视频" to LiveCameraListActivity::class.java,
            "开门码" to EntranceQrCodeActivity::class.java, "人工报事" to ManualReportActivity::class.java,
            "设备详情" to DeviceInformationDetailActivity::class.java).forEach { (entry, screen) ->
            host.tap(entry)
            assertEquals(entry, screen, host.top!!.javaClass)
            // Presses back at most three times, stopping as soon as the grid is on top, whatever
            // number of pages the entry left open.
            repeat(3) { if (host.top !== grid) host.back() }
        }
        host.tap("扫一扫")
        assertTrue(QRCodeView.holdBeforeCamera(codePicture("not a code of ours")))
        host.settle()
        // An unknown code closes the scanner and leaves the very same grid instance on top.
        assertSame(grid, host.top)
        host.tap("扫一扫")
        assertTrue(QRCodeView.holdBeforeCamera(File("examples/device-DEV3.png").absolutePath))
        host.until("the device") { host.screen().contains("生活水泵") }
        assertTrue(host.top.toString(), host.top is DeviceInformationDetailActivity)
    }
}
