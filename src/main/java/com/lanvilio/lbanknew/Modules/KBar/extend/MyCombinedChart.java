/*
 * Combined chart that, after each normal draw, announces on the default EventBus which kinds of
 * data it holds.
 */
package com.lanvilio.lbanknew.Modules.KBar.extend;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.data.ChartData;
import com.lanvilio.lbanknew.Modules.KBar.Data.CandleStickDrawValuesDoneEvent;

import org.greenrobot.eventbus.EventBus;

/** K线组合图：柱/蜡烛数值绘制完成后发出 CandleStickDrawValuesDoneEvent（序号为 DrawOrder） */
public class MyCombinedChart extends CombinedChart {

    public MyCombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Posting runs only after the superclass has finished drawing, and nothing is posted when
     * there is no data. On every draw, each BarData child posts one event and each CandleData
     * child posts one, so a chart holding both posts two events per frame. Any other data kind
     * posts none.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        for (ChartData data : mData.getAllData()) {
            if (data instanceof BarData) {
                EventBus.getDefault().post(new CandleStickDrawValuesDoneEvent(DrawOrder.BAR.ordinal()));
            } else if (data instanceof CandleData) {
                EventBus.getDefault().post(new CandleStickDrawValuesDoneEvent(DrawOrder.CANDLE.ordinal()));
            }
        }
    }
}
