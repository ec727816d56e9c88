/*
 * Runs the payment-method screen: it reads each pay channel's on/off status from the server into
 * two switches, sends a change request when the user flips one, and routes the three "go to" rows
 * to the pay list. Each onResume and each swipe-to-refresh reloads the channel status and asks
 * LoginManager to fetch the user's basic info again. The switchLocked flag is the shared state
 * between loading and toggling: checked-change events are ignored while it is true. Tapping a row
 * first records the chosen type in PayMethodManager.INSTANCE, and the next screen reads that type
 * from there.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import android.os.Bundle;
import retrofit2.Call;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.CheckBox.MySwitchCompat;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Person.Data.AllPayChannelStatusBean;
import com.lanvilio.lbanknew.Modules.Person.Data.StatusBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

/**
 * 支付方式界面
 */
public class PayMethodActivity extends BaseActivity {
    @BindView(R.id.alipay_switch)
    MySwitchCompat alipay_switch;
    @BindView(R.id.wechat_switch)
    MySwitchCompat wechat_switch;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Starts true, so onSwitchClick ignores checked changes until the first status load succeeds.
     * It is set true again while a switch request is in flight, so a programmatic revert or a
     * second tap during that time sends nothing.
     */
    private boolean switchLocked = true;

    @Override
    protected int getLayoutId() {
        return R.layout.paymethod_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbar) {
        toolbar.setLeftTitle(AppContextUtils.getStringRes( R.string.activity_person1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A pull-to-refresh runs the same two loads as onResume.
        swipe.setOnRefreshListener(() -> {
            loadPayChannelStatus();
            LoginManager.getInstance().fetchUserBasicInfo();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadPayChannelStatus();
        LoginManager.getInstance().fetchUserBasicInfo();
    }

    /**
     * Fetches both channel statuses and sets the switches from them. onSuccess then clears
     * switchLocked, which is what lets user toggles through.
     */
    private void loadPayChannelStatus() {
        HashMap<String, String> params = new HashMap<>();
        // The request goes out only when RequestSigner.sign returns true. The map is empty until
        // it is passed to the signer.
        if (RequestSigner.sign(params)) {
            ApiClient.getService().getPayChannelStatus(params)
                    .enqueue(new BaseCallback<HttpResult<AllPayChannelStatusBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AllPayChannelStatusBean> result) {
                            swipe.setRefreshing(false);
                            // Only a value of exactly 1 turns a switch on. For example, 0 or 2
                            // both leave Alipay unchecked.
                            if (result.getData().getPayChannelStatus().getAlipay() == 1) {
                                alipay_switch.setSwitchChecked(true);
                            } else {
                                alipay_switch.setSwitchChecked(false);
                            }
                            if (result.getData().getPayChannelStatus().getWechat() == 1) {
                                wechat_switch.setSwitchChecked(true);
                            } else {
                                wechat_switch.setSwitchChecked(false);
                            }

                            // Unlocked only after both switches hold server values, so setting
                            // them above cannot be mistaken for user input.
                            switchLocked = false;
                        }

                        @Override
                        public void onResultData(HttpResult<AllPayChannelStatusBean> payChannelStatusBeanHttpResult) {
                            super.onResultData(payChannelStatusBeanHttpResult);
                            // The spinner is stopped here as well as in onSuccess, so stopping it
                            // does not depend on onSuccess being reached.
                            swipe.setRefreshing(false);
                        }
                    });
        }
    }

    /**
     * Shared handler for both switches. The view id decides which payType code is sent.
     */
    @OnCheckedChanged({R.id.alipay_switch, R.id.wechat_switch})
    public void onSwitchClick(CompoundButton view, boolean checked) {
        if (switchLocked) {
            return;
        }
        MySwitchCompat switchView = (MySwitchCompat) view;
        HashMap<String, String> params = new HashMap<>();
        // Reads the state from the view, which matches the checked argument. Checked sends status
        // "1" and unchecked sends "0".
        int status = view.isChecked() ? 1 : 0;
        switch (view.getId()) {
            case R.id.wechat_switch:
                params.put("payType", PayMethodManager.INSTANCE.getTypeCode(PayMethodManager.PayType.WECHAT));
                break;
            case R.id.alipay_switch:
                params.put("payType", PayMethodManager.INSTANCE.getTypeCode(PayMethodManager.PayType.ALIPAY));
                break;
        }
        params.put("status", "" + status);
        if (RequestSigner.sign(params)) {
            // Locks before sending, so further toggles are ignored until onResultData unlocks.
            switchLocked = true;
            ApiClient.getService().switchPayChannel(params)
                    .enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                        @Override
                        public void onSuccess(HttpResult<BaseBean> response) {
                            ToastHelper.showSuccessAlert(AppContextUtils.getStringRes(R.string.SafeBindModel2));
                        }

                        @Override
                        public void showErrorMessage(Call<HttpResult<BaseBean>> call, Throwable error) {
                            super.showErrorMessage(call, error);
                            // when http error revert
                            switchView.setSwitchChecked(!switchView.isChecked());
                        }

                        @Override
                        public void onResultData(HttpResult<BaseBean> response) {
                            super.onResultData(response);
                            // Clears the lock set at the start of the request, so the user can
                            // toggle again.
                            switchLocked = false;
                        }
                    });
        }
    }

    /**
     * The three rows set the pay type and then open the pay list, either directly or after a
     * credentials check.
     */
    @OnClick({R.id.wechat_goto, R.id.zfb_goto, R.id.bank_goto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_goto:
                // If the user cannot trade, a dialog is shown and the method returns before
                // setPayType. The manager's previous type is left unchanged.
                if (!UserInfoHelper.canTrade()) {
                    DialogUtils.showCantBindBankCardDialog(this);
                    return;
                }
                PayMethodManager.INSTANCE.setPayType(PayMethodManager.PayType.BANK);
                break;
            case R.id.zfb_goto:
                PayMethodManager.INSTANCE.setPayType(PayMethodManager.PayType.ALIPAY);
                break;
            case R.id.wechat_goto:
                PayMethodManager.INSTANCE.setPayType(PayMethodManager.PayType.WECHAT);
                break;
        }
        // Checks the type just set. Bank cards open the list right away, while Alipay and WeChat
        // first need checkCredentialsCode.
        if (PayMethodManager.INSTANCE.isBankType()) {
            ActivityNavigator.openPayList(this);
        } else {
            HashMap<String, String> params = new HashMap<>();
            if (RequestSigner.sign(params)) {
                ApiClient.getService().checkCredentialsCode(params).enqueue(new BaseCallback<HttpResult<StatusBean>>() {
                    @Override
                    public void onSuccess(HttpResult<StatusBean> result) {
                        // A status of zero or below opens the list. Any positive status, for
                        // example 1, shows the failure toast and stays on this screen.
                        if (result.getData().getStatus() <= 0) {
                            ActivityNavigator.openPayList(PayMethodActivity.this);
                        } else {
                            ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.PayMethodActivity1));
                        }
                    }
                });
            }

        }
    }
}
