/*
 * Stand-in for MPAndroidChart's Description (the chart library is not served by any registry here).
 * The callers only pass null to Chart.setDescription (LineChartManager, KBarChartManager).
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
