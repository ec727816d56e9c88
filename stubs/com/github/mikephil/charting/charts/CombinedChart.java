/*
 * Stand-in for MPAndroidChart's CombinedChart (the chart library is not served by any registry here).
 * Written from this project's callers (KBarChartManager, MyCombinedChart): candles or volume bars
 * with MA lines; keeps its CombinedData and draws nothing. DrawOrder names the kinds of data in the
 * library's drawing order (MyCombinedChart reports which values were drawn by its ordinal).
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CombinedData;

public class CombinedChart extends BarLineChartBase<CombinedData> {

    public enum DrawOrder {
        BAR, BUBBLE, LINE, CANDLE, SCATTER
    }

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
