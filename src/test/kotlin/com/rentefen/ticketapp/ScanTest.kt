/*
 * Signs in, opens the scanner from the main screen and holds pictures before the camera through
 * QRCodeView.holdBeforeCamera. A code the app does not know closes the scanner back to
 * MainActivity. A device's code opens its detail screen once the device name has loaded.
 */
package com.rentefen.ticketapp

import cn.bingoogolapple.qrcode.core.QRCodeView
import com.rentefen.ticketapp.home.MainActivity
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
import com.rentefen.ticketapp.host.codePicture
import com.rentefen.ticketapp.workspace.DeviceInformationDetailActivity
import com.rentefen.ticketapp.workspace.ScanCodeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {
    private lateinit var host: Host

    private fun screen() = host.windows().flatMap { host.texts(it) }

    @Test
    fun aDeviceCodeHeldBeforeTheScannerOpensTheDevicesDetailAndAnUnknownCodeIsIgnored() {
        host = Backend.signIn()
        host.tap("scan_button")
        assertTrue(host.top is ScanCodeActivity)
        assertTrue(QRCodeView.holdBeforeCamera(codePicture("not a code of ours")))
        host.settle()
        // The unknown code opens nothing: the scanner closes back to the main screen.
        assertTrue(host.top.toString(), host.top is MainActivity)

        host.tap("scan_button")
        assertTrue(QRCodeView.holdBeforeCamera(File("examples/device-DEV3.png").absolutePath))
        // Up to 40 rounds of settle(100) for the device name; the assertions after it decide.
        repeat(40) { if (!screen().contains("生活水泵")) host.settle(100) }
        assertTrue(host.top.toString(), host.top is DeviceInformationDetailActivity)
        assertTrue(screen().toString(), screen().contains("生活水泵"))
    }
}
