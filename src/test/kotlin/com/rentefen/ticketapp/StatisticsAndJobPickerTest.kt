package com.rentefen.ticketapp

import android.app.Activity
import android.net.ConnectivityManager
import androidx.core.os.bundleOf
import com.google.gson.JsonParser
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.host.OtherPhone
import com.rentefen.ticketapp.basic.data.space.SelectPlaceActivity
import com.rentefen.ticketapp.ticket.JobEntity
import com.rentefen.ticketapp.workspace.MobileStatisticsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The statistics boards (the account tab's 移动报表) and the job picker, as 张伟 of 阳光花园. */
@RunWith(RobolectricTestRunner::class)
class StatisticsAndJobPickerTest {
    /**
     * Replaced before every test; launching a new Host closes the screens that the previous one
     * left open.
     */
    private lateinit var host: Host

    @Before
    fun signIn() {
        host = Backend.signInPastTheOffer()
    }

    /** The value a board item shows above its title. */
    private fun item(id: String) = host.texts(host.find(id)!!).first()

    @Test
    fun aDepartmentsBoardCountsTodaysTickets() {
        // 孙丽 of 客服部 (a department no other test reports to) reports two tickets today and accepts the one she takes
        val sunLi = OtherPhone("13800000007") { Backend.server.lastSmsCode(it) }
        // The first ticket names a handler (toId), and its id is kept so that the same phone can
        // accept it; the second ticket is left unaccepted.
        val mine = JsonParser.parseString(sunLi.request("app-ticket/create",
            """{"deptId":"14","jobId":"J7","jobName":"客户投诉","placeId":"P1","content":"投诉噪音","toId":"U7"}""")).asJsonObject["ticketId"].asString
        sunLi.request("app-ticket/create", """{"deptId":"14","jobId":"J7","jobName":"客户投诉","placeId":"P2","content":"投诉停车"}""")
        sunLi.request("app-ticket/accept", """{"keyName":"$mine"}""")
        host.tap("我的")
        host.tap("移动报表")
        assertTrue(host.top is MobileStatisticsActivity)
        host.until("the boards") { host.screen().contains("客服部") }
        host.tap("客服部")
        // Two tickets with one accepted gives 1 of 2, shown as 50%; waiting on the total first
        // makes sure the board has loaded before its other items are read.
        host.until("客服部's board") { item("item_total_count") == "2" }
        assertEquals("1", item("item_accepted_count"))
        assertEquals("50%", item("item_resp_rate"))
    }

    @Test
    fun aTabsModuleListsItsJobsAndTheChosenJobComesBack() {
        host.start("SelectJobActivity", bundleOf("deptId" to "12"))
        // Kept before any tap, because once the picker finishes it leaves the host's stack and
        // host.top no longer points at it.
        val picker = host.top!!
        // 工程部's modules
        host.until("工程部's modules") { host.screen().contains("设备维保") }
        assertTrue(host.screen().toString(), host.screen().contains("设备巡检"))
        // offline, the tab's modules fail to load and a retry is offered
        val network = shadowOf(host.app.getSystemService(ConnectivityManager::class.java))
        val online = host.app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network the app treats the device as offline; the earlier value is kept
        // so it can be put back before the retry.
        network.setActiveNetworkInfo(null)
        host.tap("环境")
        assertTrue(host.screen().toString(), host.screen().contains("获取数据失败，请重试"))
        network.setActiveNetworkInfo(online)
        host.tap("重试")
        host.until("环境's module") { host.screen().contains("环境巡查") }
        assertTrue(host.screen().toString(), !host.screen().contains("设备维保"))
        host.tap("环境巡查")
        host.until("环境巡查's jobs") { host.screen().contains("垃圾清运") }
        assertTrue(host.screen().toString(), host.screen().contains("日常保洁") && !host.screen().contains("水电维修"))
        host.tap("垃圾清运")
        // Tapping a job finishes the picker with RESULT_OK and the chosen job in the "job" extra.
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        @Suppress("DEPRECATION")
        assertEquals(JobEntity("J4", "垃圾清运", "保洁", 2), shadowOf(picker).resultIntent.getParcelableExtra<JobEntity>("job"))
    }

    @Test
    fun thePickerMadeAgainFromItsSavedStateStillPicksAJob() {
        host.start("SelectJobActivity", bundleOf("deptId" to "12"))
        host.until("工程部's modules") { host.screen().contains("设备维保") }
        // the display changes (dark theme): the picker and its page are made again from their saved state
        host.recreate()
        host.until("工程部's modules again") { host.screen().contains("设备维保") }
        // The extra second lets any late load arrive, so the check below does not pass just
        // because data is still on its way.
        host.waitFor(1000)
        // 工程部's modules only, not every department's
        assertTrue(host.screen().toString(), !host.screen().contains("环境巡查"))
        // Taken after recreate, since the controller then holds a new activity instance.
        val picker = host.top!!
        host.tap("设备维保")
        host.until("设备维保's jobs") { host.screen().contains("电梯维保") }
        host.tap("电梯维保")
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        @Suppress("DEPRECATION")
        assertEquals("电梯维保", shadowOf(picker).resultIntent.getParcelableExtra<JobEntity>("job")?.jobName)
    }

    @Test
    fun thePlacePickerMadeAgainFromItsSavedStateStillPicksAPlace() {
        host.tap("人工报事")
        host.tap("环境保洁")
        host.tap("报事位置")
        host.tap("楼栋")
        host.until("楼栋's places") { host.screen().contains("2栋") }
        host.recreate()
        assertTrue(host.top is SelectPlaceActivity)
        host.tap("楼栋")
        host.until("楼栋's places again") { host.screen().contains("2栋") }
        host.tap("2栋")
        // The pick counts only when the picker has gone and the report screen below it shows the
        // chosen place.
        host.until("the report with its place") { host.top !is SelectPlaceActivity && host.screen().contains("2栋") }
    }
}
