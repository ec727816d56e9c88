/*
 * Notice dialog showing a title and two content lines from the constructor. Cancel closes it;
 * confirm dismisses it and then reports "success" to the callback.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvilio.lbanknew.Base.BaseDialog;
import com.lanvilio.lbanknew.R;

/**
 * 绑定银行卡前的提示框
 */
public class BindBankNoticeDialog extends BaseDialog {
    private String title;
    private String text;
    private String text1;
    private StringCallback callback;

    public BindBankNoticeDialog(Context context, String title, String text, String text1, StringCallback callback) {
        super(context);
        this.title = title;
        this.text = text;
        this.text1 = text1;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.bind_bank_notice_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views exist only after the base onCreate inflates the layout, so the texts are set
        // afterwards.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.content)).setText(text);
        ((TextView) findViewById(R.id.content1)).setText(text1);
        // Uses cancel() rather than dismiss(), so any cancel listener also fires and the callback
        // is not called.
        findViewById(R.id.cancle).setOnClickListener(v -> cancel());
        findViewById(R.id.makesure).setOnClickListener(v -> {
            dismiss();
            callback.onResult("success");
        });
    }
}
