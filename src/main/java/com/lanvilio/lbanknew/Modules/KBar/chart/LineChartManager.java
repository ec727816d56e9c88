/*
 * Sets up a single line chart with every axis, legend and description turned off, so only the line
 * is drawn. init must run before setData, because setData uses the stored chart reference. setData
 * replaces the chart data with the MA5 dataset built from the kline history and redraws the chart.
 */
package com.lanvilio.lbanknew.Modules.KBar.chart;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.KBar.Data.KBarHistoryWebSocketBean;
import com.lanvilio.lbanknew.R;

public enum LineChartManager {
    INSTANCE;

    private LineChart lineChart;
    private LineDataSet lineDataSet;
    private XAxis xAxis;

    /**
     * Allows horizontal drag and zoom only. The x axis and both y axes are set up but disabled, so
     * no labels or grid lines are drawn.
     */
    private XAxis configureChart(Context context, LineChart chart) {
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
        xAxis.setLabelCount(4, true);
        xAxis.setEnabled(false);

        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        axisLeft.setEnabled(true);
        axisLeft.setLabelCount(3, true);
        axisLeft.setDrawGridLines(true);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setGridColor(chartGridColor);
        axisLeft.setTextColor(chartTextColor);
        axisLeft.setEnabled(false);

        YAxis axisRight = chart.getAxisRight();
        axisRight.setEnabled(false);

        // Reset tracking
        chart.resetTracking();
        chart.setAutoScaleMinMaxEnabled(true);

        chart.setDescription(null);
        chart.getLegend().setEnabled(false);

        return xAxis;
    }

    /**
     * initialize the line chart
     */
    public void init(Context context, LineChart lineChart) {
        this.lineChart = lineChart;
        xAxis = configureChart(context, this.lineChart);
        this.lineChart.setNoDataText(AppContextUtils.getStringRes(R.string.loading));
    }

    /**
     * The minimum visible range of 10 x units is set after setData, because the library works out
     * the scale limit from the x range of the current data.
     */
    public void setData(KBarHistoryWebSocketBean kBarEntities) {
        lineDataSet = IndicatorFactory.createMa5DataSet(kBarEntities);

        LineData data = new LineData(lineDataSet);
        lineChart.setData(data);
        lineChart.invalidate();
        lineChart.setVisibleXRangeMinimum(10);
    }

}
