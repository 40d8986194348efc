/*
 * Makes a patrol scan fail with a code that is not among the patrol's points. It then waits for
 * the failure to be written under files/logs. Finally it waits for the upload worker, started with
 * the main screen, to leave logs empty and hold the event under files/cos.
 */
package com.rentefen.ticketapp

import android.os.Bundle
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogUploadTest {
    private lateinit var host: Host

    @Test
    fun aFailedPatrolPunchIsLoggedAndTheUploadWorkerMovesTheLogIntoStorage() {
        host = Backend.acceptedPatrol()
        host.tap("扫码打卡")
        val logs = File(host.app.filesDir, "logs")
        val storage = File(host.app.filesDir, "cos")
        // Reads every file under a directory, at any depth, looking for the failure text.
        val holdsTheEvent = { dir: File -> dir.walk().any { it.isFile && it.readText().contains("扫码打卡失败") } }
        // the device code of DEV3 is no point of this patrol
        assertTrue(QRCodeView.holdBeforeCamera(File("examples/device-DEV3.png").absolutePath))
        // Either folder may hold the event by then, since the worker may already have moved it.
        host.until("the logged event", tries = 200) { holdsTheEvent(logs) || holdsTheEvent(storage) }
        // the main screen, started again, has the upload worker run 10 s later
        host.start("MainActivity", Bundle())
        // listFiles() gives null when logs is not a directory, so a deleted folder passes as well
        // as an empty one.
        host.until("the uploaded log", tries = 200) { logs.listFiles().isNullOrEmpty() && holdsTheEvent(storage) }
    }
}
