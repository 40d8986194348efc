package com.rentefen.ticketapp

import com.rentefen.ticketapp.camera.ShootActivity
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.workspace.ManualReportActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ManualReportTest {
    private fun screen(host: Host) = host.windows().flatMap { host.texts(it) }

    @Test
    fun aReportWithAPlaceAndAPhotoIsSubmittedAndListed() {
        // the cleaning supervisor, so the report lands outside the inbox that MainScreenTest counts
        val host = Backend.signIn("13800000004")
        // the main screen offers the newer version two seconds after it starts
        repeat(40) { if (host.find("稍后再说") == null) host.settle(100) }
        host.tap("稍后再说")
        host.tap("人工报事")
        host.tap("环境保洁")
        // the place picker lists what the places worker stored; its pick comes back as a result
        host.tap("报事位置")
        host.tap("楼栋")
        host.tap("1栋")
        // the gallery's camera tile asks for the camera, then the camera page returns its photo
        host.tap("+")
        host.settle(1000)
        host.tap("Shot")
        repeat(30) { if (host.top !is ShootActivity) host.settle(100) }
        host.tap("拍照")
        assertTrue(host.top is ManualReportActivity)
        assertTrue(screen(host).toString(), screen(host).containsAll(listOf("保洁部", "1栋", "上传照片（1/3）")))
        host.type("请描述问题", "水管漏水")
        host.tap("提交")
        repeat(30) { if (host.top is ManualReportActivity) host.settle(100) }
        host.pull(down = true)
        // the inbox lists the new ticket, made today
        val today = LocalDate.now().toString()
        assertTrue(screen(host).toString(), screen(host).any { it.startsWith(today) })
    }
}
