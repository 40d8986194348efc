package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.rentefen.ticketapp.im.Contact
import com.rentefen.ticketapp.ticket.TicketEntity

/**
 * Two-button message dialog. The pages name its parts differently (title/content/message/
 * contentText, onRightClick/onConfirm/onPositiveClick/onConfirmed, ...); every name is a
 * parameter. With [listener] it also asks for a reason, which the confirm button hands over.
 */
open class ConfirmDialog(
    title: String? = null,
    content: String? = null,
    onRightClick: ((View) -> Unit)? = null,
    context: Context? = null,
    message: String? = null,
    onConfirm: ((View) -> Unit)? = null,
    confirmText: String? = null,
    onCancel: ((View) -> Unit)? = null,
    cancelText: String? = null,
    activity: Activity? = null,
    onNegativeClick: View.OnClickListener? = null,
    onPositiveClick: View.OnClickListener? = null,
    negText: String? = null,
    posText: String? = null,
    contentText: String? = null,
    onConfirmed: View.OnClickListener? = null,
    listener: ((String) -> Unit)? = null,
    reasonHint: String? = null,
) : Dialog((context ?: activity)!!) {
    val input: EditText?

    init {
        val ctx = (context ?: activity)!!
        val pad = DensityUtils.dp(16)
        val root = LinearLayout(ctx).apply { orientation = LinearLayout.VERTICAL; setPadding(pad, pad, pad, pad) }
        if (title != null) root.addView(TextView(ctx).apply { text = title; textSize = 17f })
        root.addView(TextView(ctx).apply { text = content ?: message ?: contentText; setPadding(0, pad, 0, pad) })
        input = if (listener != null) EditText(ctx).apply {
            hint = reasonHint ?: "请输入原因"
            filters = arrayOf(InputFilter.LengthFilter(100))
            root.addView(this)
        } else null
        val buttons = LinearLayout(ctx).apply { gravity = Gravity.END }
        buttons.addView(Button(ctx).apply {
            text = cancelText ?: negText ?: "取消"
            setOnClickListener { dismiss(); onCancel?.invoke(it); onNegativeClick?.onClick(it) }
        })
        buttons.addView(Button(ctx).apply {
            text = confirmText ?: posText ?: "确定"
            setOnClickListener {
                dismiss()
                onRightClick?.invoke(it); onConfirm?.invoke(it); onPositiveClick?.onClick(it); onConfirmed?.onClick(it)
                listener?.invoke(input?.text.toString().trim())
            }
        })
        root.addView(buttons)
        setContentView(root)
    }
}

/** Asks for a remark; confirm hands over the trimmed text. */
class InputConfirmDialog(title: String, onConfirm: (String) -> Unit, hint: String, activity: Activity) :
    ConfirmDialog(title = title, activity = activity, listener = onConfirm, reasonHint = hint)

/** Asks for the reason of a rejection. */
class RejectDialog(activity: Activity, onReject: (String) -> Unit) :
    ConfirmDialog(title = "不通过", activity = activity, listener = onReject, reasonHint = "请输入不通过原因")

/** Offers to retry a failed load. */
class RetryDialog(message: String, onCancel: (View) -> Unit, onRetry: (View) -> Unit, context: Context) :
    ConfirmDialog(message = message, onCancel = onCancel, onConfirm = onRetry, confirmText = "重试", context = context)

/**
 * Confirms a transfer to the picked contact with a remark; confirm hands over dept id, staff id,
 * ticket id and remark.
 */
class TransferConfirmDialog(
    private val onCancel: (View) -> Unit,
    private val onConfirm: (deptId: String, staffId: String, ticketId: String, remark: String) -> Unit,
    private val activity: Activity
) {
    private var heading: String? = null

    fun setHeading(heading: String?) {
        this.heading = heading
    }

    fun showFor(contact: Contact, ticket: TicketEntity, deptId: String) {
        ConfirmDialog(
            title = heading ?: "转单",
            message = "转给 ${contact.name}",
            onCancel = onCancel,
            activity = activity,
            listener = { remark -> onConfirm(deptId, contact.userId.orEmpty(), ticket.ticketId, remark) },
            reasonHint = "请输入备注"
        ).show()
    }
}
