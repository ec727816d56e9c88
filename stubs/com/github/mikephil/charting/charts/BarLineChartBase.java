/*
 * Stand-in for MPAndroidChart's BarLineChartBase (the chart library is not served by any registry
 * here). Written from this project's callers (LineChartManager, KBarChartManager): keeps the y axes
 * and the zoom/drag settings, and turns the viewport's x scale and translation into the visible x
 * range (getLowestVisibleX/getHighestVisibleX); setVisibleXRange, setVisibleXRangeMinimum and
 * moveViewToX change that viewport at once.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    private boolean mDrawGridBackground;
    private int mGridBackgroundColor;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mPinchZoomEnabled;
    private boolean mAutoScaleMinMaxEnabled;

    public BarLineChartBase(Context context) {
        super(context);
        mChartTouchListener = new BarLineChartTouchListener();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mChartTouchListener = new BarLineChartTouchListener();
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundColor = color;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    /** Ends touch tracking; the stand-in tracks no touches. */
    public void resetTracking() {
    }

    public float getLowestVisibleX() {
        float scale = mViewPortHandler.getScaleX();
        float shown = -mViewPortHandler.getTransX() / (mViewPortHandler.contentWidth() * scale);
        return Math.max(mXAxis.getAxisMinimum(), mXAxis.getAxisMinimum() + shown * getXRange());
    }

    public float getHighestVisibleX() {
        return Math.min(mXAxis.getAxisMaximum(), getLowestVisibleX() + getXRange() / mViewPortHandler.getScaleX());
    }

    /** Lets the visible x range be zoomed between minVisible and maxVisible (x units). */
    public void setVisibleXRange(float maxVisible, float minVisible) {
        mViewPortHandler.setMinMaxScaleX(getXRange() / maxVisible, getXRange() / minVisible);
    }

    public void setVisibleXRangeMinimum(float minVisible) {
        mViewPortHandler.setMaximumScaleX(getXRange() / minVisible);
    }

    /** Scrolls so that the left edge of the visible range is at xValue (kept within the data). */
    public void moveViewToX(float xValue) {
        // The move is applied at once here; the library posts it as a job that runs on the view's
        // thread.
        float range = getXRange();
        if (range <= 0f) {
            return;
        }
        Matrix matrix = mViewPortHandler.getMatrixTouch();
        float[] values = new float[9];
        matrix.getValues(values);
        values[Matrix.MTRANS_X] = -(xValue - mXAxis.getAxisMinimum()) / range
                * mViewPortHandler.contentWidth() * values[Matrix.MSCALE_X];
        matrix.setValues(values);
        mViewPortHandler.refresh(matrix, this, true);
    }
}
