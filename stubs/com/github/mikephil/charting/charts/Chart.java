/*
 * Stand-in for MPAndroidChart's Chart (the chart library is not served by any registry here).
 * Written from this project's callers (ChartSyncListener, KBarDetailFragment, LineChartManager,
 * KBarChartManager): a View that keeps its data, x axis, legend, description, marker, listeners and
 * viewport, and draws no chart. highlightValue finds the highlighted entry in the data, refreshes
 * the marker with it and, when asked, tells the value-selected listener.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected ChartTouchListener mChartTouchListener;
    protected Highlight[] mIndicesToHighlight;

    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private String mNoDataText;
    private boolean mTouchEnabled = true;
    private IMarker mMarker;
    private OnChartGestureListener mGestureListener;
    private OnChartValueSelectedListener mSelectionListener;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Takes the new extent of the data into the x axis and keeps the viewport within it. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        // Only the x axis range is recomputed here. In MPAndroidChart, notifyDataSetChanged is
        // abstract, and the chart subclasses also recalculate the y axes, renderers and offsets.
        mXAxis.calculate(mData.getXMin(), mData.getXMax());
        mViewPortHandler.refresh(mViewPortHandler.getMatrixTouch(), this, false);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public float getXRange() {
        return mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public void setOnChartGestureListener(OnChartGestureListener listener) {
        mGestureListener = listener;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public ChartTouchListener getOnTouchListener() {
        return mChartTouchListener;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /** Highlights the entry h points at (none if h is null or points at nothing). */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry e = null;
        if (h != null && mData != null) {
            e = mData.getEntryForHighlight(h);
        }
        if (e == null) {
            h = null;
            mIndicesToHighlight = null;
        } else {
            mIndicesToHighlight = new Highlight[]{h};
            // The marker is refreshed at once because this stub never draws. MPAndroidChart
            // refreshes it only while drawing the highlighted values in onDraw.
            refreshMarker();
        }
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, h);
            }
        }
        invalidate();
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        refreshMarker();
        invalidate();
    }

    private void refreshMarker() {
        if (mMarker == null || mData == null || mIndicesToHighlight == null) {
            return;
        }
        for (Highlight h : mIndicesToHighlight) {
            Entry e = mData.getEntryForHighlight(h);
            if (e != null) {
                mMarker.refreshContent(e, h);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // This stub passes on every size, zero included. MPAndroidChart's Chart applies only sizes
        // above 0 and below 10000, then calls notifyDataSetChanged.
        mViewPortHandler.setChartDimens(w, h);
    }
}
