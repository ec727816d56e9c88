/*
 * Stand-in for DecimalMath of the maker's own library com.yzj.mycommonlib, which no registry serves.
 * Written from this project's callers (AmountFormat, CoinBalance): exact decimal arithmetic and
 * formatting over BigDecimal, with only the members they call.
 */
package com.yzj.mycommonlib.Common.math;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DecimalMath {

    public static Value of(double value) {
        return new Value(BigDecimal.valueOf(value));
    }

    public static Value of(String value) {
        return new Value(new BigDecimal(value.trim()));
    }

    public static class Value {
        private BigDecimal value;
        private boolean withComma;

        Value(BigDecimal value) {
            this.value = value;
        }

        /** Keeps {@code precision} decimals; the digits past it are cut off, not rounded. */
        public Value scale(int precision) {
            value = value.setScale(precision, RoundingMode.DOWN);
            return this;
        }

        /** Drops the trailing zeros of the decimals. */
        public Value stripZeros() {
            value = value.stripTrailingZeros();
            return this;
        }

        public Value trim() {
            return stripZeros();
        }

        /** {@link #format()} then groups the integer digits by thousands. */
        public Value withComma() {
            withComma = true;
            return this;
        }

        public String toPlainString() {
            return value.toPlainString();
        }

        public String format() {
            if (!withComma) {
                return value.toPlainString();
            }
            DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
            format.setMinimumFractionDigits(Math.max(value.scale(), 0));
            format.setMaximumFractionDigits(Math.max(value.scale(), 0));
            return format.format(value);
        }
    }
}
