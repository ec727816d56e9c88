/*
 * Checks AmountFormat's number-to-text rules: fixed precision that cuts rather than rounds, modes
 * that drop trailing zeros or add thousands commas, a compact form with a K suffix, and a signed
 * percent.
 */
package com.lanvilio.lbanknew.Modules.Common.account;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AmountFormatTest {

    @Test
    public void precisionKeepsItsZerosAndCutsTheRest() {
        assertEquals("1234.50", AmountFormat.formatWithPrecision(1234.5, 2));
        // 0.129 at two places gives 0.12, not 0.13, so digits past the precision are cut.
        assertEquals("0.12", AmountFormat.formatWithPrecision(0.129, 2));
        assertEquals("3", AmountFormat.formatWithPrecision(3.9, 0));
    }

    @Test
    public void modesDropZerosAndAddCommas() {
        assertEquals("1234.5", AmountFormat.formatWithMode(1234.5, 4, AmountFormat.AccuracyMode.ACCURACY_WITHOUT_ZERO));
        assertEquals("1,234,567.8", AmountFormat.formatWithMode(1234567.8, 4, AmountFormat.AccuracyMode.ACCURACY_WITH_COMMA_WITHOUT_ZERO));
        assertEquals("1,234,567.8", AmountFormat.formatWithComma(1234567.800));
        assertEquals("100", AmountFormat.formatWithMode(100.0, 2, AmountFormat.AccuracyMode.ACCURACY_WITHOUT_ZERO));
    }

    @Test
    public void compactCountsThousandsAboveTenThousand() {
        // 12345.678 is at least 10000, so it becomes 12.345678 thousands, cut to 12.34 with " K".
        // 9999.999 is below that and stays plain, with commas and cut to two places.
        assertEquals("12.34 K", AmountFormat.formatCompact(12345.678));
        assertEquals("9,999.99", AmountFormat.formatCompact(9999.999));
    }

    @Test
    public void percentIsSigned() {
        assertEquals("+0.00%", AmountFormat.formatPercent(0));
        assertEquals("-1.25%", AmountFormat.formatPercent(-1.25));
    }
}
