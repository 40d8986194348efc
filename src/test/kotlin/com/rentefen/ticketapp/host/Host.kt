package com.rentefen.ticketapp.host

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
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
    /** The activities started for a result: the caller and the intent it started them with. */
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()
    private var lastToast: Any? = null

    private companion object {
        var providers = 0
        /** The host of the previous start in this JVM (an earlier test): its screens close at the next. */
        var previous: Host? = null
        /** The phone's time since it booted, as the last step left it. */
        var clock = 0L
    }

    val top: Activity? get() = stack.lastOrNull()?.get()

    /** Starts the activity that the manifest names as launcher. */
    fun launch(): Host {
        // the earlier start's screens go, so that their listeners (an open chat marks what arrives read) end
        previous?.stack?.asReversed()?.forEach { c -> c.get().finish(); runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        previous = this
        // the phone's time since boot only moves on: a later start in this JVM goes on from where
        // the last one left it, so that a time kept in a library's static (PictureSelector's guard
        // against double taps) never lies ahead
        val behind = clock - android.os.SystemClock.elapsedRealtime()
        if (behind > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(behind))
        // as Android does at a process start: the content providers of the manifest (WorkManager's
        // start-up initializer), in the app's own process: its name is the package's unless the
        // manifest names another
        app.applicationInfo.processName = app.packageName
        if (providers++ == 0) {
            Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, app.packageName + ".androidx-startup")
        } else {
            // a later start in this JVM is a new process too: the earlier WorkManager goes, its
            // initializer runs again (androidx.startup runs each initializer once a JVM)
            androidx.work.impl.WorkManagerImpl.setDelegate(null)
            androidx.work.WorkManagerInitializer().create(app)
        }
        // the phone's gallery, empty until the start command or a test puts pictures into it
        Robolectric.setupContentProvider(Gallery::class.java, android.provider.MediaStore.AUTHORITY)
        // as a device has: its Android id (the app signs in with it; push finds the device by it)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d4e31")
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.resolveActivity(intent, 0) ?: error("no launcher activity")
        start(intent.setClassName(app.packageName, info.activityInfo.name))
        settle()
        return this
    }

    /** Starts an activity of the app by class name (full or simple), as Android's activity manager can. */
    fun start(name: String, extras: Bundle) {
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities.orEmpty()
        val info = activities.firstOrNull { it.name == name || it.name.endsWith(".$name") } ?: error("no activity $name in the manifest")
        start(Intent().setClassName(app.packageName, info.name).putExtras(extras))
        settle()
    }

    /** Shows a fragment of the app, by class name, in a plain activity. */
    fun host(name: String, extras: Bundle) {
        val fragment = Class.forName(name).asSubclass(Fragment::class.java).getDeclaredConstructor().newInstance()
        fragment.arguments = extras
        start(Intent(app, AppCompatActivity::class.java))
        (top as AppCompatActivity).supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
    }

    private fun start(intent: Intent, caller: Pair<Activity, Intent>? = null) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.toList().forEach { it.get().finish() }
        }
        stack.lastOrNull()?.pause()
        val controller = Robolectric.buildActivity(cls, intent)
        stack.add(controller)
        if (caller != null) callers[controller.get()] = caller
        controller.setup()
        stack.getOrNull(stack.size - 2)?.let { if (!it.get().isFinishing) it.stop() }
    }

    /** The app's activity that answers an intent without a component, through the manifest. */
    private fun resolve(intent: Intent): Intent? {
        val info = app.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo
        return info?.takeIf { it.packageName == app.packageName }?.let { Intent(intent).setClassName(it.packageName, it.name) }
    }

    /** Answers a permission request as a user who taps Allow. */
    private fun allow(caller: Activity, request: Intent) {
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
        shadowOf(app).grantPermissions(*names)
        val result = Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, result)
    }

    /**
     * Runs what is due on the main thread, follows started and finished activities; the phone's
     * clock keeps pace with the time that passes (frames take time to draw), and a drawer that
     * slides in or out comes to rest (within a second) before the screen counts.
     */
    fun settle(realMillis: Long = 300) {
        val end = System.currentTimeMillis() + realMillis
        var steps = 0
        var last = System.currentTimeMillis()
        do {
            val now = System.currentTimeMillis()
            step(maxOf(20, now - last))
            last = now
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end || sliding() && steps++ < 50)
        step(0)
    }

    private fun step(advanceMillis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        if (advanceMillis > 0) looper.idleFor(Duration.ofMillis(advanceMillis))
        frame()
        clock = android.os.SystemClock.elapsedRealtime()
        while (true) {
            // the caller is the top activity that is not finishing (one that finishes as it starts
            // another hands the result on to the one below)
            val caller = stack.lastOrNull { !it.get().isFinishing }?.get() ?: top ?: break
            val (next, requestCode) = shadowOf(caller).nextStartedActivityForResult?.let { it.intent to it.requestCode } ?: break
            if (next.action == "android.content.pm.action.REQUEST_PERMISSIONS") {
                allow(caller, next)
            } else if (next.component == null && resolve(next) == null) {
                println("  (opens outside the app: ${next.action} ${next.data ?: ""})")
            } else {
                start(if (next.component == null) resolve(next)!! else next, (caller to next).takeIf { requestCode >= 0 })
            }
            looper.idle()
        }
        val finished = stack.filter { it.get().isFinishing || it.get().isDestroyed }
        if (finished.isNotEmpty()) {
            val wasTop = finished.contains(stack.last())
            finished.forEach { c ->
                stack.remove(c)
                if (!c.get().isDestroyed) c.pause().stop().destroy()
                // as Android does, the windows it left open (its dialogs) go with it
                attached().filter { owner(it.context) === c.get() }.forEach { c.get().windowManager.removeViewImmediate(it) }
                // the result goes back to the activity that started this one for it, as Android does
                callers.remove(c.get())?.let { (caller, request) ->
                    if (stack.any { it.get() === caller }) shadowOf(caller).receiveResult(request, shadowOf(c.get()).resultCode, shadowOf(c.get()).resultIntent)
                }
            }
            if (wasTop) stack.lastOrNull()?.restart()?.resume()
            looper.idle()
        }
    }

    private var frameBitmap: Bitmap? = null

    /**
     * Draws the windows as the screen does while time passes, so that what moves as it is drawn
     * (a drawer sliding in, a view settling after a fling) moves on.
     */
    private fun frame() {
        windows().filter { it.width > 0 && it.height > 0 }.forEach { window ->
            val bitmap = frameBitmap?.takeIf { it.width >= window.width && it.height >= window.height }
                ?: Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { frameBitmap = it }
            window.draw(Canvas(bitmap))
        }
    }

    private fun attached(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val global = wmg.getMethod("getInstance").invoke(null)
        val field = wmg.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(global) as List<View>).toList()
    }

    private fun owner(context: android.content.Context?): Activity? =
        context as? Activity ?: (context as? android.content.ContextWrapper)?.let { owner(it.baseContext) }

    /** Every window on screen, bottom first: the activity, then dialogs and popups above it. */
    fun windows(): List<View> {
        val views = attached().filter { it.isShown }
        val decors = stack.map { it.get().window.decorView }
        val topWindow = top?.window?.decorView
        // a dialog left by an activity that is gone (an earlier start's) is not on screen
        val dialogs = views.filter { it !in decors && owner(it.context).let { a -> a == null || stack.any { s -> s.get() === a } } }
        return listOfNotNull(topWindow?.takeIf { it in views }) + dialogs
    }

    private fun allViews(root: View): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { allViews(root.getChildAt(it)) } else listOf(root)

    /**
     * On screen: inside the window (not a ViewPager2 page beside it), or inside a scrolling view
     * that is, where a user scrolls to it.
     */
    private fun shown(view: View): Boolean {
        if (!view.isShown || underOpenDrawer(view)) return false
        if (view.getGlobalVisibleRect(Rect())) return true
        var parent = view.parent as? View
        while (parent != null && !parent.canScrollVertically(1) && !parent.canScrollVertically(-1)) parent = parent.parent as? View
        return parent != null && parent.getGlobalVisibleRect(Rect())
    }

    /** In the content of a DrawerLayout whose drawer is on screen: under its scrim, which a tap closes. */
    private fun underOpenDrawer(view: View): Boolean {
        var child = view
        var parent = view.parent
        while (parent is View) {
            if (parent is DrawerLayout && !isDrawer(child) && drawers(parent).any { parent.isDrawerVisible(it) }) return true
            child = parent
            parent = parent.parent
        }
        return false
    }

    private fun isDrawer(child: View) = (child.layoutParams as? DrawerLayout.LayoutParams)?.gravity?.let { it != Gravity.NO_GRAVITY } == true

    private fun drawers(layout: DrawerLayout) = (0 until layout.childCount).map { layout.getChildAt(it) }.filter { isDrawer(it) }

    /** A drawer on its way in or out: on screen, not yet against its edge. */
    private fun sliding() = windows().flatMap { allViews(it) }.any { v -> v is DrawerLayout && drawers(v).any { it.isShown && it.left != 0 && it.right != v.width } }

    fun find(target: String): View? {
        val id = app.resources.getIdentifier(target, "id", app.packageName)
        for (window in windows().reversed()) {
            val views = allViews(window).filter { shown(it) }
            views.firstOrNull { id != 0 && it.id == id }?.let { return it }
            views.firstOrNull { it is TextView && (it is EditText || it.text.isEmpty()) && it.hint?.toString()?.trim() == target }?.let { return it }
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

    /**
     * The top activity is made again from its saved state (its fragments too), as Android does when
     * the display changes (dark mode, language) or it brings back an app whose process it ended.
     */
    fun recreate() {
        val controller = stack.last()
        val caller = callers.remove(controller.get())
        controller.recreate()
        caller?.let { callers[controller.get()] = it }
        settle()
    }

    /** The texts on screen, in all its windows. */
    fun screen(): List<String> = windows().flatMap { texts(it) }

    /** Lets time pass until the condition holds; fails, naming what it waited for, after tries tenths of a second. */
    fun until(what: String, tries: Int = 100, condition: () -> Boolean) {
        repeat(tries) { if (condition()) return else settle(100) }
        throw AssertionError("timed out waiting for $what: ${screen()}")
    }

    /** Pulls the list on screen down (refresh) or up (its next page). */
    fun pull(down: Boolean) {
        val list = windows().reversed().flatMap { allViews(it) }.firstOrNull { it is RefreshLayout && shown(it) } as? RefreshLayout
            ?: error("no list to pull")
        if (down) list.autoRefresh() else list.autoLoadMore()
        settle(1000)
    }

    /** Moves the list on screen a page down (or up), bringing the rows beyond its edge on screen. */
    fun scroll(down: Boolean) {
        val direction = if (down) 1 else -1
        val list = windows().reversed().flatMap { allViews(it) }.firstOrNull { shown(it) && it.canScrollVertically(direction) }
            ?: error("nothing on screen scrolls " + if (down) "down" else "up")
        list.scrollBy(0, direction * list.height)
        settle()
    }

    /** The visible texts of a window: fields as [text], checkboxes with their state. */
    fun texts(window: View, shownOnly: Boolean = true): List<String> = allViews(window).filter { (!shownOnly || shown(it)) && it is TextView && it.visibility == View.VISIBLE }.mapNotNull {
        val tv = it as TextView
        val text = tv.text.toString().trim()
        when {
            tv is EditText -> "[" + text.ifEmpty { "(" + (tv.hint ?: "") + ")" } + "]"
            tv is CompoundButton -> (if (tv.isChecked) "(x) " else "( ) ") + text
            text.isEmpty() -> tv.hint?.toString()?.trim()?.takeIf { h -> h.isNotEmpty() }?.let { h -> "($h)" }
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
