/*
 * Checks the main screen after Backend.signIn: the home inbox's counts and its waiting ticket, the
 * account tab's user, the update offer, and a revoked token sending the app back to login with the
 * stored session cleared.
 */
package com.rentefen.ticketapp

import com.rentefen.ticketapp.home.MainActivity
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.user.login.LoginActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.UserPreferences

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    private lateinit var host: Host

    @Before
    fun signIn() {
        host = Backend.signIn()
        assertTrue(host.top is MainActivity)
    }

    /**
     * Texts of all open windows, dialogs included, flattened into one list.
     */
    private fun screen() = host.windows().flatMap { host.texts(it) }

    @Test
    fun theHomeInboxListsTheSignedInUsersTickets() {
        // Waits up to 60 rounds of settle(100) for the seeded ticket code, then checks once; the
        // loop itself never fails.
        repeat(60) { if (!screen().contains("BS202506020003")) host.settle(100) }
        val texts = screen()
        assertTrue(texts.toString(), texts.contains("待办(1)") && texts.contains("团队(5)"))
        // the one ticket waiting for 张伟 in the seed, with its actions
        assertTrue(texts.toString(), texts.contains("BS202506020003") && texts.contains("接单"))
    }

    @Test
    fun theAccountTabShowsTheSignedInUser() {
        host.tap("我的")
        val texts = screen()
        assertTrue(texts.toString(), texts.contains("张伟") && texts.contains("13800000001"))
    }

    @Test
    fun aNewerVersionIsOffered() {
        repeat(60) { if (screen().none { it.startsWith("发现新版本") }) host.settle(100) }
        assertTrue(screen().toString(), screen().any { it.startsWith("发现新版本") })
    }

    @Test
    fun aSessionTheBackEndNoLongerKnowsTakesTheAppBackToLogin() {
        repeat(60) { if (!screen().contains("BS202506020003")) host.settle(100) }
        // An unknown token, so the request made by tapping the tab below meets a session the back
        // end does not know.
        UserPreferences.setToken("revoked")
        host.tap("待办(1)")
        repeat(40) { if (host.top !is LoginActivity) host.settle(100) }
        assertTrue(host.top is LoginActivity)
        // The stored session must be gone as well as the screen.
        assertFalse(UserPreferences.isLoggedIn())
    }
}
