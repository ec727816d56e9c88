/*
 * Asks for a password and passes the typed text to the callback on confirm. A custom title,
 * message and help line are optional. The three constructors chain to the five-argument one,
 * passing null for anything left out. onCreate replaces the layout's texts only with non-empty
 * values. An empty password keeps the dialog open and shows an alert instead.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseDialog;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

/**
 * 输入交易密码的确认框，确认后把密码交给回调
 */
public class PairTradeDialog extends BaseDialog {
    private String title;
    private String content;
    private String helpText;
    private StringCallback callback;

    /**
     * When only the message is given, title and help stay null, so the layout's title is kept and
     * the help line is not shown.
     */
    public PairTradeDialog(Context context, String content, StringCallback callback) {
        this(context, null, content, callback);
    }

    public PairTradeDialog(Context context, String title, String content, StringCallback callback) {
        this(context, title, content, null, callback);
    }

    /**
     * appealText is stored as content and shown as the message line.
     */
    public PairTradeDialog(Context context, String title, String appealText, String helpText, StringCallback callback) {
        super(context);
        this.title = title;
        this.content = appealText;
        this.helpText = helpText;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pair_trade_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView titleView = (TextView) findViewById(R.id.title);
        TextView contentView = (TextView) findViewById(R.id.content);
        TextView helpView = (TextView) findViewById(R.id.pair_trade_help);
        EditText password = (EditText) findViewById(R.id.pair_trade_psd);
        if (ObjectUtils.isNotEmpty(title)) {
            titleView.setText(title);
        }
        //"default"：使用默认提示
        if (ObjectUtils.isNotEmpty(content) && !"default".equals(content)) {
            contentView.setText(content);
        }
        if (ObjectUtils.isNotEmpty(helpText)) {
            helpView.setText(helpText);
            // The help view is made visible only here, when help text is supplied.
            helpView.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.cancle).setOnClickListener(v -> cancel());
        findViewById(R.id.makesure).setOnClickListener(v -> {
            // With nothing typed, it shows a failure alert and returns without dismissing, so the
            // user can retry. The text is not trimmed, so spaces alone count as input.
            if (ObjectUtils.isEmpty(password.getText())) {
                ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.PairTradeDialog1));
                return;
            }
            dismiss();
            callback.onResult(password.getText().toString());
        });
    }
}
