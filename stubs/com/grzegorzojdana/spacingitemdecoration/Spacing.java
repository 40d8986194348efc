// Stand-in for SpacingItemDecoration's Spacing (com.grzegorzojdana:SpacingItemDecoration, not served): gaps between items and around the edges.
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;

public class Spacing {
    public final int horizontal, vertical;
    public final Rect edges;

    public Spacing(int spacing) { this(spacing, spacing, new Rect()); }

    public Spacing(int horizontal, int vertical) { this(horizontal, vertical, new Rect()); }

    public Spacing(int horizontal, int vertical, Rect edges) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edges = edges;
    }
}
