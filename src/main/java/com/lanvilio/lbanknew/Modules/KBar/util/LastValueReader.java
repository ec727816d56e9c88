/*
 * Reads one field from the last row of a list of price rows, using the column order 0 timestamp, 1
 * open, 2 high, 3 low, 4 close, 5 volume. An empty list or a row that is too short throws.
 */
package com.lanvilio.lbanknew.Modules.KBar.util;

import java.util.List;

public class LastValueReader {
    // 最高价
    public static double lastHigh(List<List<Double>> data) {
        return data.get(data.size() - 1).get(2);
    }

    // 开盘价
    public static double lastOpen(List<List<Double>> data) {
        return data.get(data.size() - 1).get(1);
    }

    // 最低价
    public static double lastLow(List<List<Double>> data) {
        return data.get(data.size() - 1).get(3);
    }

    // 收盘价（最新价）
    public static double lastClose(List<List<Double>> data) {
        return data.get(data.size() - 1).get(4);
    }

    // 成交量
    public static double lastVolume(List<List<Double>> data) {
        return data.get(data.size() - 1).get(5);
    }

    /**
     * Columns 6 and 7 are read by position like the others, so the rows must hold at least eight
     * values.
     */
    public static double lastExtra6(List<List<Double>> data) {
        return data.get(data.size() - 1).get(6);
    }

    public static double lastExtra7(List<List<Double>> data) {
        return data.get(data.size() - 1).get(7);
    }
}
