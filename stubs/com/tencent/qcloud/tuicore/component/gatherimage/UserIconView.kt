// Stand-in for TUIKit TUICore's UserIconView (TUIKit is not served): an avatar image showing the
// first of its icon URLs (Coil), or the default image.
package com.tencent.qcloud.tuicore.component.gatherimage

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import coil.transform.CircleCropTransformation
import com.tencent.qcloud.tuicore.R

class UserIconView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private var defaultImageResId = R.drawable.ic_default_avatar

    fun setDefaultImageResId(resId: Int) {
        if (resId != 0) defaultImageResId = resId
    }

    fun setIconUrls(iconUrls: List<Any?>?) {
        val url = iconUrls?.firstOrNull()
        if (url == null || url == "") {
            setImageResource(defaultImageResId)
            return
        }
        load(url) {
            transformations(CircleCropTransformation())
            placeholder(defaultImageResId)
            error(defaultImageResId)
        }
    }
}
