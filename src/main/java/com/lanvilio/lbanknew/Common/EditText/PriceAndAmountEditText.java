/*
 * EditText for price or amount values. The constructor sets a decimal number keyboard.
 * setPrecision installs an AmountInputFilter that receives the precision and this view.
 */
package com.lanvilio.lbanknew.Common.EditText;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import com.lanvilio.lbanknew.Common.EditText.filter.AmountInputFilter;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;

/** 价格/数量输入框（小数位数按精度限制） */
public class PriceAndAmountEditText extends AppCompatEditText {

    /**
     * Only the two-argument constructor exists, which is the one used when inflating from XML.
     */
    public PriceAndAmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public void setPrecision(int precision) {
        // Replaces all existing filters, so any XML maxLength filter is dropped.
        setFilters(new InputFilter[]{new AmountInputFilter(precision, this)});
    }

    public void setAccuracy(TradingPair pair, int precision) {
        // Delegates to setPrecision with the given precision.
        setPrecision(precision);
    }
}
