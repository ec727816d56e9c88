/*
 * Stand-in for MPAndroidChart's IValueFormatter (the chart library is not served by any registry
 * here). Implemented in KBarChartManager for the candle values.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

public interface IValueFormatter {

    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
