/*
 * Stand-in for MPAndroidChart's ChartTouchListener (the chart library is not served by any registry
 * here): what Chart.getOnTouchListener returns. The stand-in charts draw nothing and take no gestures.
 */
package com.github.mikephil.charting.listener;

public abstract class ChartTouchListener {

    /**
     * Only NONE here; the library's enum also names drag, zoom, tap, long-press and fling
     * gestures.
     */
    public enum ChartGesture {
        NONE
    }
}
