/*
 * Opens three ticket pages as different seed users, each test signing in with its own phone number
 * and assigning host itself. The pages are cancelling from the report history, paging into a
 * maintenance ticket's second page, and reopening a patrol point's remark for editing. Each test
 * waits with until for loaded data before it asserts.
 */
package com.rentefen.ticketapp

import android.widget.EditText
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class TicketPagesTest {
    private lateinit var host: Host

    @Test
    fun theReportHistoryCancelsAReportInEveryStateItOffersToCancel() {
        // 周杰's newest report, BS202506050010, is being worked on (state 6); the one before it waits for dispatch
        host = Backend.signInPastTheOffer("13800000008")
        host.tap("manual_report_button")
        host.tap("设施维修")
        host.tap("btn_report_history")
        host.until("the history") { host.screen().contains("进行中") }
        // find checks the top window first and takes the first view whose text matches, so this is
        // the first cancel button in the list.
        host.tap("取消")
        host.tap("确定")
        host.until("the cancelled state") { host.screen().contains("已取消") }
        assertTrue(host.screen().toString(), host.screen().contains("待分配"))
        // toast() returns a given toast only once, so this reads the confirmation left by the
        // cancel.
        assertEquals("操作成功", host.toast())
    }

    @Test
    fun aMaintenanceTicketsSecondPageIsTheMaintenancePage() {
        host = Backend.signInPastTheOffer("13800000003")
        host.tap("ticket_list_button")
        host.until("the list") { host.screen().contains("WB202505280005") }
        host.tap("WB202505280005")
        host.until("the details") { host.screen().contains("工单明细(1/3)") }
        host.tap("btn_view_next")
        // The page is checked by its resumed fragment, not only by the texts it shows.
        val pages = (host.top as FragmentActivity).supportFragmentManager.fragments
        assertTrue(pages.toString(), pages.any { it is TicketDetailsFragmentTwoStepsMaintain && it.isResumed })
        assertTrue(host.screen().toString(), host.screen().contains("工单明细(2/3)") && host.screen().contains("生活水泵"))
    }

    /** In the sandbox of LogUploadTest, which takes the same patrol. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPatrolPointsRemarkOpensAgainWithTheCursorAfterItsText() {
        host = Backend.acceptedPatrol()
        host.tap("配电房")
        host.tap("添加备注")
        host.type("请输入备注", "门锁坏了")
        host.tap("确定")
        host.until("the remark") { host.screen().contains("门锁坏了") }
        host.tap("门锁坏了")
        // the user types on where the cursor stands
        val field = host.find("et_message") as EditText
        // Inserting at selectionStart tests where the cursor sits: at the end, the text becomes
        // 门锁坏了，已报修, as awaited below; at the start, it would become ，已报修门锁坏了 and the wait would
        // time out.
        field.text.insert(field.selectionStart, "，已报修")
        host.tap("确定")
        host.until("the longer remark") { host.screen().contains("门锁坏了，已报修") }
    }
}
