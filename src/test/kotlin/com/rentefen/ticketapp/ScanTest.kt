package com.rentefen.ticketapp

import android.graphics.Bitmap
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.rentefen.ticketapp.home.MainActivity
import com.rentefen.ticketapp.host.Backend
import com.rentefen.ticketapp.host.Host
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

    /** A picture file of a QR code holding the text. */
    private fun codePicture(text: String): String {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200)
        val bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)
        for (y in 0 until 200) for (x in 0 until 200) bitmap.setPixel(x, y, if (matrix[x, y]) -0x1000000 else -1)
        val file = File.createTempFile("code", ".png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    private fun screen() = host.windows().flatMap { host.texts(it) }

    @Test
    fun aDeviceCodeHeldBeforeTheScannerOpensTheDevicesDetailAndAnUnknownCodeIsIgnored() {
        host = Backend.signIn()
        host.tap("scan_button")
        assertTrue(host.top is ScanCodeActivity)
        assertTrue(QRCodeView.holdBeforeCamera(codePicture("not a code of ours")))
        host.settle()
        assertTrue(host.top.toString(), host.top is MainActivity)

        host.tap("scan_button")
        assertTrue(QRCodeView.holdBeforeCamera(File("examples/device-DEV3.png").absolutePath))
        repeat(40) { if (!screen().contains("生活水泵")) host.settle(100) }
        assertTrue(host.top.toString(), host.top is DeviceInformationDetailActivity)
        assertTrue(screen().toString(), screen().contains("生活水泵"))
    }
}
