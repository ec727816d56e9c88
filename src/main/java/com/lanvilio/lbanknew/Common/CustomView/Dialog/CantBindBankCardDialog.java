/*
 * Fixed-layout notice dialog whose single confirm button only dismisses it.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.content.Context;
import android.os.Bundle;

import com.lanvilio.lbanknew.Base.BaseDialog;
import com.lanvilio.lbanknew.R;

/**
 * 暂不能绑定银行卡的提示框
 */
public class CantBindBankCardDialog extends BaseDialog {

    public CantBindBankCardDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cant_bind_bank_card_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No callback is taken, so closing is visible to the caller only through its own dismiss
        // listener.
        findViewById(R.id.makesure).setOnClickListener(v -> dismiss());
    }
}
