/*
 * Bottom sheet for selling into one C2C advertisement. onCreate reads the user's usable balance of
 * the advert's coin and fills in the advertiser's name, payment icons, remaining amount and
 * limits. Tapping the all control copies that balance into the amount input. Typing updates a live
 * price-times-amount total. The confirm button runs the same merchant, empty and min/max checks as
 * the buy dialog before sending a signed addAcceptantOrder request with trade_type sell. On
 * success the dialog closes, and for a non-empty order uuid the timers are refreshed and the
 * pay-trade screen opens.
 */
package com.lanvilio.lbanknew.Common.CustomView.Dialog;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseDialog;
import com.lanvilio.lbanknew.Common.EditText.PriceAndAmountEditText;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantAddBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvListBean;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.UrlConstants;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.yzj.mycommonlib.Common.math.DecimalMath;

import java.util.HashMap;
import java.util.Map;

public class SellDialog extends BaseDialog {
    private String category;
    private AdvListBean.AcceptantAdvertisementListBean.ResultListBean advert;
    /**
     * Decimal places allowed in the amount input. It starts from UrlConstants.defaultPageSize, and
     * onCreate replaces it with the category's entry when the C2C accuracy map is not empty.
     */
    private int precision = UrlConstants.defaultPageSize;

    public SellDialog(Context context) {
        super(context);
    }

    /**
     * Only this constructor sets advert, which onCreate reads without a null check.
     */
    public SellDialog(Context context, String category, AdvListBean.AcceptantAdvertisementListBean.ResultListBean advert) {
        super(context);
        this.advert = advert;
        this.category = category;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.account_makesure_sell_dialog;
    }

