/*
 * Confirmation dialog showing text supplied by the caller. Confirm dismisses and reports
 * "success"; cancel closes without calling back.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvilio.lbanknew.Base.BaseDialog;
import com.lanvilio.lbanknew.R;

/**
 * 确认取消订单的对话框
 */
public class MakesureCancleDialog extends BaseDialog {
    private String text;
    private StringCallback callback;

    public MakesureCancleDialog(Context context, String text, StringCallback callback) {
        super(context);
        this.text = text;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.makesure_cancle_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.content)).setText(text);
        // cancel() also fires any cancel listener, which gives the caller a signal separate from
        // the callback.
        findViewById(R.id.cancle).setOnClickListener(v -> cancel());
        findViewById(R.id.makesure).setOnClickListener(v -> {
            dismiss();
            // The text passed in never reaches the callback; only the fixed string does.
            callback.onResult("success");
        });
    }
}
