package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import com.rentefen.ticketapp.support.upgrade.UpgradeVersionEntity

/**
 * What the user is told after an upgrade check. A newer version is always offered in a dialog;
 * the rest is said only when the check was asked for.
 */
abstract class UpgradeStrategy(private val showToast: Boolean) {
    fun onResult(entity: UpgradeVersionEntity?) = Handler(Looper.getMainLooper()).post {
        val activity = ActivityStack.top()
        if (entity == null) {
            if (showToast) ToastHelper.show("已是最新版本")
        } else if (activity != null && !activity.isFinishing) {
            offer(activity, entity)
        }
    }

    fun onError(message: String) = Handler(Looper.getMainLooper()).post {
        if (showToast) ToastHelper.show(message)
    }

    private fun offer(activity: Activity, entity: UpgradeVersionEntity) {
        AlertDialog.Builder(activity)
            .setTitle("发现新版本 ${entity.newVersionName}")
            .setMessage(entity.remark)
            .setCancelable(entity.force != 1)
            .setPositiveButton("立即更新") { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(entity.newUpgradeUrl)))
            }
            .apply { if (entity.force != 1) setNegativeButton("稍后再说", null) }
            .show()
    }
}

class EnabledStrategy(showToast: Boolean) : UpgradeStrategy(showToast)

class DefaultStrategy : UpgradeStrategy(false)
