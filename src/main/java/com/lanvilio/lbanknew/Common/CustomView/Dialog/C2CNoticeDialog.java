/*
 * Fills the content view through AdvOrderHelper.loadAdvNotice. Confirming records acknowledgement
 * through AdvOrderHelper.ackNoticeFlag and then dismisses.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvilio.lbanknew.Base.BaseDialog;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.R;

/**
 * C2C 交易须知对话框（内容从服务器获取）
 */
public class C2CNoticeDialog extends BaseDialog {

    public C2CNoticeDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.c2c_notice_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate so that the content view already exists.
        AdvOrderHelper.loadAdvNotice(getContext(), (TextView) findViewById(R.id.content));
        findViewById(R.id.makesure).setOnClickListener(v -> {
            // Only the confirm button records acknowledgement; closing the dialog any other way
            // does not.
            AdvOrderHelper.ackNoticeFlag();
            dismiss();
        });
    }
}
