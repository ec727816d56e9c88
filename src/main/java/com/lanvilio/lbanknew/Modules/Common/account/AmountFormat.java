/*
 * Static helpers that turn doubles into display strings. formatPercent builds a signed two-decimal
 * percentage with DecimalFormat. The other methods pass the amount through a DecimalMath chain: a
 * fixed scale, then optional zero stripping and thousands separators. formatWithMode chooses among
 * these options by AccuracyMode, and formatWithPrecision and formatCompact use fixed choices from
 * the same chain.
 */
package com.lanvilio.lbanknew.Modules.Common.account;

import com.yzj.mycommonlib.Common.math.DecimalMath;

import java.text.DecimalFormat;

public class AmountFormat {
    /**
     * 会发红绿色涨跌幅用这个方法,默认保留两位小数
     *
     * @param originAmount 原始涨跌幅
     * @return 格式化后的涨跌幅
     */
    public static String formatPercent(double originAmount) { //规范化涨跌幅，保留两位小数
        // Zero and positive values get a leading plus, so 0 gives "+0.00%" and 1.234 gives
        // "+1.23%"; for -0.5 the minus comes from DecimalFormat itself, giving "-0.50%".
        boolean hasSymbol = !(originAmount < 0);
        return (hasSymbol ? "+" : "") + new DecimalFormat("0.00").format(originAmount) + "%";
    }

    /**
     * 这个方法用来格式化数量,价格,不是涨跌幅
     */
    public static String formatWithPrecision(double originAmount, int precision) {  //可变精度的不带逗号不去0的对外方法
        return formatWithMode(originAmount, precision, AccuracyMode.ACCURACY_WITH_ZERO);
    }

    @Deprecated
    public static String formatWithComma(double originAmount) {//带逗号去0的对外方法
        return DecimalMath.of(originAmount).stripZeros().withComma().format();
    }

    @Deprecated
    public static String formatWithMode(double originAmount, int precision, AccuracyMode accuracyMode) {  //可变精度的方法
        String result;
        // A null mode throws NullPointerException from the enum switch;
        // ACCURACY_WITH_COMMA_WITHOUT_ZERO shares the default branch, so it is also the fallback
        // for any other mode.
        switch (accuracyMode) {
            case ACCURACY_WITH_ZERO:
                result = DecimalMath.of(originAmount).scale(precision).format();
                break;
            case ACCURACY_WITHOUT_ZERO:
                result = DecimalMath.of(originAmount).scale(precision).stripZeros().format();
                break;
            case ACCURACY_WITH_COMMA_WITHOUT_ZERO:
            default:
                result = DecimalMath.of(originAmount).scale(precision).stripZeros().withComma().format();
                break;
        }

        return result;
    }

    public static String formatCompact(double originAmount) {
        String symbol = "";
        // Only values strictly above 10000 are divided by 1000 and tagged " K", so 25000 is
        // formatted as 25 with the suffix, while 10000 itself is formatted unchanged.
        if (originAmount > 10000) {
            originAmount /= 1000;
            symbol = " K";
        }
        return DecimalMath.of(originAmount).scale(2).stripZeros().withComma().format() + symbol;
    }


    public enum AccuracyMode {
        ACCURACY_WITH_ZERO,   //不去掉0
        ACCURACY_WITHOUT_ZERO,//精确到指定位数,去0
        ACCURACY_WITH_COMMA_WITHOUT_ZERO//精确到指定位数,加逗号,去0
    }

}
