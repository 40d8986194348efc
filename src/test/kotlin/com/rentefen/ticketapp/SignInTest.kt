/*
 * Exercises LoginViewModel directly rather than through the screens. Each test loads regions,
 * picks +86, asks for a code and logs in, with callbacks flipping flags that until polls. Two
 * tests shorten the back end's token lifetime to 300 and sleep 400 ms, so that the next request
 * meets an expired token. tearDown then puts a long lifetime back.
 */
package com.rentefen.ticketapp

import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ApiServiceHolder
import unnamed.LoadState
import unnamed.LogFileManager
import unnamed.LogUploader
import unnamed.LoginViewModel
import unnamed.UserPreferences

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var host: Host
    private lateinit var vm: LoginViewModel

    @Before
    fun setUp() {
        Backend.server
        host = Host()
        vm = LoginViewModel()
        // Each test starts with no stored session.
        UserPreferences.clear()
    }

    @After
    fun tearDown() {
        // 2 × 60 × 60 × 1000 = 7,200,000.
        Backend.server.setTokenTtlMillis(2 * 60 * 60 * 1000L)
    }

    /**
     * Unlike the repeat loops in the other tests, this one fails: after 100 checks with settle(50)
     * between them it throws.
     */
    private fun until(what: String, condition: () -> Boolean) {
        repeat(100) {
            if (condition()) return
            host.settle(50)
        }
        throw AssertionError("timed out waiting for $what")
    }

    /**
     * code maps the phone to the code to submit; the result tells whether login's success callback
     * ran before the state turned FailedState.
     */
    private fun signIn(phone: String, code: (String) -> String): Boolean {
        var loaded = false
        vm.loadRegions { loaded = true }
        until("regions") { loaded }
        // first throws if the loaded regions lack +86.
        vm.selectedRegion().value = vm.regionList().value!!.first { it.regionPhoneCode == "+86" }
        var sent = false
        vm.sendCode(phone) { sent = true }
        until("the code") { sent }
        var done = false
        vm.login(phone, code(phone)) { done = true }
        until("the login reply") { done || vm.loadState.value is LoadState.FailedState }
        return done
    }

    @Test
    fun logsInWithTheCodeTheBackEndSent() {
        assertTrue(signIn("13800000001") { Backend.server.lastSmsCode(it) })
        assertTrue(UserPreferences.isLoggedIn())
        assertEquals("张伟", UserPreferences.user!!.name)
    }

    @Test
    fun aWrongCodeShowsTheServersMessageAndLogsNobodyIn() {
        assertFalse(signIn("13800000002") { "000000" })
        assertEquals("验证码错误", vm.loadState.value!!.message)
        assertFalse(UserPreferences.isLoggedIn())
    }

    @Test
    fun anExpiredTokenIsRefreshedOnceAndTheRequestRepeated() {
        Backend.server.setTokenTtlMillis(300)
        assertTrue(signIn("13800000003") { Backend.server.lastSmsCode(it) })
        val first = UserPreferences.token
        Thread.sleep(400)
        // A request made after expiry must still succeed and leave a different token stored.
        val sig = runBlocking { ApiServiceHolder.request(ApiServiceHolder.service.getImToken(HashMap())) }
        assertTrue(sig.isNotEmpty())
        assertNotEquals(first, UserPreferences.token)
    }

    @Test
    fun theStorageCredentialCallRefreshesAnExpiredSessionAndTheLogIsUploaded() {
        Backend.server.setTokenTtlMillis(300)
        assertTrue(signIn("13800000004") { Backend.server.lastSmsCode(it) })
        LogUploader.logEvent("upload check")
        Thread.sleep(400)
        LogUploader.uploadLogFiles()
        // getLogFiles returning null is taken to mean the upload has emptied the log files.
        until("the upload") { LogFileManager.getLogFiles(host.app) == null }
        assertTrue(UserPreferences.isLoggedIn())
    }
}
