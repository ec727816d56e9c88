/*
 * Stand-in for MPAndroidChart's CandleDataSet (the chart library is not served by any registry here).
 * Written from this project's callers (IndicatorFactory, KBarChartManager): the candles; keeps the
 * candle style it is handed.
 */
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {

    private boolean mShadowColorSameAsCandle;
    private float mShadowWidth = 3f;
    /**
     * The colours start at 0 here, while MPAndroidChart starts them at ColorTemplate.COLOR_SKIP.
     */
    private int mDecreasingColor;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;
    private int mIncreasingColor;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private int mNeutralColor;
    private float mHighlightLineWidth = 0.5f;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    public void setShadowColorSameAsCandle(boolean enabled) {
        mShadowColorSameAsCandle = enabled;
    }

    public void setShadowWidth(float width) {
        // The width is kept as given here, while MPAndroidChart converts it from dp to pixels.
        mShadowWidth = width;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    public void setHighlightLineWidth(float width) {
        mHighlightLineWidth = width;
    }
}
