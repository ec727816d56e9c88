/*
 * BarEntry carrying one extra float sign, fixed at construction, which ColorBySignBarDataSet reads
 * to choose the bar color.
 */
package com.lanvilio.lbanknew.Modules.KBar.extend;

import com.github.mikephil.charting.data.BarEntry;

/** 成交量柱数据点，附带涨跌方向（收盘价 - 开盘价） */
public class MyBarEntry extends BarEntry {

    private float sign;

    public MyBarEntry(float x, float y, float sign) {
        super(x, y);
        this.sign = sign;
    }

    public float getSign() {
        return sign;
    }
}
