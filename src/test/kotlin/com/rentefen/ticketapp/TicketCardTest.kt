package com.rentefen.ticketapp

import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.ticket.TicketDetailsFragmentActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class TicketCardTest {
    @Test
    fun aTicketSharedInAChatOpensFromItsCard() {
        val host = Backend.signIn()
        // the main screen offers the newer version two seconds after it starts
        repeat(40) { if (host.find("稍后再说") == null) host.settle(100) }
        host.tap("稍后再说")
        // a chat with 王强 first, so that there is a conversation to share into
        host.tap("消息")
        host.tap("通讯录")
        host.tap("工程部")
        host.tap("王强")
        host.tap("发消息")
        host.type("输入消息", "你好")
        host.tap("发送")
        repeat(4) { host.back() }
        host.tap("工作台")
        host.tap("BS202506020003")
        host.tap("share_button")
        host.tap("王强")
        host.back()
        host.tap("消息")
        host.tap("王强")
        host.tap("查看详情")
        // the card's intent names no activity: the manifest's filter answers it
        assertTrue(host.top is TicketDetailsFragmentActivity)
        val texts = host.windows().flatMap { host.texts(it) }
        assertTrue(texts.toString(), texts.contains("BS202506020003"))
    }
}
