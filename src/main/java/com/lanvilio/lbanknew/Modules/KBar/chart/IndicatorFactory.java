/*
 * Builds MPAndroidChart data sets from history records, where each row is [0 timestamp, 1 open, 2
 * high, 3 low, 4 close, 5 volume]. createCandleDataSet and createVolumeDataSet each refill a
 * static list, and createMovingAverageData reads its values from those lists rather than from the
 * bean. For that reason the matching create call must run first for the same bean, or the averages
 * fail on a null list or use stale data. All state is static and shared, so concurrent builds for
 * different charts overwrite each other.
 */
package com.lanvilio.lbanknew.Modules.KBar.chart;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.PriceColors;
import com.lanvilio.lbanknew.Modules.KBar.Data.KBarHistoryWebSocketBean;
import com.lanvilio.lbanknew.Modules.KBar.extend.ColorBySignBarDataSet;
import com.lanvilio.lbanknew.Modules.KBar.extend.MyBarEntry;
import com.lanvilio.lbanknew.Modules.KBar.extend.MyCandleEntry;
import com.lanvilio.lbanknew.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndicatorFactory {
    /**
     * Set by createCandleDataSet to the first record's timestamp and kept until the next candle
     * build.
     */
    public static double firstTimestamp = 0;

    // =========================================================================
    // MA 数据集（折线）
    // =========================================================================

    public static LineDataSet createMa5DataSet(KBarHistoryWebSocketBean bean) {
        // A running sum over closes with a window of 5. For closes 1 to 6: at i=4 the sum is 15,
        // giving the entry (4, 3), and the sum drops to 14. At i=5 it is 20, giving (5, 4). With
        // fewer than five records the set is empty.
        ArrayList<Entry> values = new ArrayList<>();
        float sum = 0;

        for (int i = 0; i < bean.getRecords().size(); i++) {
            sum += bean.getRecords().get(i).get(4).floatValue();
            if (i >= 4) {
                values.add(new Entry(i, sum / 5));
                sum -= bean.getRecords().get(i - 4).get(4).floatValue();
            }
        }

        return createLineDataSet(values, ContextCompat.getColor(AppContextUtils.getApplicationContext(), R.color.ma5), "ma5");
    }

    /**
     * Reads the candle close or the volume bar height. The index must fall within the list left by
     * the last create call.
     */
    private static float valueAt(int index, boolean isCandleChart) {
        return isCandleChart
                ? candleEntries.get(index).getClose()
                : barEntries.get(index).getY();
    }

    /**
     * Entries start at x = period - 1, so each average lines up with the candle that closes its
     * window. The loop bound comes from the bean, but the values come from the static list, so
     * both must have the same length.
     */
    private static ArrayList<Entry> computeMovingAverage(KBarHistoryWebSocketBean bean, int period, boolean isCandleChart) {
        ArrayList<Entry> result = new ArrayList<>();
        float sum = 0;

        for (int i = 0; i < bean.getRecords().size(); i++) {
            sum += valueAt(i, isCandleChart);

            if (i >= period - 1) {
                float avg = sum / period;
                result.add(new Entry(i, avg));

                // Drops the oldest value in the window, so the sum always covers exactly the last
                // period values.
                sum -= valueAt(i - period + 1, isCandleChart);
            }
        }
        return result;
    }

    /**
     * Each period gives its own line. With fewer than 20 records the ma20 set is empty, and below
     * 5 all three are empty.
     */
    public static LineData createMovingAverageData(Context context, KBarHistoryWebSocketBean bean, boolean isCandleChart) {
        ArrayList<Entry> ma5Values = computeMovingAverage(bean, 5, isCandleChart);
        ArrayList<Entry> ma10Values = computeMovingAverage(bean, 10, isCandleChart);
        ArrayList<Entry> ma20Values = computeMovingAverage(bean, 20, isCandleChart);

        LineDataSet ma5 = createLineDataSet(ma5Values, ContextCompat.getColor(context, R.color.ma5), "ma5");
        LineDataSet ma10 = createLineDataSet(ma10Values, ContextCompat.getColor(context, R.color.ma10), "ma10");
        LineDataSet ma20 = createLineDataSet(ma20Values, ContextCompat.getColor(context, R.color.ma20), "ma20");

        return combineLineData(ma5, ma10, ma20);
    }

    // =========================================================================
    // 量能柱
    // =========================================================================

    private static ArrayList<BarEntry> barEntries;

    public static BarDataSet createVolumeDataSet(KBarHistoryWebSocketBean bean) {
        // Replaces the static list that valueAt reads when isCandleChart is false.
        barEntries = new ArrayList<>();

        for (int i = 0; i < bean.getRecords().size(); i++) {
            // 量的方向
            List<Double> itemDouble = bean.getRecords().get(i);
            // The entry holds the volume plus close minus open, which gives the bar its direction.
            // For example, open 10 and close 9.5 store -0.5.
            MyBarEntry myBarEntry = new MyBarEntry(i, itemDouble.get(5).floatValue(), (itemDouble.get(4).floatValue() - itemDouble.get(1).floatValue()));
            barEntries.add(myBarEntry);
        }

        BarDataSet barDataSet = new ColorBySignBarDataSet(barEntries, "");
        barDataSet.setColors(new int[]{PriceColors.getGrowthGreenColor(), PriceColors.getGrowthRedColor()});

        barDataSet.setDrawIcons(false);
        barDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        barDataSet.setDrawValues(false);
        return barDataSet;
    }

    // =========================================================================
    // 蜡烛图
    // =========================================================================
    private static ArrayList<CandleEntry> candleEntries;

    public static CandleDataSet createCandleDataSet(KBarHistoryWebSocketBean bean) {
        // An empty record list throws here, before any list is replaced.
        firstTimestamp = bean.getRecords().get(0).get(0);

        candleEntries = new ArrayList<>();
        for (int i = 0; i < bean.getRecords().size(); i++) {
            // Columns map into the candle in the order high, low, open, close, and the raw
            // timestamp is kept as the entry's extra value.
            List<Double> itemDouble = bean.getRecords().get(i);
            // 蜡烛
            MyCandleEntry candleEntry = new MyCandleEntry(
                    i,
                    itemDouble.get(2).floatValue(),
                    itemDouble.get(3).floatValue(),
                    itemDouble.get(1).floatValue(),
                    itemDouble.get(4).floatValue(),
                    itemDouble.get(0));

            candleEntries.add(candleEntry);
        }

        CandleDataSet candleSet = new CandleDataSet(candleEntries, "");
        candleSet.setDrawIcons(false);
        candleSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        candleSet.setShadowColorSameAsCandle(true);
        candleSet.setShadowWidth(1f);
        candleSet.setDecreasingColor(PriceColors.getGrowthRedColor());
        candleSet.setDecreasingPaintStyle(Paint.Style.FILL);
        candleSet.setIncreasingColor(PriceColors.getGrowthGreenColor());
        candleSet.setIncreasingPaintStyle(Paint.Style.FILL);
        candleSet.setNeutralColor(PriceColors.getGrowthColor());
        candleSet.setHighlightLineWidth(0.5f);
        candleSet.setDrawValues(true);
        return candleSet;
    }

    // =========================================================================
    // 通用 LineDataSet
    // =========================================================================

    private static LineDataSet createLineDataSet(List<Entry> values, int color, String label) {
        // Shared style for every average line: thin, with no circles or values, and highlighting
        // off, so touches pick the candle or bar sets instead.
        LineDataSet set = new LineDataSet(values, label);
        set.setColor(color);
        set.setLineWidth(1f);
        set.setDrawCircles(false);
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        set.setHighlightEnabled(false);
        set.setDrawIcons(false);
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        return set;
    }

    // =========================================================================
    // 组合 LineData
    // =========================================================================

    private static LineData combineLineData(LineDataSet... sets) {
        // The varargs array is copied into a list, because LineData takes a list of ILineDataSet.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>(Arrays.asList(sets));
        return new LineData(dataSets);
    }
}
