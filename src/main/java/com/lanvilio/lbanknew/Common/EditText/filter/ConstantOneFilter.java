/*
 * Replaces whatever each edit inserts, even an empty deletion, with "1", so typing "7" adds "1".
 */
package com.lanvilio.lbanknew.Common.EditText.filter;

import android.text.InputFilter;
import android.text.Spanned;

public class ConstantOneFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return "1";
    }
}
