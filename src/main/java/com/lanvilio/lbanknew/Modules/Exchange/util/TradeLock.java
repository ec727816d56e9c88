/*
 * Mutable holder for one buy flag, set by the constructor and replaceable through setBuy.
 */
package com.lanvilio.lbanknew.Modules.Exchange.util;

public class TradeLock {
    private boolean buy;

    public TradeLock(boolean buy) {
        this.buy = buy;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }
}
