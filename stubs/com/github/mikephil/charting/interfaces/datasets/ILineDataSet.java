/*
 * Stand-in for MPAndroidChart's ILineDataSet (the chart library is not served by any registry here):
 * the type LineData is built from.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet extends IDataSet<Entry> {
}
