/*
 * Volume bar data set whose bars take one of two colors chosen by each entry's sign.
 */
package com.lanvilio.lbanknew.Modules.KBar.extend;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

/** 成交量柱数据集：涨（含平）用第一个颜色，跌用第二个颜色 */
public class ColorBySignBarDataSet extends BarDataSet {

    public ColorBySignBarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * Needs at least two colors. A MyBarEntry with a negative sign gets mColors[1]. Every other
     * entry, including sign 0 and plain BarEntry, gets mColors[0]. For example, sign -0.5 gives
     * the second color and sign 0 gives the first.
     */
    @Override
    public int getColor(int index) {
        BarEntry entry = getEntryForIndex(index);
        if (entry instanceof MyBarEntry && ((MyBarEntry) entry).getSign() < 0) {
            return mColors.get(1);
        }
        return mColors.get(0);
    }
}
