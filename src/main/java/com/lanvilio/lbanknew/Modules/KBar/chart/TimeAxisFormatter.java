/*
 * Turns chart x values into time labels based on the period index in KBarChartManager. An x index
 * becomes seconds as IndicatorFactory.firstTimestamp plus the index times the period's interval,
 * and is then formatted by how coarse the period is.
 */
package com.lanvilio.lbanknew.Modules.KBar.chart;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeAxisFormatter implements IAxisValueFormatter {

    // 1min, 5min, 15min, 30min, 1hr, day, week, month
    public static final int[] INTERVAL_SECONDS = new int[]{
            60, 300, 900, 1800, 3600, 86400, 604800, 2592000
    };

    public static int MINUTE_LEVEL = 4;
    public static int HOUR_LEVEL = 5;
    public static int DAY_LEVEL = 6;
    public static int MONTH_LEVEL = 7;

    /**
     * Indices 0 to 4 use HH:mm, 5 and 6 use MM-dd, and 7 uses yy-MM. The value is cut to whole
     * seconds before it is turned into milliseconds.
     */
    public static String formatTimestamp(double secondsPart) {
        DateFormat format;

        // format based on interval
        if (KBarChartManager.INSTANCE.getPeriodIndex() < HOUR_LEVEL) {
            // 1min | 5min | 15min | 30min | 1hr
            format = new SimpleDateFormat("HH:mm");
        } else if (KBarChartManager.INSTANCE.getPeriodIndex() < MONTH_LEVEL) {
            // day | week
            format = new SimpleDateFormat("MM-dd");
        } else {
            // month
            format = new SimpleDateFormat("yy-MM");
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis((long) secondsPart * 1000L);
        return format.format(calendar.getTime());
    }

    public static int getIntervalSeconds() {
        return INTERVAL_SECONDS[KBarChartManager.INSTANCE.getPeriodIndex()];
    }

    /**
     * Format timestamp value
     */
    public static String formatTimestampValue(double value) {
        return formatTimestamp(value);
    }

    /**
     * Format index value (float)
     */
    public static String formatIndex(float value) {
        // Example: at period 1 (300 seconds), index 3 is firstTimestamp + 900.
        double secondsPart = IndicatorFactory.firstTimestamp + getIntervalSeconds() * value;
        return formatTimestamp(secondsPart);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        // The library's current label positions; the label at the last position is left blank.
        float[] vals = axis.mEntries;

        // the last label stays empty
        if (vals[vals.length-1] == value) {
            return "";
        }

        // The axis minimum is the lowest x minus 0.5, so the first label at -0.5 is moved to index
        // 0 to show the first candle's time.
        if (value == -0.5) {
            // workaround to keep the date for the first timestamp
            value = 0;
        }
        return formatIndex(value);
    }
}
