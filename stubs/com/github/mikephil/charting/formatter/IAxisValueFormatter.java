/*
 * Stand-in for MPAndroidChart's IAxisValueFormatter (the chart library is not served by any registry
 * here). Implemented by TimeAxisFormatter and by lambdas in KBarChartManager.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
