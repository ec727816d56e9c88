/*
 * Stand-in for MPAndroidChart's ICandleDataSet (the chart library is not served by any registry here):
 * the type CandleData is built from.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.CandleEntry;

public interface ICandleDataSet extends IDataSet<CandleEntry> {
}
