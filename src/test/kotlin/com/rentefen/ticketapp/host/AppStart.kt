package com.rentefen.ticketapp.host

import android.os.Bundle
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.tencent.imsdk.v2.V2TIMManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command's runner (not a test: build/start.sh runs it by name). It starts the app under
 * Robolectric and replays the actions file given in the system property "actions", one action a
 * line, printing the screen after each:
 *   tap ID_OR_TEXT | type ID_OR_HINT TEXT | back | wait MILLIS | show | png FILE | refresh | more |
 *   scroll [up] | start ACTIVITY [KEY=VALUE ...] | fragment CLASS [KEY=VALUE ...] | scan FILE |
 *   gallery FILE | # comment
 * scan FILE holds a picture file before the open scanner's camera; gallery FILE puts a picture into
 * the phone's gallery. An extra named message is a chat text message, made by the IM SDK.
 *   send PHONE TEXT (another seed user's phone sends a chat text to the signed-in user)
 *   as PHONE PATH JSON (another seed user's phone calls the back end)
 *   notifications | open TEXT (the newest notification holding TEXT is opened)
 * In a typed text, $SMS_CODE stands for the last SMS code that the back-end stand-in printed on its
 * console (the file in the system property "server.log").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppStart {
    @Test
    fun run() {
        val actions = File(System.getProperty("actions") ?: error("no actions file given"))
        println("== start")
        val host = Host().launch()
        host.show()
        actions.readLines().map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEachIndexed { i, line ->
            println("== ${i + 1}: $line")
            val (verb, rest) = line.split(Regex("\\s+"), limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                when (verb) {
                    "tap" -> host.tap(rest)
                    "type" -> rest.split(Regex("\\s+"), limit = 2).let { host.type(it[0], smsCode(it.getOrElse(1) { "" })) }
                    "back" -> host.back()
                    "wait" -> host.waitFor(rest.toLong())
                    "show" -> host.settle()
                    "png" -> host.png(File(rest)).also { println("  saved $rest") }
                    "refresh" -> host.pull(down = true)
                    "more" -> host.pull(down = false)
                    "scroll" -> host.scroll(down = rest != "up")
                    "gallery" -> host.gallery(File(rest)).also { println("  in the gallery: ${File(rest).name}") }
                    "start" -> rest.split(Regex("\\s+")).let { host.start(it[0], extras(it.drop(1))) }
                    "fragment" -> rest.split(Regex("\\s+")).let { host.host(it[0], extras(it.drop(1))) }
                    "scan" -> if (QRCodeView.holdBeforeCamera(File(rest).absolutePath)) host.settle() else println("  no camera open")
                    "send" -> rest.split(Regex("\\s+"), limit = 2).let { println("  sent: " + OtherPhone(it[0], ::smsCodeOf).sendText(it.getOrElse(1) { "" })) }
                    "as" -> rest.split(Regex("\\s+"), limit = 3).let { println("  answer: " + OtherPhone(it[0], ::smsCodeOf).request(it[1], it.getOrElse(2) { "{}" })) }
                    "notifications" -> host.notifications().forEach { println("  notification: $it") }
                    "open" -> host.openNotification(rest)
                    else -> println("  unknown action: $verb")
                }
            } catch (e: Exception) {
                println("  failed: ${e.message}")
            }
            host.show()
        }
        println("== end")
    }

    /**
     * KEY=VALUE words as string extras; the one named message, the chat message that the app's
     * share screens hand on, as a text message made by the IM SDK.
     */
    private fun extras(words: List<String>) = Bundle().apply {
        words.forEach {
            val (key, value) = it.substringBefore("=") to it.substringAfter("=")
            if (key == "message") putSerializable(key, V2TIMManager.getMessageManager().createTextMessage(value)) else putString(key, value)
        }
    }

    /** The last code the back end printed for phone (it prints each as it sends it). */
    private fun smsCodeOf(phone: String): String {
        Thread.sleep(200)
        val log = File(System.getProperty("server.log") ?: "target/server.log")
        return log.readLines().lastOrNull { it.contains("SMS code") && it.contains(" $phone:") }?.substringAfterLast(":")?.trim() ?: ""
    }

    private fun smsCode(text: String): String {
        if (!text.contains("\$SMS_CODE")) return text
        val log = File(System.getProperty("server.log") ?: "target/server.log")
        val code = log.readLines().lastOrNull { it.contains("SMS code") }?.substringAfterLast(":")?.trim() ?: ""
        return text.replace("\$SMS_CODE", code)
    }
}
