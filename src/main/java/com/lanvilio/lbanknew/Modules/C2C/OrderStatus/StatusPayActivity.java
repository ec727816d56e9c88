/*
 * Shows one C2C order that is still waiting for payment. It reads the order keys from the
 * launching intent, requests the order details with a signed request, and then does one of two
 * things: it opens a different status screen, or it renders the payment-channel tabs, amounts,
 * notices and a countdown. Pull-to-refresh and the countdown's expiry both go back through
 * loadOrderInfo and showOrderInfo. showOrderInfo fills tradeType, userCancelCount, payChannelTabs
 * and the timer, and the click actions read those fields later, so those actions rely on the order
 * having loaded at least once.
 */
package com.lanvilio.lbanknew.Modules.C2C.OrderStatus;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.MyImageDialog;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Common.timer.AccountCountDownTimer;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantOrderInfoBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AccountOrdersEvent;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Main.TabEntry;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StatusPayActivity extends BaseActivity {
    @BindView(R.id.account_title)
    TextView accountTitle;
    @BindView(R.id.account_money)
    TextView accountMoney;
    @BindView(R.id.account_tablayout_titles)
    CommonTabLayout accountTablayoutTitles;
    @BindView(R.id.account_times)
    TextView accountTimes;
    @BindView(R.id.account_status)
    TextView accountStatus;
    @BindView(R.id.account_surplus_time)
    TextView accountSurplusTime;
    @BindView(R.id.account_pay_amount)
    TextView accountPayAmount;
    @BindView(R.id.account_pay_price)
    TextView accountPayPrice;
    @BindView(R.id.account_paytemp)
    TextView accountPaytemp;
    @BindView(R.id.bank_name_title)
    TextView bankNameTitle;
    @BindView(R.id.bank_info)
    TextView bankInfo;
    @BindView(R.id.bank_account_copy)
    ImageView bankAccountCopy;
    @BindView(R.id.bank_info_title)
    TextView bankInfoTitle;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.account_name_title)
    TextView accountNameTitle;
    @BindView(R.id.account_name)
    TextView accountName;
    @BindView(R.id.bank_account_title)
    TextView bankAccountTitle;
    @BindView(R.id.bank_account)
    TextView bankAccount;
    @BindView(R.id.bank_remark_title)
    TextView bankRemarkTitle;
    @BindView(R.id.bank_remark)
    TextView bankRemark;
    @BindView(R.id.bank_remark_copy)
    ImageView bankRemarkCopy;
    @BindView(R.id.bank_rl)
    RelativeLayout bankRl;
    @BindView(R.id.zfb_name_title)
    TextView zfbNameTitle;
    @BindView(R.id.zfb_account_title)
    TextView zfbAccountTitle;
    @BindView(R.id.zfb_account)
    TextView zfbAccount;
    @BindView(R.id.zfb_account_copy)
    ImageView zfbAccountCopy;
    @BindView(R.id.wechat_account)
    TextView wechatAccount;
    @BindView(R.id.wechat_account_copy)
    ImageView wechatAccountCopy;
    @BindView(R.id.account_zfb_name)
    TextView accountZfbName;
    @BindView(R.id.zfb_account_look_iv)
    ImageView zfbAccountLookIv;
    @BindView(R.id.wechat_name_title)
    TextView wechatNameTitle;
    @BindView(R.id.account_wechat_name)
    TextView accountWechatName;
    @BindView(R.id.wechat_account_look_iv)
    ImageView wechatAccountLookIv;
    @BindView(R.id.zfb_remark_title)
    TextView zfbRemarkTitle;
    @BindView(R.id.wechat_account_title)
    TextView wechatAccountTitle;
    @BindView(R.id.zfb_remark)
    TextView zfbRemark;
    @BindView(R.id.zfb_remark_copy)
    ImageView zfbRemarkCopy;
    @BindView(R.id.zfb_zxing)
    TextView zfbZxing;
    @BindView(R.id.zfb_zxing_look)
    TextView zfbZxingLook;
    @BindView(R.id.zhifubao_rl)
    RelativeLayout zhifubaoRl;
    @BindView(R.id.wechat_zxing)
    TextView wechatZxing;
    @BindView(R.id.wechat_zxing_look)
    TextView wechatZxingLook;
    @BindView(R.id.wechat_remark_title)
    TextView wechatRemarkTitle;
    @BindView(R.id.wechat_remark)
    TextView wechatRemark;
    @BindView(R.id.wechat_remark_copy)
    ImageView wechatRemarkCopy;
    @BindView(R.id.wechat_rl)
    RelativeLayout wechatRl;
    @BindView(R.id.account_cancle)
    TextView accountCancle;
    @BindView(R.id.account_makesure)
    LinearLayout accountMakesure;
    @BindView(R.id.buy_ll)
    LinearLayout buyLl;
    @BindView(R.id.pay_notice_one)
    TextView payNoticeOne;
    @BindView(R.id.pay_notice_two)
    TextView payNoticeTwo;
    @BindView(R.id.account_contact)
    TextView accountContact;
    @BindView(R.id.sell_account_times)
    TextView sellAccountTimes;
    @BindView(R.id.sell_ll)
    LinearLayout sellLl;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.bottom_layout)
    LinearLayout bottom_layout;
    /**
     * Set from the intent extras "UUID", "CATEGORY" and "TYPE"; every request this screen makes
     * sends them back unchanged.
     */
    private String orderUuid;
    private String category;
    /**
     * Filled only by showOrderInfo, and sent as "trade_type" by each order action.
     */
    private String tradeType ;
    /**
     * Rebuilt on every load, in the same order as the recognised entries of the pay channel list;
     * showPayChannel looks up the selected tab's title here.
     */
    private ArrayList<CustomTabEntity> payChannelTabs;
    /**
     * Holds the running countdown so it can be cancelled before a reload replaces it and when the
     * activity is destroyed.
     */
    private AccountCountDownTimer countDownHandle;
    private String userCancelCount;
    private String type;
    /**
     * When true, the bottom layout is hidden, the status redirects are skipped, and no countdown
     * or notice is shown.
     */
    private boolean hideBottom = false;
    @Override
    protected int getLayoutId() {
        return R.layout.account_status_pay_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before loadOrderInfo, because the request parameters come from the fields this
        // sets.
        initIntentData();
        //设置订单详情
        loadOrderInfo();
        // Posted right after the load request is queued, without waiting for its response.
        EventBus.getDefault().post(new AccountOrdersEvent());

    }

    private void initIntentData() {
        orderUuid = getIntent().getStringExtra("UUID");
        category = getIntent().getStringExtra("CATEGORY");
        hideBottom = getIntent().getBooleanExtra("hideBottom",false);
        type = getIntent().getStringExtra("TYPE");
        // A pull-to-refresh repeats the whole load; the spinner is turned off in the callback's
        // onResultData.
        swipe.setOnRefreshListener(() -> loadOrderInfo());
        if (hideBottom) {
            bottom_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the query from uuid, category and type, and queues the request only when
     * RequestSigner.sign returns true for that map.
     */
    private void loadOrderInfo() {
        HashMap<String, String> param = new HashMap<>();
        param.put("uuid",orderUuid);
        param.put("category",category);
        param.put("type",type);
        if (RequestSigner.sign(param)){
            ApiClient.getService().getOrderInfo(param).enqueue(new BaseCallback<HttpResult<AcceptantOrderInfoBean>>() {
                @Override
                public void onSuccess(HttpResult<AcceptantOrderInfoBean> data) {
                    showOrderInfo(data.getData());
                }
                @Override
                public void onResultData(HttpResult<AcceptantOrderInfoBean> data) {
                    super.onResultData(data);
                    swipe.setRefreshing(false);
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    private void showOrderInfo(AcceptantOrderInfoBean data) {
        // The redirects come first and return early, so none of the views below are filled for an
        // order that is leaving this screen.
        if (!hideBottom){
            if (data.getOrder().isAppeal()) {
                //订单申诉中
                openAppealOrder();
                return;
            }
            // Status "2" hands off to openPaidOrder and status "4" to openClosedOrder; an order
            // under appeal is checked before both.
            if (data.getOrder().getOrderStatus().equals("2")) {
                openPaidOrder();
                return;
            }
            if ("4".equals(data.getOrder().getOrderStatus())) {
                openClosedOrder();
                return;
            }
        }
        //2.下方的支付方式
        List<AcceptantOrderInfoBean.PayChannelInfoWithOpenBean> payChannels = data.getPayChannelInfoWithOpen();
        // Only channel types "1", "2" and "3" add a tab, so an unrecognised type gets no tab while
        // its entry stays in payChannels.
        payChannelTabs = new ArrayList<>();
        for (int i = 0; i < payChannels.size(); i++) {
            String channelType = payChannels.get(i).getChannelType();
            if ("1".equals(channelType)) {
                payChannelTabs.add(new TabEntry(AppContextUtils.getStringRes(R.string.paymethod_layout1), 0, 0));
            } else if ("2".equals(channelType)) {
                payChannelTabs.add(new TabEntry(AppContextUtils.getStringRes(R.string.paymethod_layout2), 0, 0));
            } else if ("3".equals(channelType)) {
                payChannelTabs.add(new TabEntry(AppContextUtils.getStringRes(R.string.pay_wechat), 0, 0));
            }
        }
        //3.放置tab
        accountTablayoutTitles.setTabData(payChannelTabs);
        accountTablayoutTitles.setSelectedTextSize(16);
        // selectedTabIndex survives reloads, so a refresh keeps the tab the user last picked.
        accountTablayoutTitles.setCurrentTab(selectedTabIndex);
        accountTablayoutTitles.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The panel is switched before the index is stored, but both use the same
                // position, so the order has no effect here.
                showPayChannel(position);
                selectedTabIndex = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //4.显示基本信息
        tradeType = data.getOrder().getTradeType();
        // Kept as a string because confirmAndSubmitOrder takes it in that form when cancelling.
        userCancelCount = data.getUserCancelCount() + "";
        // The title comes from the deal-process step whose status equals the order status. When
        // that status is "1" and there is more than one step, the next step's name is used
        // instead. For example, with steps whose statuses are "1" and "2" and an order at "1", the
        // match is at i=0 and the title shows step 1's name.
        for (int i = 0; i < data.getDealPocess().size(); i++) {
            if (data.getDealPocess().get(i).getDealProcessStatus().equals(data.getOrder().getOrderStatus())) {
                if ("1".equals(data.getOrder().getOrderStatus()) && data.getDealPocess().size()>1) {
                    accountTitle.setText(""+data.getDealPocess().get(i+1).getDealProcessName());
                }else {
                    accountTitle.setText(""+data.getDealPocess().get(i).getDealProcessName());
                }
            }
        }
        accountMoney.setText(
                "¥" + data.getOrder().getTotalMoneyView()
        );
        accountPayAmount.setText(
                data.getOrder().getAmountView() + ""
        );
        // Formats the price as value, then the price unit over the amount unit, both upper-cased.
        // A price view of "6.5" with units "a" and "b" displays "6.5 A/B".
        accountPayPrice.setText(
                data.getOrder().getPriceView() + " "  +
                        data.getOrder().getPriceUnit().toUpperCase()  +
                        "/" + data.getOrder().getAmountUnit().toUpperCase()

        );
        //5显示不同的 二维码
        for (int i = 0; i < payChannels.size(); i++) {
            if ("1".equals(payChannels.get(i).getChannelType())) {
                if (ObjectUtils.isNotEmpty(payChannels.get(i))) {
                    final AcceptantOrderInfoBean.PayChannelInfoWithOpenBean info = payChannels.get(i);
                    bankInfo.setText(info.getBankName() + "");
                    bankName.setText(info.getBranchName() + "");
                    accountName.setText(info.getUserName() + "");
                    bankAccount.setText(info.getAccount() + "");
                    bankRemark.setText(data.getOrder().getRemark() + "");
                }

            }
            if ("2".equals(payChannels.get(i).getChannelType())) {
                if (ObjectUtils.isNotEmpty(payChannels.get(i))) {
                    final AcceptantOrderInfoBean.PayChannelInfoWithOpenBean info = payChannels.get(i);
                    accountZfbName.setText(info.getUserName() + "");
                    zfbAccount.setText(info.getAccount() + "");
                    zfbRemark.setText(data.getOrder().getRemark() + "");
                    // The icon and the text link both open this channel's QR image in a saveable
                    // dialog. The lambda captures this channel's info, and the listener is set
                    // again on every load.
                    zfbAccountLookIv.setOnClickListener(v -> DialogUtils.showMyImageDialog(ActivityStack.getInstance().getCurrentActivity(), MyImageDialog.Mode.SAVE, info.getQrcode()));
                    zfbZxingLook.setOnClickListener(v -> DialogUtils.showMyImageDialog(ActivityStack.getInstance().getCurrentActivity(), MyImageDialog.Mode.SAVE, info.getQrcode()));
                }

            }
            if ("3".equals(payChannels.get(i).getChannelType())) {
                if (ObjectUtils.isNotEmpty(payChannels.get(i))) {
                    final AcceptantOrderInfoBean.PayChannelInfoWithOpenBean info = payChannels.get(i);
                    accountWechatName.setText(info.getUserName() + "");
                    wechatAccount.setText(info.getAccount() + "");
                    wechatRemark.setText(data.getOrder().getRemark() + "");
                    wechatAccountLookIv.setOnClickListener(v -> DialogUtils.showMyImageDialog(ActivityStack.getInstance().getCurrentActivity(), MyImageDialog.Mode.SAVE, info.getQrcode()));
                    wechatZxingLook.setOnClickListener(v -> DialogUtils.showMyImageDialog(ActivityStack.getInstance().getCurrentActivity(), MyImageDialog.Mode.SAVE, info.getQrcode()));
                }
            }
        }
        // Runs after every group is filled, so the visible panel already has the current data.
        showPayChannel(selectedTabIndex);
        //6.倒计时
        if (hideBottom){
            // With hideBottom, a fixed title replaces the deal-process title set above.
            accountTitle.setText(AppContextUtils.getStringRes(R.string.StatusPayActivity3));
        }else {
            // Without this cancel, a reload would leave the old timer running beside the new one,
            // and both expiry callbacks would fire.
            if (ObjectUtils.isNotEmpty(countDownHandle)) { //重新加载时先停掉上一个倒计时
                countDownHandle.cancel();
            }
            String timeOut = data.getTimeOut();
            String createTime = data.getOrder().getCreateTime();
            // A "buy" order shows buyLl and counts down in accountTimes, and when the countdown
            // expires it calls releaseOrder. Any other trade type shows sellLl, counts down in
            // sellAccountTimes and only reloads the order on expiry.
            if ("buy".equals(data.getOrder().getTradeType())) {
                payNoticeOne.setText(Html.fromHtml(AppContextUtils.getStringRes(R.string.StatusPayActivity1)));
                buyLl.setVisibility(View.VISIBLE);
                sellLl.setVisibility(View.GONE);
                countDownHandle = AdvOrderHelper.createOrderCountdown(this, timeOut, createTime, accountTimes, () -> {
                    releaseOrder();
                });
            } else {
                payNoticeOne.setText("");
                sellLl.setVisibility(View.VISIBLE);
                buyLl.setVisibility(View.GONE);
                countDownHandle = AdvOrderHelper.createOrderCountdown(this, timeOut, createTime, sellAccountTimes, () -> {
                    loadOrderInfo();
                });
            }
            // Numbers the notices as HTML lines, so remarks "A" and "B" become "1.A<br/>2.B<br/>"
            // before Html.fromHtml renders them.
            String showString = "";
            for (int i = 0; i < data.getNotice().size(); i++) {
                showString += (i + 1) + "." + data.getNotice().get(i).getRemark() + "<br/>";
            }
            payNoticeTwo.setText(Html.fromHtml(showString));
        }

    }

    /**
     * Starts at 0, the first tab, and is changed only by the tab listener.
     */
    private int selectedTabIndex = 0;

    /**
     * Hides all three panels, then shows one by comparing the tab's title with the string
     * resources. Any title that matches neither of the first two shows the wechat panel. The index
     * must be a valid position in payChannelTabs.
     */
    private void showPayChannel(int index) {
        //隐藏其他的bank zfb wechat
        bankRl.setVisibility(View.GONE);
        zhifubaoRl.setVisibility(View.GONE);
        wechatRl.setVisibility(View.GONE);
        //把对应的支付方式显示
        if (AppContextUtils.getStringRes(R.string.paymethod_layout1).equals(payChannelTabs.get(index).getTabTitle())) {
            bankRl.setVisibility(View.VISIBLE);
        } else if (AppContextUtils.getStringRes(R.string.paymethod_layout2).equals(payChannelTabs.get(index).getTabTitle())) {
            zhifubaoRl.setVisibility(View.VISIBLE);
        } else {
            wechatRl.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The two look_iv ids also reach this method but fall through to default, because
     * showOrderInfo gives those views their own QR listeners. Each copy case copies the trimmed
     * text currently shown, so it copies whatever the last load rendered.
     */
    @OnClick({R.id.bank_account_copy, R.id.bank_remark_copy, R.id.wechat_account_copy, R.id.wechat_remark_copy, R.id.zfb_account_copy, R.id.zfb_remark_copy,R.id.account_cancle,R.id.account_makesure,R.id.account_contact,R.id.zfb_account_look_iv,R.id.wechat_account_look_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_cancle:
                cancelOrder();
                break;
            case R.id.account_makesure:
                // Receipt is confirmed only after the user accepts the confirmation dialog.
                DialogUtils.showMakesurePayDialog(this, view1 -> confirmReceipt());
                break;
            case R.id.account_contact:
                AdvOrderHelper.showContactHint(this);
                break;
            case R.id.bank_account_copy:
                AdvOrderHelper.copyToClipboard(getApplicationContext(), bankAccount.getText().toString().trim());
                break;
            case R.id.bank_remark_copy:
                AdvOrderHelper.copyToClipboard(getApplicationContext(), bankRemark.getText().toString().trim());
                break;
            case R.id.wechat_account_copy:
                AdvOrderHelper.copyToClipboard(getApplicationContext(), wechatAccount.getText().toString().trim());
                break;
            case R.id.wechat_remark_copy:
                AdvOrderHelper.copyToClipboard(getApplicationContext(), wechatRemark.getText().toString().trim());
                break;
            case R.id.zfb_account_copy:
                AdvOrderHelper.copyToClipboard(getApplicationContext(), zfbAccount.getText().toString().trim());
                break;
            case R.id.zfb_remark_copy:
                AdvOrderHelper.copyToClipboard(getApplicationContext(), zfbRemark.getText().toString().trim());
                break;
            default:
                break;
        }
    }

    //取消订单
    private void cancelOrder() {
        HashMap<String, String> param = new HashMap<>();
        param.put("order_uuid",orderUuid);
        param.put("category",category);
        param.put("trade_type",tradeType);
        param.put("type",type);
        AdvOrderHelper.confirmAndSubmitOrder(this,param,userCancelCount);

    }
    //发布订单
    private void releaseOrder(){
        HashMap<String, String> param = new HashMap<>();
        param.put("order_uuid",orderUuid);
        param.put("category",category);
        param.put("trade_type",tradeType);
        param.put("type",type);
        AdvOrderHelper.submitOrder(this, param);
    }
    //提醒放币
    private void sendPaymentReminder(){
        HashMap<String, String> param = new HashMap<>();
        param.put("order_uuid",orderUuid);
        param.put("category",category);
        param.put("trade_type",tradeType);
        param.put("type",type);
        AdvOrderHelper.remindOrder(this,param);

    }
    //确认收款
    private void confirmReceipt(){
        HashMap<String, String> param = new HashMap<>();
        param.put("uuid",orderUuid);
        param.put("category",category);
        param.put("trade_type",tradeType);
        param.put("type",type);
        AdvOrderHelper.completeOrderAndFinish(this,param);
    }

    //订单进入已付款待放币状态
    private void openPaidOrder() {
        ActivityNavigator.openStatusPass(this, orderUuid, category,type);
        finish();
    }
    //订单进入订单完结状态
    private void openClosedOrder() {
        ActivityNavigator.openStatusFinish(this, orderUuid,category,type);
        finish();
    }
    //跳到申诉界面去
    private void openAppealOrder(){
        ActivityNavigator.openStatusFinish(this, orderUuid,category,type);
        finish();
    }

    /**
     * Stops the countdown so its expiry callback cannot run releaseOrder or loadOrderInfo after
     * the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ObjectUtils.isNotEmpty(countDownHandle)) {
            countDownHandle.cancel();
        }
    }

}
