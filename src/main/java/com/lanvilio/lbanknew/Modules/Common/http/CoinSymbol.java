/*
 * Keeps one symbol in lower and upper case and maps it to a display name.
 */
package com.lanvilio.lbanknew.Modules.Common.http;

import java.io.Serializable;

public class CoinSymbol implements Serializable {
    private static final long serialVersionUID = -454151559821238599L;
    private String lowerSymbol;
    private String upperSymbol;

    public CoinSymbol() {
    }

    public CoinSymbol(String symbol) {
        this.lowerSymbol = symbol.toLowerCase();
        this.upperSymbol = symbol.toUpperCase();

    }


    public String getDisplaySymbol() {
        // Any symbol containing "BCC" displays as "BCH"; others are shown upper-cased. The no-arg
        // constructor leaves both fields null.
        return upperSymbol.contains("BCC") ? "BCH" : upperSymbol;
    }

    public String getLowerSymbol() {
        return lowerSymbol;
    }


}
