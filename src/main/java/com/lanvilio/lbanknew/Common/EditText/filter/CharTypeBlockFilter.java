/*
 * Drops the whole insertion if any of its chars is a surrogate or of type OTHER_SYMBOL, so pasting
 * "ab" followed by an emoji inserts nothing; otherwise null keeps it unchanged.
 */
package com.lanvilio.lbanknew.Common.EditText.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class CharTypeBlockFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int i = start; i < end; i++) {
            int type = Character.getType(source.charAt(i));
            // 屏蔽代理字符和其他符号（如表情）
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
