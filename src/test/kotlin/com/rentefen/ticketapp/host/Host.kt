package com.rentefen.ticketapp.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The host of the app under Robolectric: starts the launcher activity, follows the activities the
 * app starts and finishes, and acts on the screen as a user does (tap, type, back, wait). Used by
 * the start command (AppStart) and by the tests.
 */
class Host {
    val app: Application = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var lastToast: Any? = null

    private companion object {
        var providers = 0
    }

    val top: Activity? get() = stack.lastOrNull()?.get()

    /** Starts the activity that the manifest names as launcher. */
    fun launch(): Host {
        // as Android does at a process start: the content providers of the manifest (WorkManager's
        // start-up initializer)
        if (providers++ == 0) Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java,
            app.packageName + ".androidx-startup")
        // as a device has: its Android id (the app signs in with it; push finds the device by it)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0) ?: error("no launcher activity")
        start(intent.setClassName(app.packageName, info.activityInfo.name))
        settle()
        return this
    }

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.toList().forEach { it.get().finish() }
        }
        stack.lastOrNull()?.pause()
        val controller = Robolectric.buildActivity(cls, intent)
        stack.add(controller)
        controller.setup()
        stack.getOrNull(stack.size - 2)?.let { if (!it.get().isFinishing) it.stop() }
    }

    /** Runs what is due on the main thread, follows started and finished activities. */
    fun settle(realMillis: Long = 300) {
        val end = System.currentTimeMillis() + realMillis
        do {
            step(20)
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        step(0)
    }

    private fun step(advanceMillis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        if (advanceMillis > 0) looper.idleFor(Duration.ofMillis(advanceMillis))
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component == null) {
                println("  (opens outside the app: ${next.action} ${next.data ?: ""})")
                continue
            }
            start(next)
            looper.idle()
        }
        val finished = stack.filter { it.get().isFinishing || it.get().isDestroyed }
        if (finished.isNotEmpty()) {
            val wasTop = finished.contains(stack.last())
            finished.forEach { c ->
                stack.remove(c)
                if (!c.get().isDestroyed) c.pause().stop().destroy()
            }
            if (wasTop) stack.lastOrNull()?.restart()?.resume()
            looper.idle()
        }
    }

    /** Every window on screen, bottom first: the activity, then dialogs and popups above it. */
    fun windows(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val global = wmg.getMethod("getInstance").invoke(null)
        val field = wmg.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val views = (field.get(global) as List<View>).filter { it.isShown }
        val decors = stack.map { it.get().window.decorView }
        val topWindow = top?.window?.decorView
        return listOfNotNull(topWindow?.takeIf { it in views }) + views.filter { it !in decors }
    }

    private fun allViews(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else listOf(root)

    fun find(target: String): View? {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        for (window in windows().reversed()) {
            val views = allViews(window).filter { it.isShown }
            views.firstOrNull { id != 0 && it.id == id }?.let { return it }
            views.firstOrNull { it is TextView && it.text.toString().trim() == target }?.let { return it }
            views.firstOrNull { it is TextView && it !is EditText && it.text.toString().contains(target) }?.let { return it }
        }
        return null
    }

    fun tap(target: String) {
        val view = find(target) ?: error("nothing to tap named or showing \"$target\"")
        val text = (view as? TextView)?.text
        val span = (text as? Spanned)?.let { s ->
            s.getSpans(0, s.length, ClickableSpan::class.java).firstOrNull { s.substring(s.getSpanStart(it), s.getSpanEnd(it)).contains(target) }
        }
        if (span != null && !view.hasOnClickListeners()) {
            span.onClick(view)
        } else {
            var v: View? = view
            while (v != null && !v.isClickable) v = v.parent as? View
            (v ?: view).performClick()
        }
        settle()
    }

    fun type(target: String, value: String) {
        val view = find(target) as? EditText ?: error("no text field \"$target\"")
        view.requestFocus()
        view.setText(value)
        settle()
    }

    fun back() {
        val dialogWindow = windows().drop(1).lastOrNull()
        if (dialogWindow != null) {
            dialogWindow.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
            dialogWindow.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK))
        } else {
            @Suppress("DEPRECATION")
            top?.onBackPressed()
        }
        settle()
    }

    fun waitFor(millis: Long) = settle(millis)

    /** The visible texts of a window: fields as [text], checkboxes with their state. */
    fun texts(window: View, shownOnly: Boolean = true): List<String> = allViews(window).filter { (!shownOnly || it.isShown) && it is TextView && it.visibility == View.VISIBLE }.mapNotNull {
        val tv = it as TextView
        val text = tv.text.toString().trim()
        when {
            tv is EditText -> "[" + text.ifEmpty { "(" + (tv.hint ?: "") + ")" } + "]"
            tv is CompoundButton -> (if (tv.isChecked) "(x) " else "( ) ") + text
            text.isEmpty() -> null
            else -> text
        }
    }

    fun toast(): String? {
        val toast = ShadowToast.getLatestToast() ?: return null
        if (toast === lastToast) return null
        lastToast = toast
        return toast.view?.let { texts(it, shownOnly = false).joinToString(" ") } ?: ShadowToast.getTextOfLatestToast()
    }

    /** Prints the screen: top activity, its texts, dialogs and popups, and a new toast. */
    fun show(out: (String) -> Unit = ::println) {
        out("  activity: ${top?.javaClass?.simpleName ?: "(none)"}")
        val windows = windows()
        windows.firstOrNull()?.let { out("  screen: " + texts(it).joinToString(" | ")) }
        windows.drop(1).forEach { out("  dialog: " + texts(it).joinToString(" | ")) }
        toast()?.let { out("  toast: $it") }
    }

    /** Saves the screen, with dialogs drawn over it, as a PNG file. */
    fun png(file: File) {
        val windows = windows()
        val base = windows.firstOrNull() ?: return
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        base.draw(canvas)
        windows.drop(1).forEach { w ->
            canvas.drawColor(0x66000000)
            canvas.save()
            canvas.translate((bitmap.width - w.width) / 2f, (bitmap.height - w.height) / 2f)
            w.draw(canvas)
            canvas.restore()
        }
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
