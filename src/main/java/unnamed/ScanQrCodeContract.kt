package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.rentefen.ticketapp.workspace.ScanCodeActivity

typealias ScanCodeContract = ScanQrCodeContract
typealias ScanContract = ScanQrCodeContract

/**
 * Opens the scanner; the result is the scanned text, or null when nothing was scanned.
 */
class ScanQrCodeContract : ActivityResultContract<Any?, String?>() {
    override fun createIntent(context: Context, input: Any?): Intent = Intent(context, ScanCodeActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("code") else null
}
