package com.rentefen.ticketapp

import androidx.fragment.app.FragmentActivity
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.ticket.TicketDetailsFragmentTwoStepsMaintain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class TicketPagesTest {
    private lateinit var host: Host

    private fun screen() = host.windows().flatMap { host.texts(it) }

    private fun until(what: String, condition: () -> Boolean) {
        repeat(60) { if (condition()) return else host.settle(100) }
        throw AssertionError("timed out waiting for $what: ${screen()}")
    }

    private fun signIn(phone: String) {
        host = Backend.signIn(phone)
        until("the upgrade offer") { host.find("稍后再说") != null }
        host.tap("稍后再说")
    }

    @Test
    fun theReportHistoryCancelsAReportInEveryStateItOffersToCancel() {
        // 周杰's newest report, BS202506050010, is being worked on (state 6); the one before it waits for dispatch
        signIn("13800000008")
        host.tap("manual_report_button")
        host.tap("设施维修")
        host.tap("btn_report_history")
        until("the history") { screen().contains("进行中") }
        host.tap("取消")
        host.tap("确定")
        until("the cancelled state") { screen().contains("已取消") }
        assertTrue(screen().toString(), screen().contains("待分配"))
        assertEquals("操作成功", host.toast())
    }

    @Test
    fun aMaintenanceTicketsSecondPageIsTheMaintenancePage() {
        signIn("13800000003")
        host.tap("ticket_list_button")
        until("the list") { screen().contains("WB202505280005") }
        host.tap("WB202505280005")
        until("the details") { screen().contains("工单明细(1/3)") }
        host.tap("btn_view_next")
        val pages = (host.top as FragmentActivity).supportFragmentManager.fragments
        assertTrue(pages.toString(), pages.any { it is TicketDetailsFragmentTwoStepsMaintain && it.isResumed })
        assertTrue(screen().toString(), screen().contains("工单明细(2/3)") && screen().contains("生活水泵"))
    }
}
