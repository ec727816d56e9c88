/*
 * Holds a trading pair name with its depth book, where asks and bids are each a list of rows of
 * Double values. The outer class has getters and setters; the nested DepthBean has getters only.
 */
package com.lanvilio.lbanknew.Modules.Exchange.Data;

import java.util.List;

public class SubscribeDepthWebSocketBean {

    private String pair;
    private DepthBean depth;

    public String getPair() {
        return pair;
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public DepthBean getDepth() {
        return depth;
    }

    public void setDepth(DepthBean depth) {
        this.depth = depth;
    }

    /**
     * Each inner list in asks and bids is one row of Double values; nothing here checks the row
     * lengths.
     */
    public static class DepthBean {

        private List<List<Double>> asks;
        private List<List<Double>> bids;

        public List<List<Double>> getAsks() {
            return asks;
        }

        public List<List<Double>> getBids() {
            return bids;
        }
    }
}
