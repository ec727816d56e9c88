/*
 * Stand-in for MPAndroidChart's ComponentBase (the chart library is not served by any registry
 * here): the on/off switch and text colour shared by axes, legend and description.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
