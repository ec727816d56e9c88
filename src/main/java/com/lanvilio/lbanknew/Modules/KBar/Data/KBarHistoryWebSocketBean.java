/*
 * Serializable holder for one batch of history rows: a pair, a kbar string, a count and the
 * numeric records. count has a setter but no getter, so readers can see only pair, kbar and
 * records. Any field that was never set stays null, or 0 for count.
 */
package com.lanvilio.lbanknew.Modules.KBar.Data;

import java.io.Serializable;
import java.util.List;

public class KBarHistoryWebSocketBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pair;
    private String kbar;
    private int count;
    // each record: [time (s), open, high, low, close, volume, ...]
    private List<List<Double>> records;

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public String getKbar() {
        return kbar;
    }

    public void setKbar(String kbar) {
        this.kbar = kbar;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<List<Double>> getRecords() {
        return records;
    }

    public void setRecords(List<List<Double>> records) {
        this.records = records;
    }
}
