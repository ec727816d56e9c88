/*
 * Carries one favorite change over EventBus: the trading pair and whether it was added (true) or
 * removed (false), posted only after the server call succeeds.
 */
package com.lanvilio.lbanknew.Modules.Common.favorite;

import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;

public class FavoriteEvent {
    private TradingPair pair;
    private boolean added;

    public FavoriteEvent(TradingPair pair, boolean added) {
        this.pair = pair;
        this.added = added;
    }

    public TradingPair getPair() {
        return pair;
    }

    public void setPair(TradingPair pair) {
        this.pair = pair;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }
}
