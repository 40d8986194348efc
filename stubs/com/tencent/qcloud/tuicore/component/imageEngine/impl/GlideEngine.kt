// Stand-in for TUIKit TUICore's GlideEngine (TUIKit is not served): loads images into an
// ImageView, with Coil.
package com.tencent.qcloud.tuicore.component.imageEngine.impl

import android.widget.ImageView
import coil.load
import coil.transform.RoundedCornersTransformation
import com.tencent.qcloud.tuicore.R

object GlideEngine {
    /** A user's avatar with rounded corners of radius px; the default avatar when url is empty. */
    @JvmStatic
    fun loadUserIconCoil(imageView: ImageView, url: Any?, radius: Int) {
        if (url == null || url == "") {
            imageView.setImageResource(R.drawable.ic_default_avatar)
            return
        }
        imageView.load(url) {
            transformations(RoundedCornersTransformation(radius.toFloat()))
            placeholder(R.drawable.ic_default_avatar)
            error(R.drawable.ic_default_avatar)
        }
    }

    @JvmStatic
    fun loadImage(imageView: ImageView, url: Any?) {
        imageView.load(url)
    }
}
