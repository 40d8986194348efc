package com.rentefen.ticketapp

import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.ticket.MyTicketListActivity
import com.rentefen.ticketapp.ticket.TicketSearchListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** 张伟's ticket list (工单管理) and its search, over the seed's tickets of his project. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MyTicketsTest {
    private lateinit var host: Host

    @Before
    fun openTheList() {
        host = Backend.signInPastTheOffer()
        host.tap("ticket_list_button")
        assertTrue(host.top is MyTicketListActivity)
    }

    /** The ticket codes of the rows on screen. */
    private fun codes() = host.screen().filter { it.matches(Regex("[A-Z]{2}\\d{12}")) }.toSet()

    private fun until(condition: () -> Boolean) = repeat(60) { if (!condition()) host.settle(100) }

    @Test
    fun aStatusTabListsOnlyTheTicketsInThatState() {
        // 全部 starts with the newest: 已暂停 BS202506030007, 待分配 BS202506020003, ...
        until { codes().contains("BS202506020003") }
        assertTrue(codes().toString(), codes().containsAll(listOf("BS202506030007", "BS202506020003")))
        // 待接收 (1): the patrol for 王强 and 李娜's repair
        host.tap("待接单")
        until { codes() == setOf("XJ202506020004", "BS202506010001") }
        assertEquals(setOf("XJ202506020004", "BS202506010001"), codes())
        // 已接单 takes in the states being worked on: 处理中 (2) and 已暂停 (11)
        host.tap("已接单")
        until { codes() == setOf("BS202506030007", "BS202506010002") }
        assertEquals(setOf("BS202506030007", "BS202506010002"), codes())
    }

    @Test
    fun aKeywordFindsItsTicketAndAnEmptySearchAsksForOne() {
        host.tap("tv_key_words")
        assertTrue(host.top is TicketSearchListActivity)
        host.tap("iv_search")
        assertEquals("请输入搜索关键字或选择日期", host.toast())
        assertEquals(emptySet<String>(), codes())
        // the words of 李娜's repair, 1栋1单元楼道灯不亮
        host.type("et_key_words", "楼道灯")
        host.tap("iv_search")
        until { codes().isNotEmpty() }
        assertEquals(setOf("BS202506010001"), codes())
    }
}
