package com.rentefen.ticketapp

import android.os.Bundle
import com.google.gson.JsonParser
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.host.OtherPhone
import com.rentefen.ticketapp.host.gallery
import com.rentefen.ticketapp.workspace.NoticeCreateActivity
import com.rentefen.ticketapp.workspace.NoticeRecordDetailActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.net.URI

/** Notices: publishing one with a photo from the gallery, its record, sending it again. Signed in as 孙丽. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class NoticesTest {
    private fun screen(host: Host) = host.windows().flatMap { host.texts(it) }

    @Test
    fun aNoticeNeedsAScopeAndATitleIsPublishedWithItsGalleryPhotoListedAndSentAgain() {
        val host = Backend.signIn("13800000007")
        // the main screen offers the newer version two seconds after it starts
        repeat(40) { if (host.find("稍后再说") == null) host.settle(100) }
        host.tap("稍后再说")
        val photo = File("examples/photo.png")
        host.gallery(photo)
        host.start("NoticeCreateActivity", Bundle())
        host.tap("发布")
        assertEquals("请选择发送范围", host.toast())
        host.tap("通知范围")
        host.tap("2栋")
        host.tap("确定")
        host.tap("发布")
        assertEquals("请填写公告标题", host.toast())
        val title = "电梯检修通知"
        host.type("通知标题", title)
        host.type("通知内容", "周五2栋电梯停用")
        // the gallery lists the photo; it is picked and comes back to the form
        host.tap("+")
        repeat(30) { if (host.find("btnCheck") == null) host.settle(100) }
        host.tap("btnCheck")
        host.tap("Completed")
        repeat(30) { if (host.top !is NoticeCreateActivity) host.settle(100) }
        host.tap("发布")
        repeat(50) { if (host.top is NoticeCreateActivity) host.settle(100) }
        // the back end's record of the notice carries the address the photo was uploaded to
        val records = OtherPhone("13800000002") { Backend.server.lastSmsCode(it) }.request("app-notice/records", "{}")
        val record = JsonParser.parseString(records).asJsonArray.map { it.asJsonObject }.first { it["title"].asString == title }
        assertEquals("P2", record["places"].asString)
        assertArrayEquals(photo.readBytes(), File(URI(record["fileUrl"].asString)).readBytes())

        host.start("NoticeRecordListActivity", Bundle())
        repeat(30) { if (host.find(title) == null) host.settle(100) }
        host.tap(title)
        assertTrue(host.top is NoticeRecordDetailActivity)
        host.tap("再发一个")
        assertTrue(host.top is NoticeCreateActivity)
        assertTrue(screen(host).toString(), screen(host).contains("[$title]"))
    }
}
