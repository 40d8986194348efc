package unnamed

import android.content.res.Resources
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.rentefen.ticketapp.basic.entity.QrCodeEntity

/**
 * Pixels of a size in dp on this screen.
 */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * A chat message's text for a notification: one line, at most 50 characters.
 */
fun formatDisplayString(text: String?): String {
    val line = text.orEmpty().replace('\n', ' ').trim()
    return if (line.length > 50) line.take(50) + "…" else line
}

fun parseQrCode(text: String?): QrCodeEntity? = SignatureUtils.parseQrCode(text)

/**
 * A thin line between the rows of a list; orientation 1 is vertical, 0 horizontal.
 */
fun RecyclerView.setupDivider(orientation: Int = RecyclerView.VERTICAL) {
    addItemDecoration(DividerItemDecoration(context, orientation))
}

/**
 * Plays the list's layout animation once its rows are first laid out.
 */
fun RecyclerView.setupPreDraw() {
    viewTreeObserver.addOnPreDrawListener(object : android.view.ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            scheduleLayoutAnimation()
            return true
        }
    })
}
