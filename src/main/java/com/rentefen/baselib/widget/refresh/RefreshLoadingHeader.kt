/*
 * Hosts a Lottie animation inside a SmartRefreshLayout header and moves it with the pull. Each
 * constructor calls initView, which inflates header_refresh, attaches it and caches the Lottie
 * view before any callback can touch lottieView. While the user drags, onMoving maps the pull
 * percent onto animation progress. onStateChanged plays the animation on entering Refreshing and
 * cancels it on RefreshFinish.
 */
package com.rentefen.baselib.widget.refresh

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.airbnb.lottie.LottieAnimationView
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.rentefen.baselib.R
import com.rentefen.baselib.ext.ViewSizes
import unnamed.LayoutParamsFactory
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState

// Refresh header that drives a Lottie animation from the drag offset and the refresh state.
class RefreshLoadingHeader : SimpleComponent, RefreshHeader {
    private lateinit var lottieView: LottieAnimationView


    constructor(context: Context) : super(context, null, 0) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs, 0) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        val root = RelativeLayout.inflate(context, R.layout.header_refresh, null)
        addView(root, LayoutParamsFactory.create(ViewSizes.MW))
        // findViewById searches this header's children, so it only finds v_lottie after root has
        // been added on the line above.
        lottieView = findViewById(R.id.v_lottie)
    }

    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        return super.onFinish(refreshLayout, success)
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, extendHeight: Int) {
        super.onReleased(refreshLayout, height, extendHeight)
    }

    override fun onMoving(isDragging: Boolean, percent: Float, offset: Int, height: Int, extendHeight: Int) {
        super.onMoving(isDragging, percent, offset, height, extendHeight)
        // Progress is percent divided by 8, so a pull to full header height (percent 1.0) gives
        // 0.125 and percent 0.4 gives 0.05; offsets reported while not dragging leave the progress
        // unchanged.
        if (isDragging) lottieView.setProgress(percent / 2 / 4)

    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        super.onStateChanged(refreshLayout, oldState, newState)
        when (newState) {
            RefreshState.Refreshing -> lottieView.playAnimation()
            RefreshState.RefreshFinish -> lottieView.cancelAnimation()
            else -> {}
        }
    }
}
