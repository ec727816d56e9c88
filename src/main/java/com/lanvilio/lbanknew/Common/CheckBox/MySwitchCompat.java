/*
 * Switch whose setSwitchChecked changes state without notifying the listener, by detaching the
 * stored listener around setChecked and then reattaching it.
 */
package com.lanvilio.lbanknew.Common.CheckBox;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;

/** 开关（代码设置状态时不回调监听） */
public class MySwitchCompat extends SwitchCompat {

    private OnCheckedChangeListener listener;

    public MySwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Kept so that setSwitchChecked can restore this same listener after its silent change.
        this.listener = listener;
        super.setOnCheckedChangeListener(listener);
    }

    public void setSwitchChecked(boolean checked) {
        super.setOnCheckedChangeListener(null);
        setChecked(checked);
        super.setOnCheckedChangeListener(listener);
    }
}
