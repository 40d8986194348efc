// Stand-in for ExpandableLayout (com.silencedut:expandablelayout, not served): the first child is the header, a tap on
// it shows or hides the other children; listeners hear each change.
package com.silencedut.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {
    public interface OnExpandListener { void onExpand(boolean expanded); }

    private boolean expanded;
    private OnExpandListener listener;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) getChildAt(0).setOnClickListener(v -> toggle());
        apply();
    }

    /** Closes at once, without telling the listener (used before a view is bound again). */
    public void f() {
        expanded = false;
        apply();
    }

    public boolean isExpanded() { return expanded; }

    public void setExpand(boolean expand) {
        expanded = expand;
        apply();
    }

    public void toggle() {
        expanded = !expanded;
        apply();
        if (listener != null) listener.onExpand(expanded);
    }

    public void setOnExpandListener(OnExpandListener listener) { this.listener = listener; }

    private void apply() {
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
