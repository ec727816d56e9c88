/*
 * Stand-in for MPAndroidChart's Legend (the chart library is not served by any registry here).
 * The callers only switch it off (LineChartManager, KBarChartManager).
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
