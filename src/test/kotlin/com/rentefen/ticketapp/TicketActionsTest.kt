package com.rentefen.ticketapp

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.rentefen.ticketapp.home.MainActivity
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.host.OtherPhone
import com.rentefen.ticketapp.ticket.TicketDetailsFragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The actions on a ticket, taken by 孙丽 (manager of 秩序部) on tickets that 赵磊 (秩序员) reports
 * in that department, where no other test looks; each is read back from the back end.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class TicketActionsTest {
    private lateinit var host: Host

    // the settings name this sandbox's back end before 赵磊's phone reads them (a class in another sandbox may have started its own)
    @Before
    fun backend() {
        Backend.server
    }

    private val zhao by lazy { OtherPhone("13800000006") { Backend.server.lastSmsCode(it) } }

    /** 赵磊 reports a ticket for the handler; its id and code. */
    private fun report(toId: String, place: String): Pair<String, String> {
        val answer = JsonParser.parseString(zhao.request("app-ticket/create",
            """{"deptId":"10","jobId":"J5","jobName":"安全巡逻","placeId":"$place","toId":"$toId","content":"夜间巡逻"}""")).asJsonObject
        return answer["ticketId"].asString to answer["ticketCode"].asString
    }

    /** The ticket as the back end holds it. */
    private fun ticket(id: String): JsonObject = JsonParser.parseString(zhao.request("app-ticket/detail", """{"keyName":"$id"}""")).asJsonObject

    private fun state(id: String) = ticket(id)["ticketState"].asInt

    private fun until(condition: () -> Boolean) = repeat(60) { if (!condition()) host.settle(100) }

    /** Opens the ticket's details from the list on screen. */
    private fun open(code: String) {
        until { host.find(code) != null }
        host.tap(code)
        until { host.top is TicketDetailsFragmentActivity && host.screen().contains(code) }
    }

    @Test
    fun theHandlerAcceptsPausesResumesAndTransfersATicket() {
        val (id, code) = report("U7", "P9")
        host = Backend.signInPastTheOffer("13800000007")
        open(code)
        host.tap("btn_accept")
        until { state(id) == 2 }
        assertEquals(2, state(id))
        assertEquals("U7", ticket(id)["toId"].asString)

        host.tap("btn_more")
        host.tap("暂停")
        host.tap("确定")
        assertEquals("请输入暂停原因", host.toast())
        assertEquals(2, state(id))
        host.tap("btn_more")
        host.tap("暂停")
        host.type("请输入暂定原因", "等待配件")
        host.tap("确定")
        until { state(id) == 11 }
        assertEquals(11, state(id))

        until { host.screen().contains("已暂停") }
        host.tap("btn_more")
        host.tap("继续")
        until { state(id) == 2 }
        assertEquals(2, state(id))

        // the contacts of 秩序部: 孙丽 handles it already
        until { host.screen().contains("处理中") }
        host.tap("btn_transfer")
        until { host.windows().size > 1 }
        host.tap("孙丽")
        assertEquals("孙丽已是当前处理人", host.toast())
        assertEquals("U7", ticket(id)["toId"].asString)
        host.tap("btn_transfer")
        until { host.windows().size > 1 }
        host.tap("赵磊")
        host.type("请输入备注", "交给赵磊")
        host.tap("确定")
        until { host.top is MainActivity }
        assertEquals("U6", ticket(id)["toId"].asString)
        assertEquals(1, state(id))
    }

    @Test
    fun theSupervisorPassesOneCompletedTicketAndRejectsAnother() {
        val done = listOf(report("U6", "P6"), report("U6", "P7")).onEach { (id, _) ->
            zhao.request("app-ticket/accept", """{"keyName":"$id"}""")
            zhao.request("app-ticket/complete", """{"ticketId":"$id","content":"已巡逻"}""")
        }
        val (passed, passedCode) = done[0]
        val (rejected, rejectedCode) = done[1]
        host = Backend.signInPastTheOffer("13800000007")
        host.tap("ticket_list_button")
        host.tap("待验收")

        open(passedCode)
        host.tap("btn_view_next")
        until { host.find("btn_pass") != null }
        host.tap("btn_pass")
        until { state(passed) == 8 }
        assertEquals(8, state(passed))

        host.back()
        host.back()
        open(rejectedCode)
        host.tap("btn_view_next")
        until { host.find("btn_reject") != null }
        host.tap("btn_reject")
        host.type("请输入不通过原因", "岗亭仍无人")
        host.tap("确定")
        until { state(rejected) == 9 }
        assertEquals(9, state(rejected))
        assertEquals("岗亭仍无人", ticket(rejected)["failRemark"].asString)
    }
}
