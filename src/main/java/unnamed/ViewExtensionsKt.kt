/*
 * View helpers for showing and hiding views, inflating without attaching, wrapping click
 * listeners, and showing a live "length/max" counter under an EditText.
 */
package unnamed

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

fun View.hide() {
    this.visibility = View.GONE
}

/**
 * attachToRoot is false, so parent only supplies layout params and the caller must add the view.
 */
fun Context.inflate(layoutId: Int, parent: ViewGroup? = null): View {
    return LayoutInflater.from(this).inflate(layoutId, parent, false)
}

fun View.setOnClickJob(jobBlock: () -> Unit) {
    this.setOnClickListener {
        jobBlock()
    }
}

fun View.show() {
    this.visibility = View.VISIBLE
}


fun EditText.bindMaxLengthCounter(textView: TextView) {
    // Only the first LengthFilter counts. Without one, the counter text is never written. Example:
    // with max 50, typing "hello" shows "5/50".
    val maxLengthFilter = filters?.firstOrNull { it is InputFilter.LengthFilter } as? InputFilter.LengthFilter
    val maxLength = maxLengthFilter?.max
    if (maxLength != null) {
        // The counter starts at 0 even if the field already holds text, and it updates on the
        // first change.
        textView.text = "0/$maxLength"
    }
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (maxLength != null)
                textView.text = "${s.length}/$maxLength"
        }

    })
}

/**
 * As a static JVM method, the extension setOnClickJob has the same signature as this function, so
 * a distinct JVM name is needed.
 */
@JvmName("setOnClickJobOf")
fun setOnClickJob(view: View, jobBlock: () -> Unit) = view.setOnClickJob(jobBlock)
/** The report page's name for [bindMaxLengthCounter]. */
fun EditText.bindTextCount(textView: TextView) = bindMaxLengthCounter(textView)
