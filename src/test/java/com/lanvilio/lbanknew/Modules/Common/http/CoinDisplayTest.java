/*
 * Checks that the coin bcc is displayed as BCH in symbols, pairs and balances, and how balance
 * amounts are formatted.
 */
package com.lanvilio.lbanknew.Modules.Common.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoinDisplayTest {

    @Test
    public void bccIsShownAsBch() {
        assertEquals("BCH_USDT", SymbolNormalizer.normalizeSymbol("bcc_usdt"));
        assertEquals("BCH", new CoinSymbol("bcc").getDisplaySymbol());
        assertEquals("eth", new CoinSymbol("ETH").getLowerSymbol());
        CoinBalance balance = new CoinBalance();
        balance.setCoin("bcc");
        assertEquals("BCH", balance.getDisplayCoin());
        balance.setCoin("eth");
        assertEquals("ETH", balance.getDisplayCoin());
    }

    @Test
    public void balancesLoseTrailingZerosAndZeroKeepsEightDecimals() {
        CoinBalance balance = new CoinBalance();
        balance.setAvailable("0.01000000");
        balance.setFrozen("0");
        // "0.01000000" loses its trailing zeros, while a zero amount is shown with eight decimals.
        assertEquals("0.01", balance.getAvailableText());
        assertEquals("0.00000000", balance.getFrozenText());
    }
}