    @Override
    protected void setAlignment(DialogPosition position) {
        // Ignores the requested position and always passes BOTTOM.
        super.setAlignment(DialogPosition.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The usable balance is looked up with the lowercased amount unit in CAN_USE scope. It is
        // read once here, so both the shown balance and the all button reflect the moment the
        // dialog was created.
        String amountStr = UserInfoHelper.getAssetAmount(advert.getAmountUnit()
                .toLowerCase(), UserInfoHelper.AssetScope.CAN_USE);
        TextView sellIconName = (TextView) findViewById(R.id.account_buy_iconname);
        TextView sellName = (TextView) findViewById(R.id.account_buy_name);
        ImageView sellColor = (ImageView) findViewById(R.id.circle_color_dailog);
        // SRC mode is passed explicitly, so the colour replaces the image's pixels rather than
        // using the one-argument overload's SRC_ATOP.
        sellColor.setColorFilter(AppContextUtils.parseColorString(advert
                .getNickColor()), PorterDuff.Mode.SRC);
        ImageView buyBank = (ImageView) findViewById(R.id.account_buy_bank);
        ImageView buyZhiFuBao = (ImageView) findViewById(R.id.account_buy_zhifubao);
        ImageView buyWechat = (ImageView) findViewById(R.id.account_buy_wechat);

        TextView amountUnit = (TextView) findViewById(R.id.cansell_amount_unit);
        TextView priceUnit = (TextView) findViewById(R.id.amount_suplus_unit);
        TextView buyPriceLimitUnit = (TextView) findViewById(R.id.sell_amountlimit_unit);
        amountUnit.setText(AppContextUtils.getStringRes(R.string.AccountSellListFrag1)
                + advert.getAmountUnit().toUpperCase());
        priceUnit.setText(AppContextUtils.getStringRes(R.string.AccountSellListFrag2)
                + advert.getAmountUnit().toUpperCase());
        buyPriceLimitUnit.setText(AppContextUtils.getStringRes(R.string.AccountBuyListFrag2)
                + advert.getPriceUnit().toUpperCase());

        TextView canSellAmount = (TextView) findViewById(R.id.cansell_amount);
        TextView dialogAll = (TextView) findViewById(R.id.dialog_all);
        TextView needAmountLimit = (TextView) findViewById(R.id.need_amountlimit);
        TextView sellAmountLimit = (TextView) findViewById(R.id.sell_amountlimit);
        Button makesure = (Button) findViewById(R.id.makesure);
        PriceAndAmountEditText inputAmount = (PriceAndAmountEditText) findViewById(R.id.account_input_amount);
        TextView mCNY = (TextView) findViewById(R.id.account_makesure_dialog_cny);

        // The first nickname character serves as an avatar letter. The empty check keeps
        // substring(0, 1) from throwing on an empty or null name.
        sellIconName.setText(ObjectUtils.isEmpty(advert.getNickName()) ? "" : advert.getNickName().substring(0, 1));
        sellName.setText(ObjectUtils.isEmpty(advert.getNickName()) ? "" : advert.getNickName());
        // Each payment icon is shown when the payType string contains its digit as a substring.
        // The others are GONE.
        buyBank.setVisibility(advert.getPayType().contains("1") ? View.VISIBLE : View.GONE);
        buyZhiFuBao.setVisibility(advert.getPayType().contains("2") ? View.VISIBLE : View.GONE);
        buyWechat.setVisibility(advert.getPayType().contains("3") ? View.VISIBLE : View.GONE);
        // The balance is shown formatted to two decimal places through DecimalMath.
        canSellAmount.setText(DecimalMath.from(amountStr).setScale(2).format());
        needAmountLimit.setText("" + advert.getRealAmountView());
        sellAmountLimit.setText(advert.getMinAmountView() + "-" + advert.getMaxAmountView());
        dialogAll.setOnClickListener((View v) -> {
            // Fills the input with the same two-decimal balance. The text watcher then fires on it
            // and updates the total.
            inputAmount.setText(DecimalMath.from(amountStr).setScale(2).format());
        });
        if (ObjectUtils.isNotEmpty(AppContextUtils.getGlobalData().getC2CAccuracyMap())) { //精度表重新加载中时用默认精度
            // Integer.valueOf parses the accuracy map's string entry for this category into the
            // decimal places passed to the input.
            precision = Integer.valueOf(AppContextUtils.getGlobalData()
                    .getC2CAccuracyMap().get(category));
        }
        inputAmount.setPrecision(precision);

        inputAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: price 7 and amount 2.5 give 17.5, formatted with two decimals. An
                // emptied field clears the total.
                if (ObjectUtils.isNotEmpty(s)) {
                    double total = DecimalMath.multiply(Double.valueOf(advert.getPrice()).doubleValue(),
                            Double.valueOf(s.toString()).doubleValue()).doubleValue();
                    mCNY.setText(AmountFormat.formatWithPrecision(total, 2));
                } else {
                    mCNY.setText("");
                }
            }
        });

        findViewById(R.id.dialog_cancle).setOnClickListener(v -> cancel());
        // Dialog.cancel() on the line above goes through dismiss(), so the keyboard is hidden
        // there as well.
        makesure.setOnClickListener((View v) -> {
//                打开付款界面
            if (UserInfoHelper.isMerchantApproved()) { //是否是认证商家
                // An approved merchant gets a toast and no order is sent.
                ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.C2CBuyDialog1));
                return;
            }
            // Empty input stops here with the same message used for a total below the minimum.
            if (ObjectUtils.isEmpty(inputAmount.getText())) {
                ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.C2CBuyDialog2));
                return;
            } else {
                String amount = inputAmount.getText().toString().trim();
                // Total is price times amount. Its string form is sent as total_money, and the
                // parsed double drives the limit checks.
                String cny = String.valueOf(DecimalMath.multiply(Double.valueOf(advert.getPrice()), Double.valueOf(amount)).doubleValue());
                double total = Double.valueOf(cny);
                // Example: with limits 50-1000, amount 200 at price 7 gives 1400.0, which is above
                // 1000, so only the C2CBuyDialog3 toast appears. Amount 100 gives 700.0 and goes
                // on to the request.
                if (total < advert.getMinAmount()) {
                    ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.C2CBuyDialog2));
                } else if (total > advert.getMaxAmount()) {
                    ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.C2CBuyDialog3));
                } else {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("uuid", advert.getUuid());
                    // Apart from the values read from the advert, this is the only field that
                    // differs from the buy dialog's request body.
                    params.put("trade_type", "sell");
                    params.put("category", category);
                    params.put("total_money", cny);
                    params.put("amount", amount);
                    params.put("amount_unit", advert.getAmountUnit());
                    params.put("price_unit", advert.getPriceUnit());
                    // Signing runs on the finished map, after every field has been put.
                    RequestSigner.sign(params);
                    ApiClient.getService().addAcceptantOrder(params).enqueue(new BaseCallback<HttpResult<AcceptantAddBean>>() {
                        @Override
                        public void onSuccess(HttpResult<AcceptantAddBean> result) {
                            // The dialog closes before the response data is read, so it closes
                            // whether or not a uuid is returned.
                            SellDialog.this.cancel();
                            String uuid = result.getData().getUuid();
                            String source = result.getData().getSource();
                            // Only a non-empty order uuid triggers the timer refresh and
                            // navigation to the pay-trade screen with the uuid, the category and
                            // the returned source.
                            if (!ObjectUtils.isEmpty(uuid)) {
                                TimerManager.INSTANCE.refreshAll();
                                ActivityNavigator.openStatusPayTrade(SellDialog.this.getContext(), uuid, category, source);
                                SellDialog.this.cancel();
                            }
                        }
                    });
                }

            }

        });
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the focused view's window token before super.dismiss()
        // removes the window. A focused EditText counts because it is a TextView.
        View view = this.getCurrentFocus();
        if (view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
