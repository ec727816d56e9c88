/*
 * Keeps several charts aligned horizontally with one driving chart. When a gesture starts, it
 * stops the fling of the driver and of each visible follower. After every scale or drag on the
 * driver, it copies the driver's X zoom and X scroll into each visible follower's touch matrix.
 */
package com.lanvilio.lbanknew.Modules.KBar.util;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;

public class ChartSyncListener implements OnChartGestureListener {
    /**
     * The chart whose gestures drive the others.
     */
    private Chart chart;

    /**
     * The follower charts. Each one must use a BarLineChartTouchListener, or the casts below fail.
     */
    private Chart[] charts;

    public ChartSyncListener(Chart chart, Chart[] charts) {
        this.chart = chart;
        this.charts = charts;
    }

    /**
     * This stops any leftover fling on all charts, so a new gesture does not compete with motion
     * still running from the last one.
     */
    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
        ((BarLineChartTouchListener) (chart.getOnTouchListener())).stopDeceleration();

        for (Chart c : charts) {
            if (c.getVisibility() == View.VISIBLE)
                ((BarLineChartTouchListener) c.getOnTouchListener()).stopDeceleration();
        }
    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {}

    @Override
    public void onChartLongPressed(MotionEvent me) {}

    @Override
    public void onChartDoubleTapped(MotionEvent me) {}

    @Override
    public void onChartSingleTapped(MotionEvent me) {}

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {}

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {
        syncMatrices();
    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {
        syncMatrices();
    }

    /**
     * Only X scale and X translation are copied, so each follower keeps its own vertical zoom.
     * Hidden charts are skipped and stay out of step until the next gesture after they become
     * visible.
     */
    public void syncMatrices() {
        float[] mainMatrixValues = new float[9];
        float[] secondMatrixValues = new float[9];
        chart.getViewPortHandler().getMatrixTouch().getValues(mainMatrixValues);

        for (Chart c : charts) {
            if (c.getVisibility() == View.VISIBLE) {
                Matrix secondMatrix = c.getViewPortHandler().getMatrixTouch();
                secondMatrix.getValues(secondMatrixValues);

                secondMatrixValues[Matrix.MSCALE_X] = mainMatrixValues[Matrix.MSCALE_X];
                secondMatrixValues[Matrix.MTRANS_X] = mainMatrixValues[Matrix.MTRANS_X];

                secondMatrix.setValues(secondMatrixValues);
                // Applies the edited matrix back to the follower and redraws it.
                c.getViewPortHandler().refresh(secondMatrix, c, true);
            }
        }
    }
}
