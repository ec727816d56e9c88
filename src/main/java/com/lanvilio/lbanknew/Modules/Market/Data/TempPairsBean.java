/*
 * Response shape with an integer status and a wrapper holding a list of trade-area names; both
 * levels are plain mutable holders with no checks.
 */
package com.lanvilio.lbanknew.Modules.Market.Data;

import java.util.List;

public class TempPairsBean {

    private int status;
    private DataWrapperBean dataWrapper;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DataWrapperBean getDataWrapper() {
        return dataWrapper;
    }

    public void setDataWrapper(DataWrapperBean dataWrapper) {
        this.dataWrapper = dataWrapper;
    }

    /**
     * Static, so it can be created without an outer TempPairsBean instance.
     */
    public static class DataWrapperBean {
        /**
         * Null until set; getTradeAreas returns the stored list itself, so callers share it.
         */
        private List<String> tradeAreas;

        public List<String> getTradeAreas() {
            return tradeAreas;
        }

        public void setTradeAreas(List<String> tradeAreas) {
            this.tradeAreas = tradeAreas;
        }
    }
}
