/*
 * Confirmation dialog that lists six fields from a map, each after its own label string. Confirm
 * reports "success" to the callback; cancel closes without calling back.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvilio.lbanknew.Base.BaseDialog;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.R;

import java.util.HashMap;

/**
 * 提现信息确认框
 */
public class CashoutMakesureDialog extends BaseDialog {
    /**
     * Raw map read by the keys Address, Amount, Fee, Get, Memo and Remark, with each value shown
     * in its string form.
     */
    private HashMap data;
    private StringCallback callback;

    public CashoutMakesureDialog(Context context, HashMap data, StringCallback callback) {
        super(context);
        this.data = data;
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cashout_makesure_dialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Each label and value are joined by string concatenation, so a missing key shows the text
        // null after its label.
        super.onCreate(savedInstanceState);
        ((TextView) findViewById(R.id.cashout_makesure_address)).setText(AppContextUtils.getStringRes(R.string.CashoutMakesureDialog1) + data.get("Address"));
        ((TextView) findViewById(R.id.cashout_makesure_amount)).setText(AppContextUtils.getStringRes(R.string.CashoutMakesureDialog2) + data.get("Amount"));
        ((TextView) findViewById(R.id.cashout_makesure_fee)).setText(AppContextUtils.getStringRes(R.string.CashoutMakesureDialog3) + data.get("Fee"));
        ((TextView) findViewById(R.id.cashout_makesure_get)).setText(AppContextUtils.getStringRes(R.string.CashoutMakesureDialog4) + data.get("Get"));
        ((TextView) findViewById(R.id.cashout_makesure_memo)).setText(AppContextUtils.getStringRes(R.string.CashoutMakesureDialog5) + data.get("Memo"));
        ((TextView) findViewById(R.id.cashout_makesure_remark)).setText(AppContextUtils.getStringRes(R.string.CashoutMakesureDialog6) + data.get("Remark"));
        findViewById(R.id.cancle).setOnClickListener(v -> cancel());
        findViewById(R.id.makesure).setOnClickListener(v -> {
            // Dismisses before calling back. The callback receives the fixed string success, not
            // any of the field values.
            dismiss();
            callback.onResult("success");
        });
    }
}
