/*
 * Stand-in for MPAndroidChart's XAxis (the chart library is not served by any registry here).
 * Written from this project's callers (LineChartManager, KBarChartManager).
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition mPosition = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }
}
