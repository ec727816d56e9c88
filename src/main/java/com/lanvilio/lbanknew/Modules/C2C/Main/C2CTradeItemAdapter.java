/*
 * Binds each advertisement row, filling in the nickname avatar, the payment-method icons, the
 * price, the limits and the stats. It also wires the row's action button. A tap must first pass
 * the login check. It then reaches the listener directly when the user is already known to have a
 * bank card. Otherwise it goes through a signed checkPayChannel request, which either forwards the
 * tap or shows a dialog leading to the pay-method screen.
 */
package com.lanvilio.lbanknew.Modules.C2C.Main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvListBean;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.account.UserInfoHelper;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Person.Data.PayChannelBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

public class C2CTradeItemAdapter extends BaseQuickAdapter<AdvListBean.AcceptantAdvertisementListBean.ResultListBean, BaseViewHolder> {
    /**
     * Receives a row tap only after the login and payment-channel checks succeed.
     */
    private OnTradeClickListener listener;
    @Override
    protected void convert( BaseViewHolder helper, AdvListBean.AcceptantAdvertisementListBean.ResultListBean item) {
        // BaseQuickAdapter calls convert for each visible row; bindItem is protected, so a
        // subclass can replace the row binding.
        bindItem(helper, item);
    }

    public C2CTradeItemAdapter(OnTradeClickListener listener) {
        super(R.layout.account_buy_item);
        this.listener = listener;
    }

    protected void bindItem(BaseViewHolder holder, AdvListBean.AcceptantAdvertisementListBean.ResultListBean item) {
        TextView name = holder.getView(R.id.account_buy_item_iconname);
        ImageView nameColorIv = holder.getView(R.id.circle_color);
        TextView userName = holder.getView(R.id.account_buy_item_name);
        ImageView bankIv = holder.getView(R.id.account_buy_item_bank);
        ImageView alipayIv = holder.getView(R.id.account_buy_item_zhifubao);
        ImageView wechatIv = holder.getView(R.id.account_buy_item_wechat);
        TextView price = holder.getView(R.id.account_buy_item_price);
        TextView limit = holder.getView(R.id.account_buy_item_amountlimit);
        TextView handle = holder.getView(R.id.account_buy_item_handletime);
        TextView handleRate = holder.getView(R.id.account_buy_item_handleamount);
        TextView surplus = holder.getView(R.id.account_buy_item_surplus);
        TextView operation = holder.getView(R.id.account_buy_item_makesure);

        // "buy".equals also copes with a null trade type, which falls into the BuyingIn branch
        // along with every other value except "buy".
        if ("buy".equals(item.getTradeType())) {
            operation.setText(AppContextUtils.getStringRes(R.string.BringOut));
            operation.setBackgroundResource(R.drawable.bind_btn_bg);
        } else {
            operation.setText(AppContextUtils.getStringRes(R.string.BuyingIn));
            operation.setBackgroundResource(R.drawable.adv_item_btn_bg);
        }

         // The listener is set again on every bind, so a recycled holder's button always refers to
         // the item currently shown.
         operation.setOnClickListener(v -> {
            // The adapter has no context of its own, so the login check and dialogs use the
            // activity at the top of ActivityStack.
            if(!LoginManager.getInstance().requireLogin(ActivityStack.getInstance().currentActivity())) {
                if (UserInfoHelper.hasBankCard()) {
                    listener.onTradeItemClick(item);
                } else {
                    // The request is sent only when RequestSigner.sign returns true for the map;
                    // otherwise the tap does nothing further.
                    HashMap<String, String> paramsMap = new HashMap<>();
                    if (RequestSigner.sign(paramsMap))
                        ApiClient.getService()
                                .checkPayChannel(paramsMap)
                                .enqueue(new BaseCallback<HttpResult<PayChannelBean>>() {
                                    @Override
                                    public void onSuccess(HttpResult<PayChannelBean> data) {
                                        // A status of 0 or below caches hasCard as true and
                                        // forwards the tap. A positive status, such as 1, caches
                                        // false and shows a dialog whose positive button opens the
                                        // pay-method screen.
                                        if (data.getData().getStatus() <= 0) {
                                            LoginManager.getInstance().getLoginData().setHasCard(true);
                                            listener.onTradeItemClick(item);
                                        } else {
                                            LoginManager.getInstance().getLoginData().setHasCard(false);
                                            new MaterialDialog.Builder(ActivityStack.getInstance().currentActivity())
                                                    .title(AppContextUtils.getStringRes(R.string.account_makesure_pay_dialog3))
                                                    .content(R.string.dialog_notice, true)
                                                    .positiveText(AppContextUtils.getStringRes(R.string.AccountTradeItemAdapter1))
                                                    .onPositive((dialog, which) -> ActivityNavigator.openPayMethod(ActivityStack.getInstance().currentActivity()))
                                                    .show();
                                        }
                                    }
                                });
                }
            }
        });

        // The avatar shows the first UTF-16 character of the nickname; a null or empty nickname
        // leaves both the avatar and the name blank.
        name.setText(ObjectUtils.isEmpty(item.getNickName()) ? "" : item.getNickName().substring(0, 1));
        nameColorIv.setColorFilter(AppContextUtils.parseColorString(item.getNickColor()));
        userName.setText(ObjectUtils.isEmpty(item.getNickName()) ? "" : item.getNickName());
        // Each icon is shown when its digit appears anywhere in payType. For example, "13" shows
        // the bank and WeChat icons and hides Alipay.
        bankIv.setVisibility(item.getPayType().contains("1") ? View.VISIBLE : View.GONE);
        alipayIv.setVisibility(item.getPayType().contains("2") ? View.VISIBLE : View.GONE);
        wechatIv.setVisibility(item.getPayType().contains("3") ? View.VISIBLE : View.GONE);

        price.setText(item.getPriceView());
        // Shown as "min-max" from the two preformatted amount views.
        limit.setText(item.getMinAmountView() + "-" + item.getMaxAmountView());
        handle.setText(ObjectUtils.isEmpty(item.getAvgHandleTime()) ? "" : item.getAvgHandleTime());
        // Formatted as "count | proportion%", with a missing part shown as "0". For example, 12
        // and 98.5 give "12 | 98.5%", and two missing values give "0 | 0%".
        handleRate.setText((ObjectUtils.isNotEmpty(item.getSuccessOrderCnt()) ? item.getSuccessOrderCnt(): "0") + " | " +(ObjectUtils.isNotEmpty(item.getProportion()) ? item.getProportion(): "0") + "%");
        surplus.setText(ObjectUtils.isEmpty(item.getRealAmountView()) ? "" : item.getRealAmountView());
    }

    /**
     * Package-private contract that the list fragment implements to open the advertisement detail.
     */
    interface OnTradeClickListener {
        void onTradeItemClick(AdvListBean.AcceptantAdvertisementListBean.ResultListBean item);
    }
}
