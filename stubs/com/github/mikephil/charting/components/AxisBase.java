// Stand-in for MPAndroidChart's AxisBase (not served): what an axis draws, its range and its label formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean mDrawAxisLine = true, mDrawGridLines = true, mDrawLabels = true;
    protected ValueFormatter mValueFormatter = new ValueFormatter();
    protected Float mAxisMinimum, mAxisMaximum;

    public void setDrawAxisLine(boolean enabled) { mDrawAxisLine = enabled; }
    public void setDrawGridLines(boolean enabled) { mDrawGridLines = enabled; }
    public void setDrawLabels(boolean enabled) { mDrawLabels = enabled; }
    public boolean isDrawAxisLineEnabled() { return mDrawAxisLine; }
    public boolean isDrawGridLinesEnabled() { return mDrawGridLines; }
    public boolean isDrawLabelsEnabled() { return mDrawLabels; }
    public ValueFormatter getValueFormatter() { return mValueFormatter; }
    public void setValueFormatter(ValueFormatter f) { mValueFormatter = f == null ? new ValueFormatter() : f; }
    public void setAxisMinimum(float min) { mAxisMinimum = min; }
    public void setAxisMaximum(float max) { mAxisMaximum = max; }
    /**
     * Unset bounds fall back to 0 and 100, where the library derives them from data; grid and
     * axis-line flags are never drawn.
     */
    public float getAxisMinimum() { return mAxisMinimum == null ? 0f : mAxisMinimum; }
    public float getAxisMaximum() { return mAxisMaximum == null ? 100f : mAxisMaximum; }
}
