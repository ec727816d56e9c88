/*
 * Screen where the user fills in a withdrawal for one coin. It reads the usable balance and the
 * coin's asset config, shows fields for address, memo, amount and fee, and keeps the
 * received-amount label equal to amount minus fee. onCreate must call loadFeeConfig before
 * initViews, because initViews reads amountText, hasMemo and withdrawFee, which loadFeeConfig
 * fills in. The fee list arrives later from a network call and may show a fee of 0.00 instead.
 * Address and memo start from the intent and can be replaced by a WithdrawAddressEvent; a
 * validated submit builds a parameter map for a confirm dialog and then the verification screen.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Common.EditText.PriceAndAmountEditText;
import com.lanvilio.lbanknew.Common.result.ActivityResultHandler;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.http.CoinSymbol;
import com.lanvilio.lbanknew.Modules.Login.Data.BasicConfigBean;
import com.lanvilio.lbanknew.Modules.Login.helper.AssetConfigHelper;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Scan.ScanEvent;
import com.lanvilio.lbanknew.Modules.Wallet.Data.FeeBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.WithdrawAddressEvent;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.yzj.mycommonlib.Common.math.DecimalMath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashoutMakesureActiivty extends BaseActivity {

    @BindView(R.id.withdraw_final_scan)
    ImageView withdrawFinalScan;
    @BindView(R.id.withdraw_final_choose_address)
    ImageView withdrawFinalChooseAddress;
    @BindView(R.id.withdraw_final_address)
    TextView withdrawFinalAddress;
    @BindView(R.id.withdraw_final_memo)
    TextView withdrawFinalMemo;
    @BindView(R.id.withdraw_final_amount)
    PriceAndAmountEditText withdrawFinalAmount;
    @BindView(R.id.withdraw_final_all)
    TextView withdrawFinalAll;
    @BindView(R.id.withdraw_final_canwithdraw_amount)
    TextView withdrawFinalCanwithdrawAmount;
    @BindView(R.id.withdraw_final_poundage)
    TextView withdrawFinalPoundage;
    @BindView(R.id.withdraw_final_poundage_choose)
    TextView withdrawFinalPoundageChoose;
    @BindView(R.id.withdraw_final_get)
    TextView withdrawFinalGet;
    @BindView(R.id.withdraw_final_makesure)
    Button withdrawFinalMakesure;
    @BindView(R.id.withdraw_memo_ll)
    LinearLayout withdrawMemoLl;
    @BindView(R.id.remark_layout)
    LinearLayout remark_layout;
    @BindView(R.id.fee_layout)
    LinearLayout fee_layout;
    @BindView(R.id.notice)
    TextView notice;
    @BindView(R.id.withdraw_final_remark)
    EditText withdrawFinalRemark;

    /**
     * Coin passed under the COINNAME extra. Every lookup, request and label here uses its lower or
     * display symbol, so it must be read before anything else in onCreate.
     */
    private CoinSymbol coin;
    private String address;
    private String memo;
    /**
     * Rounded form of amountText, used only in the available-amount label. It stays empty when the
     * user is not logged in.
     */
    private String canWithdrawAmount="";
    /**
     * Raw usable balance copied from amountText in initViews. validateInput parses it as the upper
     * bound for the amount, and it is set only when logged in.
     */
    private String canUseAmount;
    /**
     * Usable balance as read from the user's assets, or 0.0 when none is found. The all button
     * pastes this unrounded value into the amount field.
     */
    private String amountText;
    /**
     * Comma-separated fee list from the asset config, of which only the first entry is shown at
     * start. For example, 0.01,0.02 shows 0.01.
     */
    private String withdrawFee;
    private BasicConfigBean.AssetConfigBean assetConfig;
    /**
     * Minimum withdrawal amount as a string; validateInput skips the minimum check when it is
     * empty.
     */
    private String withdrawMin;
    private boolean hasMemo;
    /**
     * Set from the fee response; when true, the fee is forced to 0.00 and the picker dialog is not
     * shown.
     */
    private boolean isFeeDerated;

    /**
     * Filled from the fee response's array; the fee picker opens only once this list is not empty.
     */
    private List<String> feeOptions=new ArrayList<>();
    private JsonArray feeArray;


    @Override
    protected int getLayoutId() {
        return R.layout.withdraw_final_layout;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before the base onCreate runs; the two @Subscribe handlers below depend on this
        // screen receiving EventBus events.
        eventBusEnabled=true;
        super.onCreate(savedInstanceState);
        coin = (CoinSymbol) getIntent().getSerializableExtra("COINNAME");
        // Order matters: config and balance first, then views that read them, then the async fee
        // request, and last the switch-driven overrides that replace the title, fee and button
        // text set by initViews.
        loadFeeConfig();
        initViews();
        loadFeeOptions();
        LoginManager.getInstance().fetchUserBasicInfo();
        initInnerWithdrawView();
    }

    private void initInnerWithdrawView(){
        // Only when the switch is on: clears withdrawFee, hides the remark and fee rows, shows a
        // fee of 0.00 and relabels the button as a next step.
        if (WithdrawApiSwitch.INSTANCE.isEnabled()) {
            withdrawFee = "";
            toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.withdraw_layout1));
            remark_layout.setVisibility(View.GONE);
            fee_layout.setVisibility(View.GONE);
            withdrawFinalPoundage.setText("0.00"); //手续费默认为0
            notice.setText(AppContextUtils.getStringRes(R.string.WithdrawInnerNoticeContent));

            withdrawFinalMakesure.setText(AppContextUtils.getStringRes(R.string.NextStep)); //下一步
        }
    }

    /**
     * Each half fills its fields only when its condition holds: balance fields when logged in, and
     * withdrawFee, hasMemo and withdrawMin when basic config is loaded. Unfilled fields keep their
     * defaults, such as null, false or an empty canWithdrawAmount.
     */
    private void loadFeeConfig(){
        if (LoginManager.getInstance().isLoggedIn()) {
            //获取可用数量
            JsonElement assetOf = UserInfoHelper.findAssetOf(coin.getLowerSymbol(), UserInfoHelper.AssetScope.CAN_USE);
            if (ObjectUtils.isNotEmpty(assetOf)){
                amountText = assetOf.getAsString();
            }else {
                amountText="0.0";
            }
            // Only the label uses this rounded value; validation compares against the raw
            // amountText through canUseAmount.
            canWithdrawAmount = DecimalMath.of(amountText).round().toPlainString();
        }

        if (!ObjectUtils.isEmpty(AppContextUtils.getGlobalData().getBasicConfigBean())) {

            assetConfig = AssetConfigHelper.getAssetConfig(coin.getDisplaySymbol());
            withdrawFee = assetConfig.getWithdrawFee(); //手续费列表
            hasMemo = assetConfig.isIsHasMemo(); //是否支持助记词
            withdrawMin = assetConfig.getWithdrawMin(); //最小提现数量
        }
    }

    private void initViews(){

        // Either extra may be absent; each is shown only when not empty.
        address = getIntent().getStringExtra("ADDRESS");
        memo = getIntent().getStringExtra("MEMO");

        if (LoginManager.getInstance().isLoggedIn()) {
            //获取可用数量
            canUseAmount= amountText;
        }
        //标题
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.Wallet)+coin.getDisplaySymbol()+AppContextUtils.getStringRes(R.string.Withdraw));
        //可提金额
        withdrawFinalCanwithdrawAmount.setText(AppContextUtils.getStringRes(R.string.CanWithdrawAmount)+canWithdrawAmount+coin.getDisplaySymbol());
        //提现数量
        withdrawFinalAmount.setHint(AppContextUtils.getStringRes(R.string.WithdrawAmountInputNotice).replace("ETH",coin.getDisplaySymbol()));

        //是否需要助记词
        if (hasMemo) {
            withdrawMemoLl.setVisibility(View.VISIBLE);
            if (ObjectUtils.isNotEmpty(memo)) {
                withdrawFinalMemo.setText(memo);
            }
        } else {
            withdrawMemoLl.setVisibility(View.GONE);
        }

        // Four decimals, matching the scale used for the received amount below.
        withdrawFinalAmount.setPrecision(4);

        withdrawFinalPoundageChoose.setText(coin.getDisplaySymbol());

        if (ObjectUtils.isNotEmpty(address)) {
            withdrawFinalAddress.setText(address);
        }


        // Shows the first fee option, or nothing when there is no fee list. An empty fee later
        // fails validation.
        withdrawFinalPoundage.setText(ObjectUtils.isEmpty(withdrawFee) ? "" : withdrawFee.split(",")[0]);

        // Recomputes the received amount on every edit of the amount field, including text set by
        // the all button.
        withdrawFinalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty input leaves the label as it was. For input 1.5 and fee 0.01, left is
                // 1.49, shown at 4 decimals plus the symbol. When fee is at least the input, left
                // is 0 or less and the label shows 0.0 plus the symbol.
                if(!ObjectUtils.isEmpty(s)){
                    Double fee=0.00;
                    if(ObjectUtils.isNotEmpty(withdrawFinalPoundage.getText().toString())){
                        fee=Double.valueOf(withdrawFinalPoundage.getText().toString().trim());
                    }
                    Double input=Double.valueOf(s.toString().trim());

                    double left= DecimalMath.subtract(input,fee);
                    String str= DecimalMath.of(left).setScale(4).round().toPlainString();
                    withdrawFinalGet.setText(""+(left>0?str:0.0)+coin.getDisplaySymbol());
                }

            }
        });

    }

    /**
     * Signs the params and sends the request only if signing returns true. On success it reads the
     * derate flag and the fee array stored under the coin's lower symbol in the asset config.
     * Because the call is async, the picker does nothing until it returns.
     */
    public void loadFeeOptions() {
        HashMap<String, String> params = new HashMap<>();
        params.put("assetCode", coin.getLowerSymbol());
        if (RequestSigner.sign(params)) {
            ApiClient.getService().getFeeConfig(params).enqueue(new BaseCallback<HttpResult<FeeBean>>() {
                @Override
                public void onSuccess(HttpResult<FeeBean> feeBeanHttpResult) {
                    FeeBean feeBean = feeBeanHttpResult.getData();
                    isFeeDerated = feeBean.isIsDerateFee();
                    JsonObject coinConfig = (JsonObject) feeBean.getAssetConfig().get(coin.getLowerSymbol());
                    feeArray = coinConfig.get("fee").getAsJsonArray();
                    for (int i = 0; i < feeArray.size(); i++) {
                        feeOptions.add(feeArray.get(i).getAsString());
                    }
                    // A waived fee overrides the first option that initViews showed.
                    if (isFeeDerated) {
                        withdrawFinalPoundage.setText("0.00");
                    }
                }
            });
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ScanEvent event) {
        // Acts only when this screen is the stack's current activity, so a scan result opens the
        // add-address screen once, from here.
        if (this.equals(ActivityStack.getInstance().currentActivity())) {
            String content = event.getContent();
            ActivityNavigator.openCashoutAddAddress(this, coin,content);
        }

    }

    /**
     * Replaces both address and memo; an empty memo clears the memo label.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WithdrawAddressEvent event) {
        this.address=event.getAddress();
        this.memo=event.getMemo();
        withdrawFinalAddress.setText(address);
        withdrawFinalMemo.setText(ObjectUtils.isEmpty(memo) ? "" : memo);
    }

    @OnClick({R.id.withdraw_final_all, R.id.withdraw_final_makesure, R.id.withdraw_final_poundage_choose, R.id.withdraw_final_address,R.id.withdraw_final_choose_address,R.id.withdraw_final_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the address text and tapping the choose icon both open the address list.
            case R.id.withdraw_final_address:
            case R.id.withdraw_final_choose_address://选择地址
                ActivityNavigator.openCashoutAddressAll(this,coin);
                break;
            case R.id.withdraw_final_scan://扫描二维码
                ActivityNavigator.openCustomScan(this,0);
                break;
            case R.id.withdraw_final_all://获取所有
                if (LoginManager.getInstance().isLoggedIn()) {
                    //获取可用数量
                    String mayUseAmount= amountText;
                    if(ObjectUtils.isNotEmpty(mayUseAmount)){
                        withdrawFinalAmount.setText(mayUseAmount);
                    }
                }

                break;
            case R.id.withdraw_final_poundage_choose://选择手续费
                if (!ObjectUtils.isEmpty(feeOptions)) {
                    // With a waived fee, this only resets the fee to 0.00 and shows no dialog.
                    if (isFeeDerated) {
                        withdrawFinalPoundage.setText("0.00");
                    } else {

                        new MaterialDialog.Builder(this)
                                .title(AppContextUtils.getStringRes(R.string.WithoutNoticeTitle))
                                .items(feeOptions)
                                .itemsCallback((dialog, itemView, position, text) -> {
                                    // Same calculation as the text watcher, but an empty amount
                                    // counts as 0, so the received label shows 0.0 plus the
                                    // symbol.
                                    withdrawFinalPoundage.setText(feeOptions.get(position));
                                    Double fee=0.00;
                                    Double input=0.00;
                                    if(ObjectUtils.isNotEmpty(withdrawFinalAmount.getText().toString())){
                                        input=Double.valueOf(withdrawFinalAmount.getText().toString().trim());
                                    }
                                    if(ObjectUtils.isNotEmpty(withdrawFinalPoundage.getText().toString())){
                                        fee=Double.valueOf(withdrawFinalPoundage.getText().toString().trim());
                                    }
                                    double left= DecimalMath.subtract(input,fee);
                                    String str= DecimalMath.of(left).setScale(4).round().toPlainString();
                                    withdrawFinalGet.setText(""+(left>0?str:0.0)+coin.getDisplaySymbol());
                                    //选择手续费，重新计算可到账
                                }).show();
                    }
                }

                break;
            case R.id.withdraw_final_makesure://提交请求
                if (validateInput()) {
                    submitWithdraw();
                }
                break;
        }
    }

    private void submitWithdraw() {
        // Values come from the labels, so an address or memo from an event is used. Get carries
        // the coin symbol suffix that the label text includes.
        HashMap params = new HashMap<>();
        params.put("assetCode", coin.getLowerSymbol());
        // lbcn gets the first draw type; every other coin gets the second.
        params.put("drawType", "lbcn".equals(coin.getLowerSymbol()) ? "法币提现" : "数字资产提现");
        params.put("Address", withdrawFinalAddress.getText().toString().trim());
        params.put("Amount", withdrawFinalAmount.getText().toString().trim());
        params.put("Memo",ObjectUtils.isEmpty(withdrawFinalMemo.getText())?"":withdrawFinalMemo.getText().toString().trim());
        params.put("Remark",ObjectUtils.isEmpty(withdrawFinalRemark.getText())?"":withdrawFinalRemark.getText().toString().trim());
        params.put("Fee",ObjectUtils.isEmpty(withdrawFinalPoundage.getText())?"":withdrawFinalPoundage.getText().toString().trim());
        params.put("Get",ObjectUtils.isEmpty(withdrawFinalGet.getText())?"":withdrawFinalGet.getText().toString().trim());

        // The same map goes to the confirm dialog and, on confirm, to the verification screen.
        DialogUtils.showCashoutConfirmDialog(this, params, listener -> ActivityNavigator.openVerification(this, coin, params));
    }

    /**
     * 输入框校验
     */
    private boolean validateInput(){
        // Checks run in order, and the first failure shows an alert and returns false. The order
        // is: NEO amounts without a decimal point, memo when required, minimum amount, a non-empty
        // fee, fee below the amount, then the amount not above the balance. For example, amount
        // 0.5 with fee 0.5 fails the fee check.
        if(ObjectUtils.isNotEmpty(withdrawFinalAddress.getText())
                &&ObjectUtils.isNotEmpty(withdrawFinalAmount.getText()) ){
            if ("NEO".equals(coin.getDisplaySymbol())&&withdrawFinalAmount.getText().toString().trim().contains(".")) {
                ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.CashoutFinishActiivty2));
                return false;
            } else {
                //是否需要助记词
                if(hasMemo){
                    if(ObjectUtils.isEmpty(withdrawFinalMemo.getText())){
                        ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.CashoutFinishActiivty3));
                        return false;
                    }
                }

                Double input=Double.valueOf(withdrawFinalAmount.getText().toString().trim());
                //是否低于最小提现数量
                if (ObjectUtils.isNotEmpty(withdrawMin) && input< Double.valueOf(withdrawMin)) {
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.CashoutFinishActiivty4)+coin.getDisplaySymbol()+AppContextUtils.getStringRes(R.string.CashoutFinishActiivty5));
                    return false;
                }

                //没选择或者没填写手续费
                if(ObjectUtils.isEmpty(withdrawFinalPoundage.getText().toString().trim())){
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.CashoutFinishActiivty6));
                    return false;
                }
                Double fee= Double.valueOf(withdrawFinalPoundage.getText().toString());
                // Equal counts as failure, because it would leave nothing to receive.
                if(fee>=input){
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.CashoutMakesureActiivty1));
                    return false;
                }

                //提现金额不能大于可用金额
                if(input>Double.valueOf(canUseAmount)){
                    ToastHelper.showFailAlert(AppContextUtils.getStringRes(R.string.CashoutMakesureActiivty2));
                    return false;
                }

            }
        }else{
            // Reached when the address or the amount is empty.
            ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.NoticePleasePerfectMessage));
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the shared handler first, then to the base class.
        ActivityResultHandler.handle(this, requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
