package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes

/**
 * A dialog showing one layout. The layout is inflated when the dialog is first shown; the subclass
 * binds its views in onContentViewCreated and sizes the window in onStart.
 */
abstract class BaseDialog(val context: Context, @LayoutRes private val layoutId: Int) {
    val dialog: Dialog = object : Dialog(context) {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val view = LayoutInflater.from(context).inflate(layoutId, null)
            setContentView(view)
            onContentViewCreated(view)
        }

        override fun onStart() {
            super.onStart()
            this@BaseDialog.onStart()
        }
    }

    abstract fun onContentViewCreated(v: View)

    open fun onStart() {}

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
