package com.lanvilio.lbanknew.Modules.Exchange.util;

public class TradeLock {
    private boolean locked;

    public TradeLock(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
