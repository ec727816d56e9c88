/*
 * Upper-cases a symbol and turns every "BCC" into "BCH", so "bcc_usdt" becomes "BCH_USDT".
 */
package com.lanvilio.lbanknew.Modules.Common.http;

public class SymbolNormalizer {
    public static String normalizeSymbol(String symbol) {
        String normalizedSymbol = symbol.toUpperCase();
        if (normalizedSymbol.contains("BCC")) {
            return normalizedSymbol.replace("BCC", "BCH");
        }
        return normalizedSymbol;
    }
}
