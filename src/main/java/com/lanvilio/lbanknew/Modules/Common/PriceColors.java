/*
 * Supplies the green and red colors and drawables for price changes and trade buttons, all
 * resolved through AppContextUtils' application context. It also applies the sign-based coloring
 * to a price TextView.
 */
package com.lanvilio.lbanknew.Modules.Common;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;

public class PriceColors {
    /**
     * Always returns the green color; there is no branch that yields red.
     */
    public static int getGrowthColor() {
        return getGrowthGreenColor();
    }

    public static int getGrowthRedColor() {
        return ContextCompat.getColor(AppContextUtils.getApplicationContext(),R.color.growth_red);
    }

    public static int getGrowthGreenColor() {
        return  ContextCompat.getColor(AppContextUtils.getApplicationContext(),R.color.growth_green);
    }

    /**
     * Returns the same drawable as getGreenButtonDrawable.
     */
    public static Drawable getGreenButtonBackground() {
        return getGreenButtonDrawable();
    }

    public static Drawable getGreenButtonDrawable() {
        return AppContextUtils.getDrawableRes(R.drawable.item_pair_btnbg_green);
    }

    public static Drawable getRedButtonBackground() {
        return AppContextUtils.getDrawableRes(R.drawable.item_pair_btnbg_red);
    }

    public static Drawable getBuyIcon(){
        return AppContextUtils.getDrawableRes(R.drawable.exchange_icon_buy);
    }
    public static Drawable getBringIcon(){
        return AppContextUtils.getDrawableRes(R.drawable.exchange_icon_bring);
    }
    public static Drawable getUpIcon(){
        return AppContextUtils.getDrawableRes(R.drawable.exchange_icon_up);
    }
    public static Drawable getDownIcon(){
        return AppContextUtils.getDrawableRes(R.drawable.exchange_icon_down);
    }

    /**
     * Sets the text through AmountFormat.formatPercent, then picks the color by sign. Zero counts
     * as growth: 0.0 turns green, and -0.01 turns red.
     */
    public static void bindPriceView(TextView priceView, double value) {
        priceView.setText(AmountFormat.formatPercent(value));
        if (value >= 0) {
            priceView.setTextColor(getGrowthGreenColor());
        } else {
            priceView.setTextColor(getGrowthRedColor());
        }
    }
}
