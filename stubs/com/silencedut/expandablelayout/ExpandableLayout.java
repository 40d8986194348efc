// Stand-in for the expandablelayout library's ExpandableLayout (not served): a vertical layout
// whose children after the first show only while expanded.
package com.silencedut.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {
    public interface OnExpandListener {
        void onExpand(boolean expanded);
    }

    private boolean expanded;
    private OnExpandListener listener;

    public ExpandableLayout(Context context) { this(context, null); }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) getChildAt(0).setOnClickListener(v -> setExpand(!expanded, true));
        apply();
    }

    public boolean isExpanded() { return expanded; }

    public void setExpand(boolean expand) { setExpand(expand, false); }

    private void setExpand(boolean expand, boolean notify) {
        expanded = expand;
        apply();
        if (notify && listener != null) listener.onExpand(expand);
    }

    public void hideImmediately() { setExpand(false, false); }

    public void setOnExpandListener(OnExpandListener listener) { this.listener = listener; }

    private void apply() {
        // Visibility switches at once in this stub, while the library animates expanding and
        // collapsing.
        for (int i = 1; i < getChildCount(); i++) getChildAt(i).setVisibility(expanded ? View.VISIBLE : View.GONE);
    }
}
