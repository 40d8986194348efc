/*
 * Drives the IoT set-up screens through a Robolectric Host signed in by Backend.signIn. It reads
 * what is shown as the flat text of every open window. Each test first walks the account tab to
 * DeviceListActivity and waits for the pending sensor row. It then checks the two tabs, sets up
 * the waiting hub through ModbusSetupDetailsActivity with a hand-made place-picker result, or
 * steps through the sensor set-up. The live tests start DeviceInfoActivity directly, to watch
 * values change or to back out after a socket that cannot connect.
 */
package com.rentefen.ticketapp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.rentefen.ticketapp.database.SpaceEntity
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.iot.DeviceListActivity
import com.rentefen.ticketapp.iot.ModbusSetupDetailsActivity
import com.rentefen.ticketapp.workspace.DeviceInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

/** IoT set-up (list, Modbus hub, sensor) and live telemetry, as 张伟 of 阳光花园 (seed project B1). */
@RunWith(RobolectricTestRunner::class)
class IotTest {
    /**
     * Set anew before each test by signIn; every helper below reads it.
     */
    private lateinit var host: Host

    @Before
    fun signIn() {
        host = Backend.signIn()
        // The update offer is dismissed only if its button is already there, so set-up neither
        // stalls nor fails when it has not appeared yet.
        host.find("稍后再说")?.let { host.tap("稍后再说") }
    }

    /**
     * Joins the texts of all windows the host reports, so a dialog counts as well as the top
     * screen; callers test whole items with contains and substrings with any.
     */
    private fun screen() = host.windows().flatMap { host.texts(it) }

    /**
     * Polls at most 50 times, settling 100 between checks while no text contains the wanted one;
     * it never fails by itself, so the assertion after it decides, and once the text shows the
     * remaining rounds only re-read the screen.
     */
    private fun waitFor(text: String) = repeat(50) { if (screen().none { it.contains(text) }) host.settle(100) }

    private fun openDeviceList() {
        host.tap("我的")
        host.tap("btn_settings")
        host.tap("设备信息")
        assertTrue(host.top is DeviceListActivity)
        // Waiting on the pending sensor makes sure the list has loaded before any test reads or
        // taps its rows.
        waitFor("水压传感器")
    }

    @Test
    fun theListShowsTheProjectsDevicesInTheirTab() {
        openDeviceList()
        // (the hub 水泵房网关 is waiting too, until a test below sets it up)
        assertTrue(screen().toString(), "水压传感器" in screen() && "配电房网关" !in screen())
        host.tap("已配置")
        waitFor("配电房网关")
        // set up, with its owner; the other project's devices nowhere
        assertTrue(screen().toString(), screen().containsAll(listOf("配电房网关", "车库温湿度传感器", "阳光物业服务有限公司")))
        // A substring check, so any row naming the other project's building fails the test.
        assertFalse(screen().toString(), screen().any { it.contains("研发楼") })
    }

    @Test
    fun aHubSetUpWithTypeOwnerAndPlaceMovesToTheSetUpTab() {
        openDeviceList()
        host.tap("水泵房网关")
        // Kept to prove, after the picker returns, that the same form instance is back on top.
        val form = host.top as ModbusSetupDetailsActivity
        host.tap("device_type_item")
        host.tap("给排水监测")
        host.tap("property_item")
        host.tap("阳光物业服务有限公司")
        host.type("name_edit", "一号水泵网关")
        host.type("desc_edit", "地下一层")
        host.tap("save_button")
        // With type, owner and name filled in but no place, saving is refused and the form stays
        // open.
        assertEquals("请检查配置信息", host.toast())
        // the place picker hands back 水泵房
        host.tap("space_item")
        // The result is set on the picker before finish, since Android delivers only a result set
        // before finishing; it is a one-element list under the key space.
        host.top!!.setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("space",
            arrayListOf(SpaceEntity(8, "水泵房", null, null, 1, "P8", 4, null))))
        host.top!!.finish()
        // settle lets the form receive the result before it is checked.
        host.settle()
        assertTrue(host.top === form && "水泵房" in screen())
        host.tap("save_button")
        assertEquals("保存成功", host.toast())
        // A successful save closes the form back onto the list.
        assertTrue(host.top is DeviceListActivity)
        host.tap("已配置")
        // under the name entered
        waitFor("一号水泵网关")
        assertTrue(screen().toString(), screen().contains("一号水泵网关"))
    }

    @Test
    fun theSensorScreenListsTheProjectsHubs() {
        openDeviceList()
        host.tap("水压传感器")
        host.tap("steps_done_check")
        host.tap("confirm_button")
        host.tap("device_item")
        assertTrue(screen().toString(), screen().contains("配电房网关"))
        host.tap("配电房网关")
        host.tap("next_button")
        // Picking the hub and going on ends back on the device list.
        assertTrue(host.top is DeviceListActivity)
    }

    @Test
    fun theLiveScreenShowsTheDevicesValuesAsTheyChange() {
        // nothing in the app opens it
        host.start("DeviceInfoActivity", Bundle())
        waitFor("电压(V)")
        // The whole text of the first voltage row, value included, is the baseline; first throws
        // if the row is missing.
        val first = screen().first { it.startsWith("电压(V)") }
        assertTrue(screen().toString(), screen().any { it.startsWith("温度(℃)") })
        // Settles up to 50 times while the voltage row still reads the same, so the assertion
        // below waits for one change.
        repeat(50) { if (screen().first { it.startsWith("电压(V)") } == first) host.settle(100) }
        assertNotEquals(first, screen().first { it.startsWith("电压(V)") })
    }

    @Test
    fun backLeavesTheLiveScreenWhoseSocketFailed() {
        // no telemetry socket answers at this address
        System.setProperty("telemetry.url", "ws://127.0.0.1:${ServerSocket(0).use { it.localPort }}/api/ws/plugins/telemetry")
        host.start("DeviceInfoActivity", Bundle())
        waitFor("配电房网关")
        // Gives the refused connection time to fail before back is pressed.
        host.settle(500)
        host.back()
        // Back must still close the screen after the socket has failed.
        host.until("the live screen to close") { host.top !is DeviceInfoActivity }
    }
}
