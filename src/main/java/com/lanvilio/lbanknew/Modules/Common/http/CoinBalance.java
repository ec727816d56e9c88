/*
 * Holds one coin's balance as strings, with getters that format the code and amounts for display.
 */
package com.lanvilio.lbanknew.Modules.Common.http;

import com.yzj.mycommonlib.Common.math.DecimalMath;

import java.io.Serializable;

public class CoinBalance implements Serializable {
    private static final long serialVersionUID = -1704763566754440964L;
    private String coin;
    private String available;
    private String frozen;
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDisplayCoin() {
        // The code "BCC" in any letter case is shown as "BCH"; other codes are just upper-cased.
        // coin must not be null.
        return coin.toUpperCase().equals("BCC") ? "BCH" : getUpperCoin();
    }

    public String getUpperCoin() {
        return coin.toUpperCase();
    }

    public String getAvailableText() {
        // A zero amount such as "0" or "0.000" returns the fixed "0.00000000". Anything else goes
        // through DecimalMath trim and is printed without an exponent. available must be a
        // non-null number string, or Double.valueOf throws.
        return (Double.valueOf(available) != 0.00d) ? DecimalMath.of(available).trim().toPlainString() : "0.00000000";
    }

    public void setAvailable(String available) {
        this.available = available;
    }

    public String getFrozenText() {
        // Same rule as getAvailableText, applied to frozen.
        return (Double.valueOf(frozen) != 0.00d) ? DecimalMath.of(frozen).trim().toPlainString() : "0.00000000";
    }

    public void setFrozen(String frozen) {
        this.frozen = frozen;
    }

}
