/*
 * A centered text-input dialog that carries a caller-supplied item of type T alongside the typed
 * text. Construction inflates the layout, caps input length and wires both buttons. open or init
 * shows the dialog, stores the item and prefills the text, so confirming hands that item and the
 * trimmed text to the callback. show is overridden so that each time the dialog appears, its
 * window gets a fixed width, wrap-content height, centering and a transparent background.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.InputFilter
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.rentefen.ticketapp.R

class InputDialog<T>(
    activity: Activity,
    private val mCancelListener: View.OnClickListener?,
    private val onConfirmClick: (T?, String) -> Unit,
) :
    Dialog(activity, R.style.normal_dialog) {

    var mData: T? = null

    private val mEtContent: EditText
    private val mTvLeft: TextView
    private val mTvRight: TextView

    init {
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_input, null))
        mEtContent = findViewById(R.id.et_message)
        mTvLeft = findViewById(R.id.btn_cancel)
        mTvRight = findViewById(R.id.btn_confirm)
        // Typed or pasted input is capped at 100 characters by this length filter.
        DensityUtils.addFilter(
            mEtContent,
            InputFilter.LengthFilter(100)
        )
        // Both button handlers dismiss first, so each callback runs after the dialog has closed.
        mTvLeft.setOnClickListener { view ->
            dismiss()
            mCancelListener?.onClick(view)
        }
        mTvRight.setOnClickListener {
            dismiss()
            // mData is null if neither init nor setData ran; text like "  ab " arrives as "ab".
            onConfirmClick(mData, mEtContent.text.toString().trim())
        }
    }

    fun init(data: T, text: String?) {
        show()
        mData = data
        mEtContent.setText(text)
        if (mEtContent.text.isNotBlank()) {
            // The cursor goes to the end, after the last character; for "abc" it lands at 3.
            mEtContent.setSelection(mEtContent.text.length)
        }
    }

    /**
     * Unlike init, this neither shows the dialog nor moves the cursor.
     */
    fun setData(data: T, text: String?) {
        mData = data
        mEtContent.setText(text)
    }

    override fun show() {
        super.show()
        val dialogWindow = window
        if (null != dialogWindow) {
            val layoutParams = dialogWindow.attributes // 获取对话框当前的参数值
            // The result is truncated to an Int, so a 1080-pixel screen gives 864.
            layoutParams.width = (0.80 * ScreenMetrics.screenWidth()).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams.gravity = Gravity.CENTER
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogWindow.attributes = layoutParams
        }
    }

    fun open(data: T, text: String?) = init(data, text)
}
