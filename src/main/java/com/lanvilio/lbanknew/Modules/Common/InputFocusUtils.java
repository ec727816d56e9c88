/*
 * Installs a focus-change listener on an input field that reads the field's text each time the
 * field loses focus. A null field makes setupFocusListener return without doing anything. A new
 * call replaces any listener already set on that field, because a view holds only one focus
 * listener.
 */
package com.lanvilio.lbanknew.Modules.Common;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ObjectUtils;

public class InputFocusUtils {
    // 定义输入框类型枚举
    public enum FieldType {
        ACCOUNT,
        PASSWORD
    }

    /**
     * 设置输入框焦点监听器
     * @param editText 输入框EditText
     * @param fieldType 输入框类型
     */
    public static void setupFocusListener(EditText editText, final FieldType fieldType) {
        if (ObjectUtils.isEmpty(editText)){
            return;
        }

        // 设置焦点变化监听器
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // 失去焦点时读取输入内容
                    EditText editText = (EditText) v;
                    String textString = editText.getText().toString();
                }
            }
        });
    }
}
