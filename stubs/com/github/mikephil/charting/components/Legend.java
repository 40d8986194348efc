// Stand-in for MPAndroidChart's Legend (not served): placement of the series names.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }
    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    /**
     * Alignment, orientation and draw-inside are only stored; the stub chart always draws the
     * legend along the top left.
     */
    private LegendVerticalAlignment mVertical = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontal = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private boolean mDrawInside;
    private float mFormSize = 8f;

    public LegendVerticalAlignment getVerticalAlignment() { return mVertical; }
    public void setVerticalAlignment(LegendVerticalAlignment v) { mVertical = v; }
    public LegendHorizontalAlignment getHorizontalAlignment() { return mHorizontal; }
    public void setHorizontalAlignment(LegendHorizontalAlignment h) { mHorizontal = h; }
    public LegendOrientation getOrientation() { return mOrientation; }
    public void setOrientation(LegendOrientation o) { mOrientation = o; }
    public void setDrawInside(boolean inside) { mDrawInside = inside; }
    public float getFormSize() { return mFormSize; }
    public void setFormSize(float size) { mFormSize = size; }
}
