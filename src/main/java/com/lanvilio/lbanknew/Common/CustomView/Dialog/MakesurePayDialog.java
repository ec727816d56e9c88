/*
 * Fixed-layout confirmation with no caller text. Confirm dismisses and passes "success" to the
 * callback; cancel closes without calling back.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.content.Context;
import android.os.Bundle;

import com.lanvilio.lbanknew.Base.BaseDialog;
import com.lanvilio.lbanknew.R;

/**
 * 确认已付款的对话框
 */
public class MakesurePayDialog extends BaseDialog {
    private StringCallback callback;

    public MakesurePayDialog(Context context, StringCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.makesure_pay_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.cancle).setOnClickListener(v -> cancel());
        findViewById(R.id.makesure).setOnClickListener(v -> {
            // Dismissal is requested before the callback runs, so anything the callback opens
            // comes after this dialog is told to close.
            dismiss();
            callback.onResult("success");
        });
    }
}
