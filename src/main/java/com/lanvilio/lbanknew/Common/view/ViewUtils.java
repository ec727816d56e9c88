/*
 * Small view helpers: the id of the window's content container and a checkbox-driven toggle
 * between masked and plain password text.
 */
package com.lanvilio.lbanknew.Common.view;

import android.app.Activity;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.CheckBox;
import android.widget.EditText;

public class ViewUtils {

    /** 页面内容区域的 id，Fragment 叠加在其上 */
    public static int getContentViewId(Activity activity) {
        // Returns the same id for every activity; the argument is not read.
        return android.R.id.content;
    }

    /** 勾选时显示密码明文 */
    public static void bindPasswordToggle(CheckBox checkBox, EditText editText) {
        checkBox.setOnCheckedChangeListener((button, checked) -> {
            editText.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // Switching the transformation method redraws the text, and the cursor is then placed
            // at its end.
            editText.setSelection(editText.getText().length());
        });
    }
}
