/*
 * Implements every TextWatcher callback as a no-op, so anonymous subclasses override only the one
 * they need, as ButtonEnabledBinder does with afterTextChanged.
 */
package com.lanvilio.lbanknew.Common.EditText.watcher;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 只需重写关心的回调
 */
public class SimpleTextWatcher implements TextWatcher {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
