/*
 * Collects the bank card number, bank name and branch for the account's real-name holder, checks
 * them with the server, and binds the card after a notice dialog and a fund password prompt. The
 * card number can also come from the card scanner, delivered as a BankCardHolder event. After a
 * successful bind it posts PayMethodListUpdateEvent so the list screen reloads, then closes.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ButtonEnabledBinder;
import com.lanvilio.lbanknew.Common.Camera.CardScanActivity;
import com.lanvilio.lbanknew.Common.EditText.InputEditext;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Person.Data.BindBean;
import com.lanvilio.lbanknew.Modules.Person.Data.PayMethodListUpdateEvent;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

/**
 * 绑定银行卡：持卡人为实名姓名，填写（或拍照识别）卡号、开户行、支行，校验后确认提示并输入资金密码绑定
 */
public class PayMethodBankActivity extends BaseActivity {
    @BindView(R.id.bank_user_name)
    TextView bankUserName;
    @BindView(R.id.bank_card_input)
    InputEditext bankCardInput;
    @BindView(R.id.bank_name_input)
    InputEditext bankNameInput;
    @BindView(R.id.bank_branch_input)
    InputEditext bankBranchInput;
    @BindView(R.id.makesure)
    Button makesure;
    /**
     * Shared by the check and bind steps, so the bind sends the exact values that were checked and
     * shown in the notice; it is cleared and refilled on each confirm tap and never signed itself.
     */
    private final HashMap<String, String> params = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.paymethod_bank_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbar) {
        toolbar.setTitle(PayMethodManager.INSTANCE.getDisplayName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        eventBusEnabled = true;
        super.onCreate(savedInstanceState);
        bankUserName.setText(UserInfoHelper.getName());
        // The confirm button depends on the card and bank name inputs; the branch may be left
        // empty.
        ButtonEnabledBinder.bindEnabledState(makesure, bankCardInput, bankNameInput);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankCardHolder holder) {
        // A recognised number fills the card input; otherwise focus moves there for manual entry.
        if (ObjectUtils.isNotEmpty(holder.getResult().getBankCardNumber())) {
            bankCardInput.setText(holder.getResult().getBankCardNumber());
        } else {
            bankCardInput.requestFocus();
        }
    }

    @OnClick({R.id.bank_scan, R.id.makesure})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.bank_scan) {
            ActivityNavigator.openCardScan(this, CardScanActivity.ScanType.BANK_CARD);
            return;
        }
        params.clear();
        params.put("payType", PayMethodManager.INSTANCE.getCurrentTypeCode());
        // Spaces are removed, so "6222 0000 1111" is sent as "622200001111".
        params.put("account", bankCardInput.getText().toString().replace(" ", ""));
        params.put("bankName", bankNameInput.getText().toString());
        params.put("branchName", bankBranchInput.getText().toString());
        // The check request signs a copy, leaving params unsigned for the later bind copy.
        HashMap<String, String> check = new HashMap<>(params);
        if (RequestSigner.sign(check)) {
            ApiClient.getService().checkBankInfo(check).enqueue(new BaseCallback<HttpResult<BindBean>>() {
                @Override
                public void onSuccess(HttpResult<BindBean> result) {
                    // On a passed check, the notice shows name, bank, branch and card number;
                    // confirming it opens the password dialog, and the entered password goes to
                    // bind.
                    DialogUtils.showBindBankNoticeDialog(PayMethodBankActivity.this, AppContextUtils.getStringRes(R.string.PayMethodBankActivity1),
                            UserInfoHelper.getName() + "\n" + params.get("bankName") + " " + params.get("branchName") + "\n" + params.get("account"),
                            AppContextUtils.getStringRes(R.string.PayMethodBankActivity2),
                            ok -> DialogUtils.showPairTradeDialogWithSubtitle(PayMethodBankActivity.this,
                                    AppContextUtils.getStringRes(R.string.PayMethodAliWeChatActivity3) + PayMethodManager.INSTANCE.getDisplayName() + "？",
                                    "default", password -> bind(password)));
                }
            });
        }
    }

    /**
     * Copies the checked fields, adds the fund password and signs the copy; on success it shows a
     * toast, posts the list update event and closes.
     */
    private void bind(String password) {
        HashMap<String, String> bind = new HashMap<>(params);
        bind.put("payPwd", password);
        if (RequestSigner.sign(bind)) {
            ApiClient.getService().bindBankInfo(bind).enqueue(new BaseCallback<HttpResult<BindBean>>() {
                @Override
                public void onSuccess(HttpResult<BindBean> result) {
                    ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.SafeBindModel1));
                    EventBus.getDefault().post(new PayMethodListUpdateEvent());
                    finish();
                }
            });
        }
    }
}
