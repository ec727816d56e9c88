/*
 * Checks user-entered numbers before a trade. validateInput reads an EditText and passes its
 * trimmed text to validateAmount, which parses the text as a double. validatePriceAndAmount runs
 * that same check on an amount and then on a price, taking both messages from string resources.
 * Each failing path shows a fail toast with the given message and returns false.
 */
package com.lanvilio.lbanknew.Modules.Exchange.util;

import android.widget.EditText;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

/**
 * Utils for validating price and amount
 */
public class AmountValidator {
    /**
     * The raw text is tested before trimming, so "   " gets past this check, becomes "" and is
     * rejected inside validateAmount with the same message.
     */
    public static boolean validateInput(EditText editText, String errorMessage) {
        if (ObjectUtils.isEmpty(editText.getText().toString())) {
            ToastHelper.showFailToast(errorMessage);
            return false;
        } else {
            return AmountValidator.validateAmount(editText.getText().toString().trim(), errorMessage);
        }
    }

    public static boolean validateAmount(String amount, String errorMessage) {
        if (ObjectUtils.isEmpty(amount)) {
            ToastHelper.showFailToast(errorMessage);
            return false;
        } else {
            try {
                // Any value that is not <= 0 passes: "0.5" returns true, while "0" or "-2" fall
                // through to the toast below.
                if (!(Double.valueOf(amount) <= 0.0)) {
                    return true;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastHelper.showFailToast(errorMessage);
                return false;
            }
            ToastHelper.showFailToast(errorMessage);
            return false;
        }
    }

    public static boolean validatePriceAndAmount(String price, String amount) {
        // The amount is checked first and && short-circuits, so a bad amount shows only its own
        // message and the price is never parsed.
        return AmountValidator.validateAmount(amount.trim(), AppContextUtils.getStringRes(R.string.PriceAndAmountValidateUtils1))
                && AmountValidator.validateAmount(price.trim(), AppContextUtils.getStringRes(R.string.PriceAndAmountValidateUtils2));
    }
}
