// Stand-in for SpacingItemDecoration (com.grzegorzojdana:SpacingItemDecoration, not served): spacing between the items
// of a linear or grid list, and edge insets for the outer items.
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final Spacing spacing;

    public SpacingItemDecoration(Spacing spacing) { this.spacing = spacing; }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        if (position < 0) return;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        int spans = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
        boolean vertical = !(lm instanceof LinearLayoutManager) || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        int row = position / spans, col = position % spans, rows = (count + spans - 1) / spans;
        if (!vertical) { int t = row; row = col; col = t; int r = rows; rows = spans; spans = r; }
        outRect.left = col == 0 ? spacing.edges.left : spacing.horizontal / 2;
        outRect.right = col == spans - 1 ? spacing.edges.right : spacing.horizontal / 2;
        outRect.top = row == 0 ? spacing.edges.top : spacing.vertical / 2;
        outRect.bottom = row == rows - 1 ? spacing.edges.bottom : spacing.vertical / 2;
    }
}
