/*
 * Read-only ticker snapshot made of a symbol string and a nested TickerBean of numbers. No field
 * has a setter or a constructor argument, so within these classes the fields are only read, never
 * written.
 */
package com.lanvilio.lbanknew.Modules.KBar.Data;

import com.lanvilio.lbanknew.Modules.Common.http.PairCache;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;

public class TickerData {

    private String symbol;
    private TickerBean ticker;

    /**
     * The pair is not stored here. Each call looks the symbol up in PairCache again, so the result
     * follows what the cache holds at call time, not when this object was filled.
     */
    public TradingPair getPair() {
        return PairCache.getPair(symbol);
    }

    public TickerBean getTicker() {
        return ticker;
    }

    /**
     * The double fields read 0 and dir reads null whenever no value was ever put into them, so a
     * missing price cannot be told from a real zero.
     */
    public static class TickerBean {

        private double latest;
        private double change;
        private double high;
        private double low;
        private double vol;
        private double cny;
        private double usd;
        private double to_cny;
        private double to_usd;
        private String dir;

        public double getLatest() {
            return latest;
        }

        public double getChange() {
            return change;
        }

        public double getHigh() {
            return high;
        }

        public double getLow() {
            return low;
        }

        public double getVol() {
            return vol;
        }

        public double getCny() {
            return cny;
        }

        public double getUsd() {
            return usd;
        }

        public double getTo_cny() {
            return to_cny;
        }

        public double getTo_usd() {
            return to_usd;
        }

        public String getDir() {
            return dir;
        }
    }
}
