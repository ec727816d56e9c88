/*
 * Stand-in for MPAndroidChart's IDataSet (the chart library is not served by any registry here).
 * The common view of a data set that the stand-in's ChartData and charts read: its entries,
 * their x extent, and the entry a highlight points at.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    float getXMin();

    float getXMax();

    /** The entry closest to xValue; among equal x, the one closest to closestToY unless it is NaN. */
    T getEntryForXValue(float xValue, float closestToY);
}
