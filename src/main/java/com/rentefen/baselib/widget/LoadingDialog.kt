/*
 * Dialog that shows the loading layout with a message that can be changed, starting with the
 * R.string.loading text.
 */
package com.rentefen.baselib.widget

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import com.rentefen.baselib.R

class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialog) {

    private lateinit var loadingTextView: TextView
    var loadingText: String = ""
        set(value) {
            field = value
            // The guard is needed because init sets loadingText before setContentView, while the
            // view field is still unset.
            if (::loadingTextView.isInitialized) loadingTextView.text = value
        }

    init {
        // The first text is copied to the view here; assigning loadingText afterwards shows the
        // new text.
        loadingText = context.getString(R.string.loading)
        setContentView(R.layout.layout_loading_dialog)
        loadingTextView = findViewById(R.id.tv_loading_text)
        loadingTextView.text = loadingText
    }

    override fun show() {
        super.show()
        // The background is applied after super.show(), once the window is showing.
        window?.setBackgroundDrawableResource(R.drawable.background_loading)
    }
}
