/*
 * Shows some text. On confirm it copies the text to the clipboard via AdvOrderHelper, dismisses,
 * and passes the same text to the callback. Cancel closes without copying.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvilio.lbanknew.Base.BaseDialog;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.R;

/**
 * 显示并复制邀请链接的对话框
 */
public class InviteUrlCopyDialog extends BaseDialog {
    private String content;
    private StringCallback callback;

    public InviteUrlCopyDialog(Context context, String content, StringCallback callback) {
        super(context);
        this.content = content;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.invite_url_copy_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.content)).setText(content);
        findViewById(R.id.cancle).setOnClickListener(v -> cancel());
        findViewById(R.id.makesure).setOnClickListener(v -> {
            // The copy comes first, so the clipboard already holds the text when the callback
            // runs.
            AdvOrderHelper.copyToClipboard(getContext(), content);
            dismiss();
            // Unlike the other confirm dialogs, the callback gets the content itself instead of a
            // fixed string.
            callback.onResult(content);
        });
    }
}
