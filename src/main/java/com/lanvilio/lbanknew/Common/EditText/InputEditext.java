/*
 * Adds nothing to AppCompatEditText beyond the XML constructor, so layouts can use this type.
 */
package com.lanvilio.lbanknew.Common.EditText;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/** 普通输入框 */
public class InputEditext extends AppCompatEditText {

    public InputEditext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
