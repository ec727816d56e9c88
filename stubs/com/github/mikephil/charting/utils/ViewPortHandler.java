/*
 * Stand-in for MPAndroidChart's ViewPortHandler (the chart library is not served by any registry
 * here). Written from this project's callers (ChartSyncListener, KBarChartManager): holds the chart's
 * touch matrix, whose x scale (how many times the whole x range is zoomed in) and x translation
 * (in pixels of the chart's width, <= 0) give the visible x range. Every change is kept within the
 * minimum/maximum x scale and within the data. Before the chart is laid out its width counts as 1,
 * and the translation is rescaled when the width becomes known.
 */
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

public class ViewPortHandler {

    private final Matrix mMatrixTouch = new Matrix();
    private final float[] mValues = new float[9];
    private float mChartWidth;
    private float mMinScaleX = 1f;
    private float mMaxScaleX = Float.MAX_VALUE;

    public Matrix getMatrixTouch() {
        return mMatrixTouch;
    }

    /** Takes newMatrix as the touch matrix (kept within the limits); redraws the chart if asked. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        if (newMatrix != mMatrixTouch) {
            mMatrixTouch.set(newMatrix);
        }
        limitTransAndScale();
        if (invalidate && chart != null) {
            chart.invalidate();
        }
        if (newMatrix != mMatrixTouch) {
            newMatrix.set(mMatrixTouch);
        }
        return newMatrix;
    }

    public void setMinimumScaleX(float xScale) {
        mMinScaleX = Math.max(xScale, 1f);
        limitTransAndScale();
    }

    public void setMaximumScaleX(float xScale) {
        mMaxScaleX = xScale == 0f ? Float.MAX_VALUE : xScale;
        limitTransAndScale();
    }

    public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
        mMinScaleX = Math.max(minScaleX, 1f);
        mMaxScaleX = maxScaleX == 0f ? Float.MAX_VALUE : maxScaleX;
        limitTransAndScale();
    }

    public float getScaleX() {
        mMatrixTouch.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    public float getTransX() {
        mMatrixTouch.getValues(mValues);
        return mValues[Matrix.MTRANS_X];
    }

    /** The width the translation is measured in (1 until the chart has a size). */
    public float contentWidth() {
        return mChartWidth > 0f ? mChartWidth : 1f;
    }

    public void setChartDimens(float width, float height) {
        float oldWidth = contentWidth();
        mChartWidth = width;
        mMatrixTouch.getValues(mValues);
        mValues[Matrix.MTRANS_X] *= contentWidth() / oldWidth;
        mMatrixTouch.setValues(mValues);
        limitTransAndScale();
    }

    private void limitTransAndScale() {
        mMatrixTouch.getValues(mValues);
        float scaleX = Math.min(Math.max(mMinScaleX, mValues[Matrix.MSCALE_X]), mMaxScaleX);
        float maxTrans = Math.max(0f, contentWidth() * (scaleX - 1f));
        float transX = Math.max(-maxTrans, Math.min(mValues[Matrix.MTRANS_X], 0f));
        mValues[Matrix.MSCALE_X] = scaleX;
        mValues[Matrix.MTRANS_X] = transX;
        mMatrixTouch.setValues(mValues);
    }
}
