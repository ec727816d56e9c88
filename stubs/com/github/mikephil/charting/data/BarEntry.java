/*
 * Stand-in for MPAndroidChart's BarEntry (the chart library is not served by any registry here).
 * Written from this project's callers (IndicatorFactory via MyBarEntry): one volume bar.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
