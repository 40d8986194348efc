/*
 * Opens settings from the account tab after signing in past the update offer. The tests then
 * switch project, log out, or run About's network test. The project test changes the user's
 * project on the back end and puts it back in a finally block. The network test checks the
 * server's time against the test's own clock, and the ping log against the host of api.base.url.
 */
package com.rentefen.ticketapp

import com.rentefen.dev.NetworkTestingActivity
import com.rentefen.ticketapp.home.MainActivity
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.host.OtherPhone
import com.rentefen.ticketapp.user.ProjectListActivity
import com.rentefen.ticketapp.user.login.LoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserPreferences
import java.net.InetAddress
import java.net.URI

/** The account tab's settings: project switch, logout, and About's network test, as 张伟 (projects 阳光花园 and 科技园一期). */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var host: Host

    @Before
    fun openSettings() {
        host = Backend.signInPastTheOffer()
        host.tap("我的")
        host.tap("btn_settings")
    }

    @Test
    fun switchingProjectShowsThatProjectsTicketsAndTheCurrentOneIsKept() {
        assertTrue(host.screen().toString(), host.screen().contains("阳光花园"))
        host.tap("project_item")
        host.until("the projects") { host.screen().contains("科技园一期") }
        // Tapping the current project, marked （当前）, keeps the project list open.
        host.tap("阳光花园（当前）")
        assertTrue(host.top is ProjectListActivity)
        // finally restores the project even when an assertion in the block fails.
        try {
            host.tap("科技园一期")
            host.until("the new project's inbox") { host.top is MainActivity && host.screen().contains("BS202506040008") }
            // 科技园一期's ticket waiting for dispatch, none of 阳光花园's
            assertFalse(host.screen().toString(), host.screen().contains("BS202506020003"))
        } finally {
            // the back end keeps the user's project: the other tests sign in to 阳光花园
            OtherPhone("13800000001") { Backend.server.lastSmsCode(it) }.request("app-user/changeProject", """{"blockId":"B1"}""")
        }
    }

    @Test
    fun loggingOutReturnsToTheLoginScreen() {
        host.tap("退出登录")
        host.tap("确定")
        host.until("the login screen") { host.top is LoginActivity }
        assertFalse(UserPreferences.isLoggedIn())
    }

    @Test
    fun theNetworkTestShowsTheServersTimeAndPingsTheBackEndsHost() {
        host.tap("关于")
        host.tap("网络测试")
        assertTrue(host.top is NetworkTestingActivity)
        // Held before the run so its enabled state can be read during the run and after it.
        val start = host.find("btn_start_test")!!
        val before = System.currentTimeMillis()
        host.tap("btn_start_test")
        // no second run while one goes on
        assertFalse(start.isEnabled)
        // Done only when the summary is shown and the button is enabled again.
        host.until("the ping summary") { host.screen().any { it.contains("Final Result") } && start.isEnabled }
        // Takes the number inside the parentheses of the Server: line; for "Server: x (12345)"
        // this gives 12345, which must fall between the clock before the tap and now.
        val server = host.screen().first { it.startsWith("Server:") }.substringAfter("(").substringBefore(")").toLong()
        assertTrue(server in before..System.currentTimeMillis())
        // The host of api.base.url, resolved and named back, is what the log must show; hostName
        // and noPings are matched with their line ends, so a longer value does not pass.
        val backEnd = InetAddress.getByName(URI(System.getProperty("api.base.url")).host).hostName
        val log = host.screen().first { it.contains("Final Result") }
        assertTrue(log, log.contains("hostName: $backEnd\n") && log.contains("noPings: 10\n") && log.contains("phone: 13800000001"))
    }
}
