/*
 * Activity result contract that opens ShootActivity with a type, a user name and the current
 * formatted time, then returns the image path that activity sends back.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContract
import com.rentefen.ticketapp.camera.ShootActivity

class TakePhotoContract(
    val type: Int = 257, var userName: String? = null
) : ActivityResultContract<Any, String>() {
    /**
     * Any result code other than RESULT_OK gives an empty string in place of a path.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String {
        return if (resultCode == Activity.RESULT_OK) intent?.getStringExtra("image_path")!! else ""
    }

    override fun createIntent(context: Context, input: Any): Intent {
        // A null or empty name is filled once from the stored user and kept in the property for
        // later launches.
        if (TextUtils.isEmpty(userName)) {
            userName = UserPreferences.user?.name
        }
        return Intent(context, ShootActivity::class.java).putExtra("type", type).putExtra("name", userName).putExtra("time", DateUtil.formatDate())
    }
}
