/*
 * Stand-in for MPAndroidChart's BarDataSet (the chart library is not served by any registry here).
 * Written from this project's callers (IndicatorFactory, ColorBySignBarDataSet, which overrides
 * getColor(int)): the volume bars.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
