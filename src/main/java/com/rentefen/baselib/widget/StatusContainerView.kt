/*
 * FrameLayout that wraps a single content child and keeps a layout resource id for each status.
 * StatusStore starts from StatusLayoutDefaults, and XML attributes replace single entries.
 * onFinishInflate rejects more than one child, and onAttachedToWindow records that child as the
 * content view in contentHolder.
 */
package com.rentefen.baselib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.rentefen.baselib.R
import unnamed.StatusLayoutDefaults

class StatusContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val statuses = StatusStore()

    init {
        initAttrs(context, attrs)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        if (attrs == null) return
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StatusContainerView)
        // getResourceId returns the default 0 when an attribute is absent, so only ids above 0
        // replace the defaults.
        val firstLoadingId = ta.getResourceId(R.styleable.StatusContainerView_status_first_loading, 0)
        val emptyId = ta.getResourceId(R.styleable.StatusContainerView_status_empty_layout_id, 0)
        val netErrorId = ta.getResourceId(R.styleable.StatusContainerView_status_net_error_layout_id, 0)
        val serverErrorId = ta.getResourceId(R.styleable.StatusContainerView_status_server_error_layout_id, 0)
        if (firstLoadingId > 0) {
            statuses.layoutIds[Status.FIRST_LOADING] = firstLoadingId
        }
        if (emptyId > 0) {
            statuses.layoutIds[Status.EMPTY] = emptyId
        }
        if (netErrorId > 0) {
            statuses.layoutIds[Status.NET_ERROR] = netErrorId
        }
        if (serverErrorId > 0) {
            statuses.layoutIds[Status.SERVER_ERROR] = serverErrorId
        }
        ta.recycle()
    }

    // XML children are added after the constructor, so they are counted once inflation ends.
    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount > 1) {
            // An XML layout with two children under this view fails inflation with this exception.
            throw IllegalArgumentException("StatusContainerView只能有一个child")
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The child is captured only on an attach with exactly one child and no stored content
        // view; a view already in contentHolder is kept on later attaches.
        if (childCount == 1 && statuses.contentHolder.view == null) {
            statuses.contentHolder.view = getChildAt(0)
        }
    }

    class StatusStore {
        val contentHolder = ContentHolder()
        /**
         * Holds an id for each status except MASTER, which has no entry.
         */
        val layoutIds = hashMapOf(
            Status.FIRST_LOADING to StatusLayoutDefaults.firstLoadingLayoutId(),
            Status.EMPTY to StatusLayoutDefaults.emptyLayoutId(),
            Status.NET_ERROR to StatusLayoutDefaults.netErrorLayoutId(),
            Status.SERVER_ERROR to StatusLayoutDefaults.serverErrorLayoutId()
        )
    }

    class ContentHolder {
        var view: View? = null
    }

    enum class Status {
        MASTER,
        FIRST_LOADING,
        EMPTY,
        NET_ERROR,
        SERVER_ERROR
    }
}
