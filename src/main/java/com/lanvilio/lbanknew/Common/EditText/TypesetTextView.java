/*
 * Text view that turns on inter-word justification when it is created.
 */
package com.lanvilio.lbanknew.Common.EditText;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.util.AttributeSet;

/** 两端对齐排版的文本 */
public class TypesetTextView extends AppCompatTextView {

    public TypesetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setJustificationMode exists only from API 26; older devices keep the default alignment.
        if (Build.VERSION.SDK_INT >= 26) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }
}
