/*
 * Collects the second-step checks for a withdrawal and submits the order. The caller passes a
 * CoinSymbol under COINNAME and the withdrawal details in a HashMap under HASHMAP. initData reads
 * both, and shows the second-factor and pay password rows only for users who have them bound and
 * whose DRAW policy check passes. The send button requests an SMS or email code. The confirm
 * button runs checkInput, which fills googleCode and payPwd, then builds and signs the parameter
 * map and hands it to submitWithdraw. WithdrawApiSwitch picks both the parameter names and the
 * endpoint, and is read separately in each place.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.VerifyCodeSender;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.http.CoinSymbol;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashoutEvent;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CreatOrderBean;
import com.lanvilio.lbanknew.Modules.Wallet.Trade.TradeAccountActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class VerificationActivity extends BaseActivity {
    /**
     * Assigned by VerificationActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.verify_title)
    TextView verify_title;
    @BindView(R.id.emailcode)
    EditText emailcode;
    @BindView(R.id.sendemailcode)
    TextView sendemailcode;

    @BindView(R.id.googlecode)
    EditText googlecode;
    /**
     * Shown by the same test that checkInput uses to require googlecode, so the visible rows and
     * the validated fields match.
     */
    @BindView(R.id.googlecodell)
    LinearLayout googlecodell;

    @BindView(R.id.psd)
    EditText psd;
    @BindView(R.id.makesure)
    Button makesure;
    @BindView(R.id.paypwdll)
    LinearLayout paypwdll;
    /**
     * Copied from the HASHMAP extra and sent unchanged; any key missing from the map leaves its
     * field null.
     */
    private String assetCode, drawType, address, amount, memo, walletFee, remark;

    private CoinSymbol coinInfo;

    /**
     * Set only by checkInput, and only for enabled rows; otherwise they keep their last value,
     * which starts empty.
     */
    private String googleCode = "";
    private String payPwd = "";

    @Override
    protected int getLayoutId() {
        return R.layout.verification_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData writes to the bound views, so it runs after super.onCreate.
        initData();
    }

    private void initData() {
        coinInfo = (CoinSymbol) getIntent().getExtras().get("COINNAME");
        if (UserInfoHelper.isGoogleBound() && UserInfoHelper.checkAuthPolicy(UserInfoHelper.AuthPolicy.DRAW)) {
            googlecodell.setVisibility(View.VISIBLE);
        } else {
            googlecodell.setVisibility(View.GONE);
        }

        if (UserInfoHelper.hasPayPassword() && UserInfoHelper.checkPayPwdPolicy(UserInfoHelper.PayPwdPolicy.DRAW)) {//判断是否设置了支付密码
            paypwdll.setVisibility(View.VISIBLE);
        } else {
            paypwdll.setVisibility(View.GONE);
        }


        Bundle bundle = getIntent().getExtras();
        // Keys are case-sensitive: assetCode and drawType are in lower camel case, and the rest
        // are capitalised.
        assetCode = (String) ((HashMap) bundle.get("HASHMAP")).get("assetCode");
        drawType = (String) ((HashMap) bundle.get("HASHMAP")).get("drawType");
        address = (String) ((HashMap) bundle.get("HASHMAP")).get("Address");
        amount = (String) ((HashMap) bundle.get("HASHMAP")).get("Amount");
        memo = (String) ((HashMap) bundle.get("HASHMAP")).get("Memo");
        remark = (String) ((HashMap) bundle.get("HASHMAP")).get("Remark");
        walletFee = (String) ((HashMap) bundle.get("HASHMAP")).get("Fee");
        // A bound mobile number switches the code field to SMS wording, matching the SMS branch of
        // the send button.
        if (UserInfoHelper.isMobileBound()) {
            verify_title.setText(AppContextUtils.getStringRes(R.string.SafePasswordActivity1));
            emailcode.setHint(AppContextUtils.getStringRes(R.string.SafePasswordActivity2));
        }
    }


    @OnClick({R.id.sendemailcode, R.id.makesure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendemailcode:
                // The type is chosen by the same mobile test. The map is signed before sending,
                // and sendemailcode goes to the sender with it.
                HashMap<String, String> map = new HashMap<>();
                map.put("assetCode", coinInfo.getLowerSymbol());
                if (UserInfoHelper.isMobileBound()) {
                    map.put("type", "mobile_withdraw");
                    RequestSigner.sign(map);
                    VerifyCodeSender.sendAccountSmsCode(map, sendemailcode);
                } else {
                    map.put("type", "email_withdraw");
                    RequestSigner.sign(map);
                    VerifyCodeSender.sendAccountEmailCode(map, sendemailcode);
                }
                break;
            case R.id.makesure:
                //检查input

                if (checkInput()) {
                    HashMap<String, String> paramMap = new HashMap();
                    // With the switch on, the destination is sent as address; with it off, as
                    // account. Example: off gives account, assetCode and the drawType from the
                    // extras.
                    if (WithdrawApiSwitch.INSTANCE.isEnabled()) {
                        paramMap.put("address", address);
                    } else {
                        paramMap.put("account", address);
                    }
                    paramMap.put("assetCode", assetCode);
                    paramMap.put("drawType", drawType);
                    if (WithdrawApiSwitch.INSTANCE.isEnabled()) {
                        // put replaces the existing key, so with the switch on drawType is always
                        // "1".
                        paramMap.put("drawType", "1");
                    }
                    paramMap.put("amount", amount);
                    paramMap.put("walletFee", walletFee);
                    paramMap.put("memo", memo);
                    paramMap.put("remark", remark);
                    paramMap.put("payPwd", payPwd);
                    // The trimmed code comes from the same field whether it arrived by SMS or
                    // email.
                    paramMap.put("vcode", emailcode.getText().toString().trim());
                    paramMap.put("token", googleCode);

                    // Submits only when signing reports success; otherwise the tap ends here.
                    if (RequestSigner.sign(paramMap)) {
                        submitWithdraw(paramMap);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks in order: second factor, pay password, then code. The first empty required field
     * shows a toast and returns false. Example: with no second factor bound, a pay password set
     * and psd empty, it returns false before the code is checked.
     */
    private boolean checkInput() {
        if (UserInfoHelper.isGoogleBound() && UserInfoHelper.checkAuthPolicy(UserInfoHelper.AuthPolicy.DRAW)) {
            if (!ObjectUtils.isNotEmpty(googlecode.getText().toString())) {
                ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.GoogleErificationCodeNotice));
                return false;
            }
            googleCode = googlecode.getText().toString().trim();
        }

        if (UserInfoHelper.hasPayPassword() && UserInfoHelper.checkPayPwdPolicy(UserInfoHelper.PayPwdPolicy.DRAW)) {
            if (!ObjectUtils.isNotEmpty(psd.getText().toString())) {
                ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.adv_addnew_layout6));
                return false;
            }
            payPwd = psd.getText().toString().trim();
        }

        // The code field is required whichever rows are shown.
        if (ObjectUtils.isEmpty(emailcode.getText().toString())) {
            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.EmailErificationCodeNotice));
            return false;
        }
        return true;
    }


    /**
     * Only onSuccess is overridden, so failures are left to BaseCallback.
     */
    private void submitWithdraw(HashMap<String, String> paramMap) {
        BaseCallback<HttpResult<CreatOrderBean>> callback = new BaseCallback<HttpResult<CreatOrderBean>>() {
            @Override
            public void onSuccess(HttpResult<CreatOrderBean> data) {
                ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.CashoutFinishActiivty1));
                // Refreshes the user's assets and posts CashoutEvent on the default EventBus for
                // any subscribers.
                LoginManager.getInstance().fetchUserAssets();
                EventBus.getDefault().post(new CashoutEvent());
                // backTo runs before currentActivity is read, so the details screen opens from
                // whatever activity is on top after unwinding.
                ActivityStack.getInstance().backTo(TradeAccountActivity.class, true);
                // The id and asset code of the new order come from the response's simple dto.
                CreatOrderBean.SimpleDtoBean dto = data.getData().getSimpleDto();
                ActivityNavigator.openCashoutInfo(ActivityStack.getInstance().currentActivity(), dto.getId(), new CoinSymbol(dto.getAssetCode()), false);
            }
        };
        //提现接口切换
        if (WithdrawApiSwitch.INSTANCE.isEnabled()) {
            // Same switch as in onViewClicked: on calls createTransfer, off calls
            // createWithdrawOrder.
            ApiClient.getService().createTransfer(paramMap).enqueue(callback);
        } else {
            ApiClient.getService().createWithdrawOrder(paramMap).enqueue(callback);
        }
    }
}
