package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.rentefen.ticketapp.database.SpaceEntity
import com.rentefen.ticketapp.ticket.PatrolEntity

/** Opens the scanner; the result is the scanned text, or null. */
class ScanCodeContract : ActivityResultContract<Any?, String?>() {
    override fun createIntent(context: Context, input: Any?): Intent =
        Intent().setClassName(context, "com.rentefen.ticketapp.workspace.ScanCodeActivity")

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("code") else null
}

/**
 * Takes a photo for a check point: the camera gets the point as extraData and the result is its
 * reply (image_path and extraData).
 */
class TakePictureContract : ActivityResultContract<java.io.Serializable, Intent?>() {
    private val photo = TakePhotoContract()

    override fun createIntent(context: Context, input: java.io.Serializable): Intent =
        photo.createIntent(context, input).putExtra("extraData", input)

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? = if (resultCode == Activity.RESULT_OK) intent else null
}

/** Opens the place picker; the result is the chosen places, or null. */
class SelectSpaceContract : ActivityResultContract<Int, ArrayList<SpaceEntity>?>() {
    override fun createIntent(context: Context, input: Int): Intent =
        Intent().setClassName(context, "com.rentefen.ticketapp.basic.data.space.SelectPlaceActivity").putExtra("type", input)

    @Suppress("DEPRECATION")
    override fun parseResult(resultCode: Int, intent: Intent?): ArrayList<SpaceEntity>? =
        if (resultCode == Activity.RESULT_OK) intent?.getParcelableArrayListExtra<SpaceEntity>("space") else null
}
