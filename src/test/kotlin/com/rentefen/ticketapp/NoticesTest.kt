/*
 * Publishes notices as one seeded account and checks them through a second account's view of the
 * back end's records. The first test walks the form's checks, scope before title, then picks a
 * gallery photo and follows the record through to a resend. The second creates a notice by
 * request, then previews and removes its photo in the resent form. The third publishes once
 * offline and once online again. Gallery photos are placed with host.gallery before the form
 * opens, and the pickers' choices come back to NoticeCreateActivity.
 */
package com.rentefen.ticketapp

import android.net.ConnectivityManager
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Shadows.shadowOf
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
        // The photo is given to the gallery before the form starts, so the picker can list it.
        host.gallery(photo)
        host.start("NoticeCreateActivity", Bundle())
        host.tap("发布")
        // Scope is checked first: with nothing picked, publishing is refused with this toast.
        assertEquals("请选择发送范围", host.toast())
        host.tap("通知范围")
        host.tap("2栋")
        host.tap("确定")
        host.tap("发布")
        // With a scope but no title, the title message comes next.
        assertEquals("请填写公告标题", host.toast())
        val title = "电梯检修通知"
        host.type("通知标题", title)
        host.type("通知内容", "周五2栋电梯停用")
        // the gallery lists the photo; it is picked and comes back to the form
        host.tap("+")
        // Waits up to 30 rounds of settle(100) for the gallery's check box to appear.
        repeat(30) { if (host.find("btnCheck") == null) host.settle(100) }
        host.tap("btnCheck")
        host.tap("Completed")
        repeat(30) { if (host.top !is NoticeCreateActivity) host.settle(100) }
        host.tap("发布")
        // Waits for the form to close after publishing, so the notice is sent before its records
        // are read.
        repeat(50) { if (host.top is NoticeCreateActivity) host.settle(100) }
        // the back end's record of the notice carries the address the photo was uploaded to
        val records = OtherPhone("13800000002") { Backend.server.lastSmsCode(it) }.request("app-notice/records", "{}")
        // first throws if no record carries the title, which fails the test.
        val record = JsonParser.parseString(records).asJsonArray.map { it.asJsonObject }.first { it["title"].asString == title }
        // P2 is the place id sent for the 2栋 pick, as the request in the second test also shows.
        assertEquals("P2", record["places"].asString)
        // fileUrl is the URI of a local file whose bytes must equal the gallery photo's.
        assertArrayEquals(photo.readBytes(), File(URI(record["fileUrl"].asString)).readBytes())

        host.start("NoticeRecordListActivity", Bundle())
        repeat(30) { if (host.find(title) == null) host.settle(100) }
        host.tap(title)
        assertTrue(host.top is NoticeRecordDetailActivity)
        host.tap("再发一个")
        assertTrue(host.top is NoticeCreateActivity)
        // The resent form shows the old title in square brackets.
        assertTrue(screen(host).toString(), screen(host).contains("[$title]"))
    }

    /**
     * Reads the records as another account and returns the first one with the title; first throws
     * when none has it.
     */
    private fun record(phone: String, title: String) =
        OtherPhone(phone) { Backend.server.lastSmsCode(it) }.request("app-notice/records", "{}")
            .let { JsonParser.parseString(it).asJsonArray.map { r -> r.asJsonObject }.first { r -> r["title"].asString == title } }

    @Test
    fun aNoticeSentAgainPreviewsItsRecordsPhotoAndALongPressTakesThePhotoOff() {
        val host = Backend.signInPastTheOffer("13800000007")
        val title = "消防演练通知"
        // A file: URI of the example photo, passed as imgList so that the record carries it.
        val photo = File("examples/photo.png").absoluteFile.toURI().toString()
        // published from this account's other phone, with a photo
        OtherPhone("13800000007") { Backend.server.lastSmsCode(it) }.request("app-notice/create",
            """{"title":"$title","content":"周六上午演练","imgList":"$photo","placeIdList":"P2","placeType":1}""")
        host.start("NoticeRecordListActivity", Bundle())
        host.until("the record") { host.find(title) != null }
        host.tap(title)
        host.tap("再发一个")
        host.until("the record's scope") { host.screen().contains("2栋") }
        val photos = host.find("rv_media") as RecyclerView
        // The first tile of the media list is the record's photo; clicking it opens the picture
        // library's preview.
        photos.getChildAt(0).performClick()
        host.settle()
        assertTrue(host.top!!.javaClass.name, host.top!!.javaClass.name.contains("PictureSelector"))
        // back closes the preview's page, then the screen that held it
        host.back()
        host.back()
        host.until("the form") { host.top is NoticeCreateActivity }
        // A long press takes the photo off, which brings back the add tile +.
        photos.getChildAt(0).performLongClick()
        host.settle()
        assertTrue(host.screen().toString(), host.screen().contains("+"))
    }

    @Test
    fun aNoticeWhosePhotoWentUpBeforeTheSendFailedOfflineKeepsThePhotoWhenSentAgain() {
        val host = Backend.signInPastTheOffer("13800000007")
        host.gallery(File("examples/photo.png"))
        host.start("NoticeCreateActivity", Bundle())
        host.tap("通知范围")
        host.tap("2栋")
        host.tap("确定")
        val title = "停车场清洗通知"
        host.type("通知标题", title)
        host.type("通知内容", "周日停车场清洗")
        host.tap("+")
        host.until("the gallery") { host.find("btnCheck") != null }
        host.tap("btnCheck")
        host.tap("Completed")
        host.until("the form") { host.top is NoticeCreateActivity }
        // offline, the photo goes up but the notice is not sent; online again, it is sent
        val network = shadowOf(host.app.getSystemService(ConnectivityManager::class.java))
        // The connected network is saved before it is cleared, so it can be put back afterwards.
        val online = host.app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        host.tap("发布")
        // The offline attempt leaves the form open.
        host.settle(1000)
        assertTrue(host.top is NoticeCreateActivity)
        network.setActiveNetworkInfo(online)
        host.tap("发布")
        host.until("the sent notice") { host.top !is NoticeCreateActivity }
        val fileUrl = record("13800000002", title)["fileUrl"]
        // fileUrl must be present and name photo.png, so the photo is still on the notice after
        // the failed attempt.
        assertTrue(fileUrl.toString(), !fileUrl.isJsonNull && fileUrl.asString.endsWith("photo.png"))
    }
}
