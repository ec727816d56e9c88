/*
 * Stand-in for MPAndroidChart's BarData (the chart library is not served by any registry here).
 * Written from this project's callers (KBarChartManager).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarData extends ChartData<IBarDataSet> {

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }
}
