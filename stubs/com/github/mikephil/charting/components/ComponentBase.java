// Stand-in for MPAndroidChart's ComponentBase (com.github.PhilJay:MPAndroidChart, not served): enabled flag and text size.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mTextSize = 10f;

    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
    public float getTextSize() { return mTextSize; }
    public void setTextSize(float size) { mTextSize = size; }
}
