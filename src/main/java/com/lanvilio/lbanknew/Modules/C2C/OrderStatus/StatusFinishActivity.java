/*
 * Shows one trade order using the uuid, category and type taken from the launching intent. It
 * fetches the order with a signed getOrderInfo request, which pull-to-refresh repeats. A reply for
 * a non-appealed order in status "1" or "2" hands off to the matching status screen and closes
 * this one. Any other reply fills in the order details, the process title, the numbered notices
 * and the appeal state, and decides which action buttons to show. onViewClicked dispatches the
 * copy, call, contact, navigation and close actions.
 */
package com.lanvilio.lbanknew.Modules.C2C.OrderStatus;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.permission.CallPermission;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantOrderInfoBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AccountOrdersEvent;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class StatusFinishActivity extends BaseActivity {
    /**
     * Read from the intent extras "UUID", "CATEGORY" and "TYPE"; used both for the order request
     * and for the screens opened from here.
     */
    private String uuid;
    private String category, orderType;
    @BindView(R.id.account_finish_amount) TextView accountFinishAmount;
    @BindView(R.id.finish_price) TextView finishPrice;
    @BindView(R.id.finish_amount) TextView finishAmount;
    @BindView(R.id.finish_name) TextView finishName;
    @BindView(R.id.finish_trade_time) TextView finishTradeTime;
    @BindView(R.id.finish_trade_code) TextView finishTradeCode;
    @BindView(R.id.finish_remark) TextView finishRemark;
    @BindView(R.id.status_title) TextView statusTitle;
    @BindView(R.id.finish_account_copy) ImageView finishAccountCopy;
    @BindView(R.id.finish_remark_copy) ImageView finishRemarkCopy;
    @BindView(R.id.account_name_title) TextView accountNameTitle;
    @BindView(R.id.finish_appeal_code_ll) RelativeLayout finishAppealCode_ll;
    @BindView(R.id.finish_appealcode_copy) ImageView finishAppealcodeCopy;
    @BindView(R.id.appeal_code) TextView appealCode;
    @BindView(R.id.cancle_appeal) Button cancleAppeal;
    @BindView(R.id.notice) LinearLayout notice;
    @BindView(R.id.notice_content) TextView noticeContent;
    @BindView(R.id.makesure) Button makesure;
    @BindView(R.id.swipe) SwipeRefreshLayout swipe;
    @BindView(R.id.phone_number_textview) TextView phone_number_textview;

    @Override
    protected int getLayoutId() {
        return R.layout.account_status_finish_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run first because loadOrder builds its parameters from the fields it
        // fills; in the other order the request would go out with unset values.
        initViews();
        loadOrder();
    }

    private void initViews() {
        uuid = getIntent().getStringExtra("UUID");
        category = getIntent().getStringExtra("CATEGORY");
        orderType = getIntent().getStringExtra("TYPE");
        swipe.setOnRefreshListener(this::loadOrder);
    }

    private void loadOrder() {
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("uuid", uuid);
        paramsMap.put("category", category);
        paramsMap.put("type", orderType);
        // When signing fails, no request is sent.
        if (RequestSigner.sign(paramsMap)) {
            ApiClient.getService().getOrderInfo(paramsMap).enqueue(new BaseCallback<HttpResult<AcceptantOrderInfoBean>>() {
                @Override
                public void onSuccess(HttpResult<AcceptantOrderInfoBean> data) {
                    showOrder(data.getData());
                }

                @Override
                public void onResultData(HttpResult<AcceptantOrderInfoBean> data) {
                    super.onResultData(data);
                    swipe.setRefreshing(false);
                }
            });
        }
    }

    private void showOrder(AcceptantOrderInfoBean data) {
        AcceptantOrderInfoBean.OrderBean orderBean = data.getOrder();
        // A non-appealed order in status "1" belongs to the confirmation screen. This one opens
        // that screen, finishes itself and returns before any view is filled.
        if (!orderBean.isAppeal() && "1".equals(orderBean.getOrderStatus())) {
            ActivityNavigator.openStatusFinishMakeSure(this, orderBean.getUuid(), orderBean.getCategory(),
                    orderBean.getTradeType(), orderBean.getSource());
            finish();
            return;
        }
        // Likewise, status "2" without an appeal hands off to the pass screen.
        if (!orderBean.isAppeal() && "2".equals(orderBean.getOrderStatus())) {
            ActivityNavigator.openStatusPass(this, orderBean.getUuid(), orderBean.getCategory(), orderBean.getSource());
            finish();
            return;
        }

        // Sets the title to the name of the first process step whose status equals the order's
        // status, then stops the loop. Each non-matching step before it writes the fallback
        // string. So with no match, or with the order in appeal, the fallback stays, and an empty
        // list leaves the title untouched. Example: steps "1","2","3" and order status "3" give
        // the fallback twice, then step 3's name.
        for (int i = 0; i < data.getDealPocess().size(); i++) {
            if (!data.getOrder()
                    .isAppeal() && data.getDealPocess()
                    .get(i)
                    .getDealProcessStatus()
                    .equals(data.getOrder().getOrderStatus())) {
                statusTitle.setText( "" + data.getDealPocess().get(i).getDealProcessName());
                break;
            }else{
                statusTitle.setText( AppContextUtils.getStringRes(R.string.AdvListActivity3));
            }
        }
        accountFinishAmount.setText("¥ " + data.getOrder().getTotalMoneyView());
        finishAmount.setText("" + data.getOrder().getAmountView());
        // Both units are upper-cased. For example, price 7.00 with units "cny" and "xyz" reads
        // "7.00 CNY/XYZ".
        finishPrice.setText(data.getOrder().getPriceView()
                + " "
                + data.getOrder().getPriceUnit().toUpperCase()
                + "/"
                + data.getOrder().getAmountUnit().toUpperCase());
        // Concatenating with "" renders a null value as the text "null".
        finishName.setText("" + data.getOrder().getOpponentName());
        finishTradeTime.setText("" + data.getOrder().getCreateTime());
        finishTradeCode.setText("" + data.getOrder().getOrderNum());
        finishRemark.setText("" + data.getOrder().getRemark());
        // The counterparty label depends on whether the order's trade type is "buy".
        accountNameTitle.setText("buy".equals(data.getOrder().getTradeType())?AppContextUtils.getStringRes(R.string.account_orders_item3):AppContextUtils.getStringRes(R.string.account_orders_item6));
        phone_number_textview.setText(orderBean.getOpponentMobile());
        String noticeText = "";
        // Remarks are numbered and joined with <br/> before HTML parsing, so "A" and "B" become
        // "1.A<br/>2.B<br/>". Any markup inside a remark is also interpreted.
        if (ObjectUtils.isNotEmpty(data.getNotice()) && data.getNotice().size() > 0) {
            for (int i = 0; i < data.getNotice().size(); i++) {
                noticeText += (i + 1) + "." + data.getNotice().get(i).getRemark() + "<br/>";
            }
            notice.setVisibility(View.VISIBLE);
            noticeContent.setText(Html.fromHtml(noticeText));
        } else {
            notice.setVisibility(View.GONE);
        }

        // The confirm button appears only for status "3" with no appeal.
        if ("3".equals(data.getOrder().getOrderStatus()) && !data.getOrder().isAppeal()) {
            makesure.setVisibility(View.VISIBLE);
        } else {
            makesure.setVisibility(View.GONE);
        }

        if (data.getOrder().isAppeal()) {
            finishAppealCode_ll.setVisibility(View.VISIBLE);
            appealCode.setText(data.getOrder().getAppealId());
        } else {
            finishAppealCode_ll.setVisibility(View.GONE);
        }

        // Cancel-appeal appears only while the order is in appeal, the appeal came from the
        // order's own user, and fewer than 3 appeals exist. A count of 2 shows the button and 3
        // hides it.
        if (data.getOrder().isAppeal() && data.getOrder().getUserUuid().equals(data.getAppealFrom()) &&
                data.getAppealCount() < 3) {
            cancleAppeal.setVisibility(View.VISIBLE);
        } else {
            cancleAppeal.setVisibility(View.GONE);
        }
    }

    @OnClick({
            R.id.phone_number_textview, R.id.account_contact, R.id.finish_account_copy, R.id.finish_remark_copy,
            R.id.makesure, R.id.pay_method_text, R.id.cancle_appeal, R.id.finish_appealcode_copy
    })
    public void onViewClicked(View view) {
        // One handler serves every id listed in @OnClick, chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.account_contact:
                AdvOrderHelper.showContactHint(this);
                break;
            case R.id.finish_account_copy:
                AdvOrderHelper.copyToClipboard(this, finishTradeCode.getText().toString().trim());
                break;
            case R.id.finish_remark_copy:
                AdvOrderHelper.copyToClipboard(this, finishRemark.getText().toString().trim());
                break;
            case R.id.phone_number_textview:
                // The call dialog appears only when a number is shown; confirming passes the
                // trimmed number to CallPermission.callPhone.
                if(!ObjectUtils.isEmpty(phone_number_textview.getText().toString().trim())) {
                    new AlertDialog.Builder(this).setMessage(phone_number_textview.getText().toString().trim())
                            .setPositiveButton(AppContextUtils.getStringRes(R.string.dialog_sure),
                                    (dialog, which) -> CallPermission.callPhone(this,
                                            phone_number_textview.getText().toString().trim()))
                            .create()
                            .show();
                }
                break;
            case R.id.pay_method_text:
                // Passes on the values from the launching intent, not the ones in the fetched
                // order.
                ActivityNavigator.openStatusPay(this, uuid, category, orderType);
                break;
            case R.id.cancle_appeal:
                ActivityNavigator.openCancelAppeal(this, uuid, category, orderType);
                break;
            case R.id.finish_appealcode_copy:
                AdvOrderHelper.copyToClipboard(this, appealCode.getText().toString().trim());
                break;
            case R.id.makesure:
                // The activity finishes, then posts an AccountOrdersEvent on the default EventBus
                // for any subscriber.
                finish();
                EventBus.getDefault()
                        .post(new AccountOrdersEvent());
                break;
        }
    }
}
