/*
 * Holds one decoded tick message: a pair code, a ticker payload and three string fields, each with
 * a plain getter and setter. The pair is stored as a raw string and is turned into a TradingPair
 * only when it is read.
 */
package com.lanvilio.lbanknew.Modules.KBar.Data;

import com.lanvilio.lbanknew.Modules.Common.http.PairCache;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;

public class SubscribeTickWebSocketBean {

    private String pair;

    private TickerData.TickerBean tick;
    private String type;
    private String SERVER;
    private String TS;


    /**
     * The getter returns a PairCache lookup rather than the stored string, so it runs again on
     * every call and does not hand back what setPair received.
     */
    public TradingPair getPair() {
        return PairCache.getPair(pair);
    }

    public void setPair(String pair) {
        this.pair = pair;
    }

    public TickerData.TickerBean getTick() {
        return tick;
    }

    public void setTick(TickerData.TickerBean tick) {
        this.tick = tick;
    }


    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSERVER() {
        return SERVER;
    }

    public void setSERVER(String SERVER) {
        this.SERVER = SERVER;
    }

    public String getTS() {
        return TS;
    }

    public void setTS(String TS) {
        this.TS = TS;
    }
}
