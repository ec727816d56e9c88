/*
 * Stand-in for MPAndroidChart's CandleData (the chart library is not served by any registry here).
 * Written from this project's callers (KBarChartManager).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

public class CandleData extends ChartData<ICandleDataSet> {

    public CandleData(ICandleDataSet... dataSets) {
        super(dataSets);
    }
}
