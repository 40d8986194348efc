// Stand-in for the spacingitemdecoration library's SpacingItemDecoration (not served).
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final Spacing spacing;

    public SpacingItemDecoration(Spacing spacing) { this.spacing = spacing; }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int last = adapter == null ? 0 : adapter.getItemCount() - 1;
        outRect.left = spacing.edges.left;
        // Each item's right side gets the horizontal gap and never edges.right, unlike the
        // library, which also spaces grid columns.
        outRect.right = spacing.horizontal;
        outRect.top = position == 0 ? spacing.edges.top : 0;
        outRect.bottom = position == last ? spacing.edges.bottom : spacing.vertical;
    }
}
