/*
 * Carries the TradingPair picked in either search list over EventBus; ExchangeSearchFragment's
 * handler receives it and closes the search.
 */
package com.lanvilio.lbanknew.Modules.ExchangeSearch;

import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;

public class PairSelectedEvent {
    private TradingPair pair;

    public PairSelectedEvent(TradingPair pair) {
        this.pair = pair;
    }

    public TradingPair getPair() {
        return pair;
    }

    public void setPair(TradingPair pair) {
        this.pair = pair;
    }
}
