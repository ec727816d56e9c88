/*
 * Keeps a button enabled only while every given input holds non-blank text. One watcher is shared
 * by all the inputs.
 */
package com.lanvilio.lbanknew.Common;

import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;

import com.lanvilio.lbanknew.Common.EditText.watcher.SimpleTextWatcher;

/** 输入框都有内容时按钮才可点击 */
public class ButtonEnabledBinder {

    public static void bindEnabledState(Button button, EditText... inputs) {
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                button.setEnabled(allFilled(inputs));
            }
        };
        for (EditText input : inputs) {
            input.addTextChangedListener(watcher);
        }
        // Sets the state at once, because the watcher only fires on later edits.
        button.setEnabled(allFilled(inputs));
    }

    private static boolean allFilled(EditText[] inputs) {
        for (EditText input : inputs) {
            // Trimmed, so spaces alone count as empty. With no inputs the loop never runs and the
            // result is true.
            if (input.getText().toString().trim().length() == 0) {
                return false;
            }
        }
        return true;
    }
}
