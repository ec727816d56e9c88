/*
 * Checks each edit to an amount field by building the text the edit would produce. It rejects that
 * text unless it is digits with at most one dot, not in front, below 10^15, with no more than
 * maxDecimals fractional digits and no leading "00". A rejection returns the replaced slice of
 * dest, which leaves the field as it was.
 */
package com.lanvilio.lbanknew.Common.EditText.filter;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;

import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;

public class AmountInputFilter implements InputFilter {
    private static final String TAG = "PairAmountFilter";
    private static final String AMOUNT_PATTERN = "([0-9]|\\.)*";// 大于等于0的实数
    /**
     * Exclusive: 999999999999999 passes, 1000000000000000 is refused.
     */
    private static final double MAX_AMOUNT = 1000000000000000.0d;  // 最大输入值（不含）
    private static final String DOT = ".";
    private static final String DOUBLE_ZERO = "00";
    private static final String ZERO = "0";

    private int maxDecimals;
    private EditText editText;

    public AmountInputFilter(int digits, EditText editText) {  // digits代表小数位数
        maxDecimals = digits;
        this.editText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
            int dend) {
        String mSource = source.toString();
        String mDest = dest.toString();

        // Empty source is a deletion, which goes through without any checks.
        if (TextUtils.isEmpty(mSource)) {
            return "";
        }

        // The would-be text is dest before the edit, then the inserted slice, then dest after it;
        // e.g. dest "12.3" with "4" inserted at 4 gives "12.34".
        String result = mDest.substring(0, dstart) + mSource.substring(start, end) + mDest.substring(dend, dest.length());
        Log.d(TAG, "result = " + result);
        if (!result.matches(AMOUNT_PATTERN)) {
            Log.d(TAG, "!纯数字加小数点");
            return dest.subSequence(dstart, dend);
        }

        if (result.contains(DOT)) {  // 小数不合法
            if (result.startsWith(DOT)) {
                Log.d(TAG, "第一位就是小数点");
                return dest.subSequence(dstart, dend);
            }

            if (result.indexOf(DOT) != result.lastIndexOf(DOT)) {
                Log.d(TAG, "不止一个小数点");
                return dest.subSequence(dstart, dend);
            }
        }

        double currentAmount = Double.parseDouble(result);

        if (currentAmount >= MAX_AMOUNT) {  // 最大值输入
            Log.d(TAG, "超出最大值");
            return dest.subSequence(dstart, dend);
        }

        if (result.contains(DOT)) {  // 小数合法判断
            // With maxDecimals 2, typing "5" after "12.34" gives "12.345", whose fraction "345" is
            // too long, so the key is dropped; in an empty field the text is instead replaced by
            // the AmountFormat result.
            if (!result.endsWith(DOT) && result.split("\\" + DOT)[1].length() > maxDecimals) {
                if(mDest.length() > 0){
                    return "";
                }else {
                    Log.d(TAG, "保证小数点后只能输入" + maxDecimals);
                    return AmountFormat.formatWithMode(currentAmount, maxDecimals, AmountFormat.AccuracyMode.ACCURACY_WITHOUT_ZERO);
                }
            }
        } else {  // 整数输入合法判断
            if (result.startsWith(DOT)
                    || result.startsWith(DOUBLE_ZERO)) {  // 两个零或三个零不合法
                Log.d(TAG, "首位只能有一个0");
                return dest.subSequence(dstart, dend);
            }
        }

        // Dest "0" plus an appended "5" gives "05": the field is set to "5" with the cursor at its
        // end, while "0." takes the normal path.
        if(mDest.equals(ZERO) && result.startsWith(ZERO)) {
            if (!mSource.equals(DOT)) {
                editText.setText(source);
                editText.setSelection(source.length());
                return null;
            }
        }

        Log.d(TAG, "正常情况");
        return source;
    }
}
