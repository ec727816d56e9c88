/*
 * Stand-in for MPAndroidChart's LineChart (the chart library is not served by any registry here).
 * Written from this project's callers (LineChartManager, KBarTickFragment): the tick popup's close
 * line; keeps its LineData and draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
