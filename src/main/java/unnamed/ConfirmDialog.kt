package unnamed

import android.app.AlertDialog
import android.content.Context
import android.view.View

/**
 * A question with a cancel (left) and a confirm (right) button; each button closes the dialog and
 * then runs its action with the tapped button.
 */
class ConfirmDialog(
    private val title: String = "提示",
    private val content: String,
    private val onRightClick: (View) -> Unit = {},
    private val onLeftClick: (View) -> Unit = {},
    private val rightText: String = "确定",
    private val leftText: String = "取消",
    private val context: Context,
) {
    constructor(message: String, onConfirm: (View) -> Unit, confirmText: String, context: Context) :
        this(content = message, onRightClick = onConfirm, rightText = confirmText, context = context)

    fun show(): AlertDialog {
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(content)
            .setPositiveButton(rightText, null)
            .setNegativeButton(leftText, null)
            .show()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener { dialog.dismiss(); onRightClick(it) }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener { dialog.dismiss(); onLeftClick(it) }
        return dialog
    }
}
