/*
 * Stand-in for DecimalMath of the maker's own library com.yzj.mycommonlib, which no registry serves.
 * Written from this project's callers (AmountFormat, CoinBalance, the C2C, wallet, exchange and demo-trade
 * screens): exact decimal arithmetic and formatting over BigDecimal, with only the members they call.
 */
package com.yzj.mycommonlib.Common.math;

import java.math.BigDecimal;
import java.math.MathContext;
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

    /** Same as {@link #of(String)}. */
    public static Value from(String value) {
        return of(value);
    }

    /** The exact product of the two numbers as they print. */
    public static BigDecimal multiply(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b));
    }

    /** Same as {@link #multiply(double, double)}. */
    public static BigDecimal product(double a, double b) {
        return multiply(a, b);
    }

    public static double subtract(double a, double b) {
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /** Rounds half up to {@code precision} decimals. */
    public static double round(double value, int precision) {
        return BigDecimal.valueOf(value).setScale(precision, RoundingMode.HALF_UP).doubleValue();
    }

    public static class Value {
        private BigDecimal value;
        private boolean withComma;
        /** The value before the last {@link #scale(int)} cut it, so that {@link #round()} can round it instead. */
        private BigDecimal beforeScale;
        private int precision;

        Value(BigDecimal value) {
            this.value = value;
        }

        /** Keeps {@code precision} decimals; the digits past it are cut off, not rounded. */
        public Value scale(int precision) {
            beforeScale = value;
            this.precision = precision;
            value = value.setScale(precision, RoundingMode.DOWN);
            return this;
        }

        /** Same as {@link #scale(int)}. */
        public Value setScale(int precision) {
            return scale(precision);
        }

        /**
         * Rounds half up, instead of cutting, at the precision of the last {@link #scale(int)}.
         * Without one the value stays as it is.
         */
        public Value round() {
            if (beforeScale != null) {
                value = beforeScale.setScale(precision, RoundingMode.HALF_UP);
            }
            return this;
        }

        /** Rounds half up to {@code precision} decimals. */
        public Value round(int precision) {
            beforeScale = null;
            value = value.setScale(precision, RoundingMode.HALF_UP);
            return this;
        }

        /** Replaces the number held. */
        public Value setValue(double value) {
            beforeScale = null;
            this.value = BigDecimal.valueOf(value);
            return this;
        }

        public Value setValue(String value) {
            beforeScale = null;
            this.value = new BigDecimal(value.trim());
            return this;
        }

        public Value add(String augend) {
            beforeScale = null;
            value = value.add(new BigDecimal(augend.trim()));
            return this;
        }

        public Value multiply(double multiplicand) {
            beforeScale = null;
            value = value.multiply(BigDecimal.valueOf(multiplicand));
            return this;
        }

        public Value multiply(String multiplicand) {
            beforeScale = null;
            value = value.multiply(new BigDecimal(multiplicand.trim()));
            return this;
        }

        /** Divides to 34 significant digits; follow with {@link #scale(int)} to keep the decimals wanted. */
        public Value divide(String divisor) {
            beforeScale = null;
            value = value.divide(new BigDecimal(divisor.trim()), MathContext.DECIMAL128);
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

        public Value normalize() {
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

        public String asString() {
            return value.toPlainString();
        }

        public double asDouble() {
            return value.doubleValue();
        }

        public double doubleValue() {
            return value.doubleValue();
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
