// Stand-in for the spacingitemdecoration library's Spacing (not served): gaps between items and
// around the list edge.
package com.grzegorzojdana.spacingitemdecoration;

import android.graphics.Rect;

public class Spacing {
    public int horizontal;
    public int vertical;
    public Rect edges;

    public Spacing(int all) { this(all, all, new Rect()); }

    public Spacing(int horizontal, int vertical) { this(horizontal, vertical, new Rect()); }

    public Spacing(int horizontal, int vertical, Rect edges) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.edges = edges;
    }
}
