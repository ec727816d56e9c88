/*
 * Static helpers for trading screens: reading numbers from EditText input, and filling TextViews
 * with the latest price, its CNY or USD equivalent, a converted amount and the change rate taken
 * from a SubscribeTickHolder. Each view setter first checks through hasMarketTick that the holder,
 * its bean and its tick all exist. If any is missing, the setter does nothing and the view keeps
 * its previous text. Amounts are formatted with AmountFormat.formatWithPrecision at the
 * TradingPair's precision, and AppSettings.isCnyFirst picks between the ¥ and $ forms.
 */
package com.lanvilio.lbanknew.Modules.Common.account;

import android.annotation.SuppressLint;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Modules.Common.PriceColors;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.KBar.util.SubscribeTickHolder;

/**
 * The lint warning is suppressed because the setters build display text by string concatenation.
 */
@SuppressLint("SetTextI18n")
public class TextHelper {

    public static boolean hasText(EditText editText) {
        // The second check rejects input made only of whitespace, which the first check alone
        // would accept.
        return ObjectUtils.isNotEmpty(editText.getText().toString())
                && ObjectUtils.isNotEmpty(editText.getText().toString().trim());
    }

    /**
     * Counts digits after the first dot: "12.345" gives 3 and ".5" gives 1. For "12." the split
     * drops the empty trailing part, so it gives 0, as does "12". A null value throws
     * NullPointerException.
     */
    public static int getDecimalPlaces(String value) {
        if (value.contains(".")) {
            String[] parts = value.split("\\.");
            if (parts.length > 1 && ObjectUtils.isNotEmpty(parts[1])) {
                return parts[1].length();
            }
        }
        return 0;
    }

    /**
     * Null, empty or blank input gives 0. Input that does not parse, such as "abc", prints the
     * stack trace and also gives 0, so callers cannot tell bad input from a real zero.
     */
    public static double parseDoubleOrZero(String value) {
        double result = 0;
        if (ObjectUtils.isNotEmpty(value) && ObjectUtils.isNotEmpty(value.trim())) {
            try {
                result = Double.valueOf(value.trim());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static double getDoubleValue(EditText editText) {
        return parseDoubleOrZero(editText.getText().toString());
    }

    /**
     * Shared guard for all setters below, which dereference getBean().getTick() only after it
     * returns true.
     */
    private static boolean hasMarketTick(SubscribeTickHolder tickHolder) {
        return ObjectUtils.isNotEmpty(tickHolder)
                && ObjectUtils.isNotEmpty(tickHolder.getBean())
                && ObjectUtils.isNotEmpty(tickHolder.getBean().getTick());
    }

    public static void setLatestPrice(TextView textView, SubscribeTickHolder tickHolder, TradingPair pair) {
        if (hasMarketTick(tickHolder)) {
            textView.setText(AmountFormat.formatWithPrecision(tickHolder.getBean().getTick().getLatest(), pair.getPricePrecision()) + " " + pair.getQuoteCoin());
        }
    }

    /**
     * The price shown is the tick's own cny or usd field, not a conversion, and each is rounded to
     * that currency's precision from the pair.
     */
    public static void setCnyOrUsdPrice(TextView textView, SubscribeTickHolder tickHolder, TradingPair pair) {
        if (hasMarketTick(tickHolder)) {
            if (AppSettings.isCnyFirst()) {
                textView.setText("≈ ¥" + AmountFormat.formatWithPrecision(tickHolder.getBean().getTick().getCny(), pair.getCnyPrecision()));
            } else {
                textView.setText("≈ $" + AmountFormat.formatWithPrecision(tickHolder.getBean().getTick().getUsd(), pair.getUsdPrecision()));
            }
        }
    }

    /**
     * Converts an entered amount with the tick's rate: for example, textValue 2 with to_usd 30000
     * produces 60000, formatted to the pair's USD precision after "≈ $".
     */
    public static void setConvertedPrice(double textValue, TextView textView, SubscribeTickHolder tickHolder, TradingPair pair) {
        if (hasMarketTick(tickHolder)) {
            if (AppSettings.isCnyFirst()) {
                textView.setText("≈ ¥" + AmountFormat.formatWithPrecision(textValue * tickHolder.getBean().getTick().getTo_cny(), pair.getCnyPrecision()));
            } else {
                textView.setText("≈ $" + AmountFormat.formatWithPrecision(textValue * tickHolder.getBean().getTick().getTo_usd(), pair.getUsdPrecision()));
            }
        }
    }

    /**
     * Colouring and text for the change value are left to PriceColors.bindPriceView.
     */
    public static void setChangeRate(TextView textView, SubscribeTickHolder tickHolder) {
        if (hasMarketTick(tickHolder)) {
            PriceColors.bindPriceView(textView, tickHolder.getBean().getTick().getChange());
        }
    }

}
