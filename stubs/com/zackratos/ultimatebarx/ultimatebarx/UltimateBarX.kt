// Stand-in for UltimateBarX (not served): applies a BarConfig to the activity's status bar.
package com.zackratos.ultimatebarx.ultimatebarx

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig

fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    val config = BarConfig().apply(block)
    // Ignores lvlColor, which UltimateBarX shows where light status bars are unsupported.
    window.statusBarColor = config.color
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = config.light
    val content = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as View?
    content?.fitsSystemWindows = config.fitWindow
}
