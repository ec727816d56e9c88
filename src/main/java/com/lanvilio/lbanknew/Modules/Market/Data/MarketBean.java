/*
 * Serializable market snapshot for one symbol. It holds volume and change, plus nested beans c, h
 * and l that each carry a price; c also carries cny and usd values. getPair resolves the symbol
 * through PairCache instead of storing a TradingPair, so the pair is looked up again on every
 * call.
 */
package com.lanvilio.lbanknew.Modules.Market.Data;

import com.lanvilio.lbanknew.Modules.Common.http.PairCache;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;

import java.io.Serializable;

public class MarketBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The key that getPair passes to PairCache.
     */
    private String symbol;
    private double vol;
    private double change;
    private CBean c;
    private HBean h;
    private LBean l;

    /**
     * Computed on each call, not stored, so the result depends on PairCache's contents at call
     * time.
     */
    public TradingPair getPair() {
        return PairCache.getPair(symbol);
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getVol() {
        return vol;
    }

    public void setVol(double vol) {
        this.vol = vol;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public CBean getC() {
        return c;
    }

    public void setC(CBean c) {
        this.c = c;
    }

    public HBean getH() {
        return h;
    }

    public void setH(HBean h) {
        this.h = h;
    }

    public LBean getL() {
        return l;
    }

    public void setL(LBean l) {
        this.l = l;
    }

    /**
     * Besides price, it also carries cny and usd values.
     */
    public static class CBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private double price;
        private double cny;
        private double usd;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getCny() {
            return cny;
        }

        public void setCny(double cny) {
            this.cny = cny;
        }

        public double getUsd() {
            return usd;
        }

        public void setUsd(double usd) {
            this.usd = usd;
        }
    }

    /**
     * Holds only a price.
     */
    public static class HBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }

    /**
     * Holds only a price, with the same shape as HBean.
     */
    public static class LBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private double price;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
