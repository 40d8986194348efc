package com.rentefen.ticketapp.host

import com.rentefen.ticketapp.home.MainActivity
import server.BackendServer
import unnamed.UserPreferences

/**
 * The back-end stand-in of the tests: one server on a free port, started once, that the app is
 * pointed at through the api.base.url and telemetry.url settings. Each Robolectric sandbox has its
 * own, and the settings are the JVM's: each use points them at this sandbox's server again.
 */
object Backend {
    private val started: BackendServer by lazy { BackendServer.start(0, "stubs/server/seed.json") }
    val server: BackendServer
        get() = started.also {
            System.setProperty("api.base.url", "http://127.0.0.1:${it.port()}/")
            System.setProperty("telemetry.url", it.telemetryUrl())
        }

    /** Starts the app and signs in as a user does, up to the main screen. */
    fun signIn(phone: String = "13800000001"): Host {
        server
        UserPreferences.clear()
        val host = Host().launch()
        host.tap("agree_box")
        host.tap("btn_agree")
        // the login screen offers the newer version of the back end two seconds after it starts
        repeat(40) { if (host.find("稍后再说") == null) host.settle(100) }
        host.tap("稍后再说")
        host.tap("region_layout")
        host.tap("中国 +86")
        host.tap("click_target")
        host.type("username", phone)
        host.tap("btn_send_code")
        host.type("sms_code", server.lastSmsCode(phone))
        host.tap("login")
        repeat(40) { if (host.top !is MainActivity) host.settle(100) }
        return host
    }

    /** Signs in, then puts off the upgrade that the main screen offers as it starts. */
    fun signInPastTheOffer(phone: String = "13800000001"): Host = signIn(phone).apply {
        until("the upgrade offer") { find("稍后再说") != null }
        tap("稍后再说")
    }

    /**
     * 王强's patrol XJ202506020004, accepted, at its points' page. Two test classes in one sandbox
     * (LogUploadTest, TicketPagesTest's remark) take it: whichever comes first accepts it.
     */
    fun acceptedPatrol(): Host = signInPastTheOffer("13800000003").apply {
        tap("XJ202506020004")
        if (find("接单") != null) tap("接单")
        until("the accepted ticket", tries = 200) { screen().contains("处理中") }
        tap("btn_view_next")
    }
}
