/*
 * CandleEntry carrying one extra double, set only in the constructor. It stays a double while the
 * chart's own coordinates are floats.
 */
package com.lanvilio.lbanknew.Modules.KBar.extend;

import com.github.mikephil.charting.data.CandleEntry;

/** 蜡烛图数据点，附带该K线的时间戳（秒） */
public class MyCandleEntry extends CandleEntry {

    private double extraValue;

    public MyCandleEntry(float x, float shadowH, float shadowL, float open, float close, double extraValue) {
        super(x, shadowH, shadowL, open, close);
        this.extraValue = extraValue;
    }

    public double getExtraValue() {
        return extraValue;
    }
}
