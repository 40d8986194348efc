/*
 * Checks the first launch with nobody signed in. The login screen opens under a privacy dialog,
 * which closes only once its box is ticked and agree is tapped. It leaves the form's consent
 * switch ticked and the login fields shown.
 */
package com.rentefen.ticketapp

import android.widget.CompoundButton
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.user.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @Before
    fun backend() {
        // Read only for whatever its initialisation does, before the app is launched.
        Backend.server
    }

    @Test
    fun startsOnTheLoginFormAfterThePrivacyDialogIsAccepted() {
        val host = Host().launch()
        assertTrue(host.top is LoginActivity)
        // single() fails unless exactly one window is open besides the activity.
        val dialog = host.windows().drop(1).single()
        assertTrue(host.texts(dialog).any { it.contains("隐私政策") })
        host.tap("btn_agree")
        assertEquals("the dialog stays until its box is ticked", 2, host.windows().size)
        host.tap("agree_box")
        host.tap("btn_agree")
        assertTrue(host.windows().none { w -> host.texts(w).contains("不同意") })
        assertTrue((host.find("privacy_check") as CompoundButton).isChecked)
        assertTrue(host.find("username")!!.isShown && host.find("sms_code")!!.isShown && host.find("login")!!.isShown)
    }
}
