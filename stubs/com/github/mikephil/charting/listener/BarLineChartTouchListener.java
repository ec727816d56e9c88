/*
 * Stand-in for MPAndroidChart's BarLineChartTouchListener (the chart library is not served by any
 * registry here). Used by ChartSyncListener; the stand-in charts take no gestures, so no fling is
 * ever decelerating and stopDeceleration has nothing to stop.
 */
package com.github.mikephil.charting.listener;

public class BarLineChartTouchListener extends ChartTouchListener {

    public void stopDeceleration() {
    }
}
