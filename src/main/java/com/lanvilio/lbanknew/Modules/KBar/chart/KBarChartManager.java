/*
 * Holds the one shared state for a candlestick price chart and a volume bar chart, and fills them
 * both from the same kline history. A screen calls bindCharts first to style both charts and store
 * them, then setData each time history arrives. setData builds the datasets, sets fixed zoom
 * limits and scroll position, and flags each chart for a later visible-range change. That change
 * runs in onEvent once the chart's draw-done event arrives. The period index kept here also drives
 * the time labels in TimeAxisFormatter, and unregister releases the charts.
 */
package com.lanvilio.lbanknew.Modules.KBar.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.debug.DebugSwitch;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.KBar.Data.CandleStickDrawValuesDoneEvent;
import com.lanvilio.lbanknew.Modules.KBar.Data.KBarHistoryWebSocketBean;
import com.lanvilio.lbanknew.Modules.KBar.KBarDetailActivity;
import com.lanvilio.lbanknew.Modules.KBar.Marker.CustomMarkerView;
import com.lanvilio.lbanknew.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public enum KBarChartManager {
    INSTANCE;

    /**
     * Chart references stay in this singleton from bindCharts until unregister sets them to null.
     */
    private CombinedChart mainChart;
    private CandleDataSet candleDataSet;

    private CombinedChart volumeChart;
    private BarDataSet barDataSet;

    private XAxis mainXAxis;
    private XAxis volumeXAxis;

    /**
     * Last price label made by the main chart's right axis, which the volume chart's right axis
     * then repeats.
     */
    private String lastLabel;

    private TradingPair config;

    public static final String[] PERIOD_LABELS = {"1min", "5min", "15min", "30min", "1hr", "day", "week", "month"};

    public TradingPair getConfig() {
        return config;
    }

    public boolean loaded = false;

    public CombinedChart getMainChart() {
        return mainChart;
    }

    /**
     * Index into PERIOD_LABELS and TimeAxisFormatter.INTERVAL_SECONDS, both of length 8, so valid
     * values are 0 to 7; the default 1 is "5min".
     */
    private int periodIndex = 1;

    public int getPeriodIndex() {
        return periodIndex;
    }

    public void setPeriodIndex(int periodIndex) {
        this.periodIndex = periodIndex;
    }

    public String getPeriodLabel() {
        return PERIOD_LABELS[periodIndex];
    }

    void refreshMainChart() {
        mainChart.notifyDataSetChanged();
        mainChart.invalidate();
    }

    void redrawMainChart() {
        mainChart.notifyDataSetChanged();
        mainChart.invalidate();
    }

    /**
     * True when the highest visible x is above the chart's x range minus 5. When x indices start
     * at zero, this means the view shows roughly the last five positions. Returns false before
     * bindCharts or after unregister.
     */
    public boolean isNearRightEdge() {
        return mainChart != null && mainChart.getXRange() - 5 < mainChart.getHighestVisibleX();
    }

    public static final int MAX_VISIBLE_COUNT = 1000;
    public static final float INITIAL_COUNT = 40f;
    public static final float INITIAL_RANGE = 20f;

    /**
     * Gives both charts the same look, with horizontal drag and zoom only. The right axis of each
     * is fixed at 70 wide, so the two plot areas keep the same width.
     */
    private XAxis setupChart(Context context, CombinedChart chart) {
        int chartBackgroundColor = ContextCompat.getColor(context, R.color.chart_color_background);
        int chartGridColor = ContextCompat.getColor(context, R.color.chart_color_line);
        int chartTextColor = ContextCompat.getColor(context, R.color.chart_color_text);


        chart.setDrawGridBackground(false);
        chart.setBackgroundColor(chartBackgroundColor); // set background color only
        chart.setGridBackgroundColor(chartBackgroundColor);

        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setPinchZoom(false);
        chart.setScaleYEnabled(false);
        chart.setScaleXEnabled(true);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setGridColor(chartGridColor);
        xAxis.setTextColor(chartTextColor);
        xAxis.setLabelCount(5, true);

        // The left axis shows no labels and its formatter returns an empty string, so it draws
        // only grid lines.
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setEnabled(true);
        axisLeft.setLabelCount(0, true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setGridColor(chartGridColor);
        axisLeft.setTextColor(chartTextColor);


        axisLeft.setValueFormatter((value, axis) -> "");

        YAxis axisRight = chart.getAxisRight();
        axisRight.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisRight.setEnabled(true);
        axisRight.setLabelCount(5, true);
        axisRight.setDrawGridLines(true);
        axisRight.setDrawAxisLine(false);
        axisRight.setGridColor(chartGridColor);
        axisRight.setMaxWidth(70);
        axisRight.setMinWidth(70);

        // Needs this.mainChart to be set before this call, as bindCharts does. On the volume chart
        // the right-axis text is drawn in the background color, so it takes up the same width but
        // stays invisible.
        if (chart.equals(mainChart)) {
            axisRight.setTextColor(chartTextColor);
            axisRight.setValueFormatter((value, axis1) -> {
                lastLabel = AmountFormat.formatWithPrecision(value, config.getPricePrecision());
                return lastLabel;
            });
        } else {
            axisRight.setTextColor(chartBackgroundColor); // hide
            axisRight.setValueFormatter((value, axis1) -> lastLabel);
        }
        // Reset tracking
        chart.resetTracking();
        chart.setAutoScaleMinMaxEnabled(true);

        chart.setDescription(null);
        chart.getLegend().setEnabled(false);

        return xAxis;
    }

    /**
     * Registers for draw-done events only once, since EventBus rejects a second registration of
     * the same subscriber. The chart fields are assigned before setupChart because setupChart
     * compares against mainChart.
     */
    public void bindCharts(Context context, final CombinedChart mainChart, final CombinedChart volumeChart, TradingPair config) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.config = config;

        this.mainChart = mainChart;
        this.volumeChart = volumeChart;

        this.mainXAxis = setupChart(context, this.mainChart);
        this.volumeXAxis = setupChart(context, this.volumeChart);

        // Only one chart shows time labels: the volume chart's bottom axis in landscape, the main
        // chart's in portrait.
        if (KBarDetailActivity.landscape) {
            volumeXAxis.setValueFormatter(new TimeAxisFormatter());
            mainXAxis.setEnabled(false);
        } else {
            mainXAxis.setEnabled(true);
            mainXAxis.setValueFormatter(new TimeAxisFormatter());
        }

        volumeXAxis.setEnabled(KBarDetailActivity.landscape);

        loaded = false;

        this.mainChart.setMarker(new CustomMarkerView(context, R.layout.kbar_detail_first_marker, CustomMarkerView.MarkerMode.CANDLE));
        this.volumeChart.setMarker(new CustomMarkerView(context, R.layout.kbar_detail_first_marker, CustomMarkerView.MarkerMode.BAR));

        this.mainChart.setNoDataText(AppContextUtils.getStringRes(R.string.loading));
        this.volumeChart.setNoDataText(AppContextUtils.getStringRes(R.string.loading));
    }

    /**
     * Marks both charts for a one-time visible-range change, which onEvent performs after the new
     * data is drawn. Needs bindCharts to have run first, since the charts and axes are used
     * directly.
     */
    public void setData(Context context, KBarHistoryWebSocketBean entities) {
        mainScrollPending = true;
        volumeScrollPending = true;  // scroll will be invoked by drawDone callback

        // main
        candleDataSet = IndicatorFactory.createCandleDataSet(entities);
        candleDataSet.setHighLightColor(AppContextUtils.getColorRes(R.color.white));

        CombinedData mainChartData = new CombinedData();
        mainChartData.setData(new CandleData(candleDataSet));
        // The boolean picks moving averages for the main chart here (true) and for the volume
        // chart below (false).
        mainChartData.setData(IndicatorFactory.createMovingAverageData(context, entities, true));
        mainChart.setData(mainChartData);

        // volume
        barDataSet = IndicatorFactory.createVolumeDataSet(entities);
        barDataSet.setHighLightColor(AppContextUtils.getColorRes(R.color.white));

        CombinedData volumeChartData = new CombinedData();
        volumeChartData.setData(new BarData(barDataSet));
        volumeChartData.setData(IndicatorFactory.createMovingAverageData(context, entities, false));
        volumeChart.setData(volumeChartData);

        adjustViewport(mainChart, mainXAxis, entities);
        adjustViewport(volumeChart, volumeXAxis, entities);

        updateValueFormatter();
    }

    /**
     * Only in debug mode, candle values are drawn with one decimal place; otherwise the dataset
     * keeps its own formatter.
     */
    public void updateValueFormatter() {
        if (DebugSwitch.isDebugEnabled()) {
            candleDataSet.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value,
                                                Entry entry,
                                                int dataSetIndex,
                                                ViewPortHandler viewPortHandler) {


                    return AmountFormat.formatWithPrecision(value, 1);
                }
            });
        }
    }

    private boolean mainScrollPending = false;
    private boolean volumeScrollPending = false;

    /**
     * Matches the event index against the combined chart's draw order. Each chart gets
     * setVisibleXRange(1000, 20) once per setData, which replaces the fixed scale that
     * adjustViewport set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CandleStickDrawValuesDoneEvent ev) {
        if (ev.getIndex() == CombinedChart.DrawOrder.BAR.ordinal()) {
            if (volumeScrollPending) {
                volumeScrollPending = false;
                volumeChart.setVisibleXRange(MAX_VISIBLE_COUNT, INITIAL_RANGE);
            }
        }
        if (ev.getIndex() == CombinedChart.DrawOrder.CANDLE.ordinal()) {
            if (mainScrollPending) {
                mainScrollPending = false;
                mainChart.setVisibleXRange(MAX_VISIBLE_COUNT, INITIAL_RANGE);
            }
        }
    }

    /**
     * Locks the x zoom to one scale factor. It is records/40 when that is above 1, otherwise
     * records/20; 200 records give 5, and 30 records give 0.75, so 1.5. The x bounds come from
     * candleDataSet for both charts.
     */
    private void adjustViewport(CombinedChart chart, XAxis axis, KBarHistoryWebSocketBean entities) {
        chart.invalidate();
        // Initial zoom multiples
        if (entities.getRecords().size()/INITIAL_COUNT > 1) {
            chart.getViewPortHandler().setMaximumScaleX(entities.getRecords().size()/INITIAL_COUNT);
            chart.getViewPortHandler().setMinimumScaleX(entities.getRecords().size()/INITIAL_COUNT);

            ToastHelper.logError("dev setMaximumScaleX = " + entities.getRecords().size()/INITIAL_COUNT);
        } else {
            chart.getViewPortHandler().setMaximumScaleX(entities.getRecords().size()/INITIAL_RANGE);
            chart.getViewPortHandler().setMinimumScaleX(entities.getRecords().size()/INITIAL_RANGE);
        }

        // With x from 0 to 199, the view moves to 159.5, so the last 40 candles are in view.
        if (entities.getRecords().size() > INITIAL_COUNT) {
            // only scroll if more points than initial range
            chart.moveViewToX(candleDataSet.getXMax() - INITIAL_COUNT + 0.5f);
        }

        // The half-unit margins keep the first and last candles from being cut at the edges;
        // TimeAxisFormatter maps the resulting -0.5 label back to index 0.
        axis.setAxisMinimum(candleDataSet.getXMin() - 0.5f);
        axis.setAxisMaximum(candleDataSet.getXMax() + 0.5f);

        // The number of candles shown, capped at 40, gives the label count: 40 points give 5
        // labels and 25 give 3. Only the axis that shows time labels is changed.
        int points = entities.getRecords().size() < INITIAL_COUNT
                ? entities.getRecords().size()
                : (int)INITIAL_COUNT;

        if (KBarDetailActivity.landscape) {
            volumeXAxis.setLabelCount(points / 10 + 1, true);
        } else {
            mainXAxis.setLabelCount(points / 10 + 1, true);
        }
    }

    /**
     * After this, bindCharts must run again before setData or onEvent can use the charts.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
        mainChart = null;
        volumeChart = null;
    }

}
