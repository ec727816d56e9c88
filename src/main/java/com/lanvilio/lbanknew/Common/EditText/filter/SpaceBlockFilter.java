/*
 * Removes ASCII spaces from inserted text, e.g. pasting "a b" inserts "ab"; text with no space
 * returns null, so it is kept unchanged.
 */
package com.lanvilio.lbanknew.Common.EditText.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class SpaceBlockFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source.subSequence(start, end).toString().contains(" ")) {
            return source.subSequence(start, end).toString().replace(" ", "");
        }
        return null;
    }
}
