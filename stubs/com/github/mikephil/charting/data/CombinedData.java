/*
 * Stand-in for MPAndroidChart's CombinedData (the chart library is not served by any registry here).
 * Written from this project's callers (KBarChartManager, KBarDetailFragment): holds one line, bar and
 * candle data; its own sets are the union of theirs. A Highlight's data index counts the data present
 * in the order line, bar, candle (so with MA lines plus candles or bars, index 1 is the candles/bars).
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private LineData mLineData;
    private BarData mBarData;
    private CandleData mCandleData;

    public CombinedData() {
        super();
    }

    public void setData(LineData data) {
        mLineData = data;
        collectDataSets();
    }

    public void setData(BarData data) {
        mBarData = data;
        collectDataSets();
    }

    public void setData(CandleData data) {
        mCandleData = data;
        collectDataSets();
    }

    public List<ChartData> getAllData() {
        List<ChartData> all = new ArrayList<>();
        if (mLineData != null) {
            all.add(mLineData);
        }
        if (mBarData != null) {
            all.add(mBarData);
        }
        if (mCandleData != null) {
            all.add(mCandleData);
        }
        return all;
    }

    private void collectDataSets() {
        mDataSets = new ArrayList<>();
        for (ChartData data : getAllData()) {
            mDataSets.addAll(data.mDataSets);
        }
    }

    @Override
    public Entry getEntryForHighlight(Highlight highlight) {
        List<ChartData> all = getAllData();
        if (highlight.getDataIndex() < 0 || highlight.getDataIndex() >= all.size()) {
            return null;
        }
        return all.get(highlight.getDataIndex()).getEntryForHighlight(highlight);
    }
}
