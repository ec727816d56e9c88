/*
 * Shows invite income statistics. onCreate sends a signed getIncomeStatistics request with no
 * other parameters, and on success fills six TextViews: the invite count, the verified and
 * unverified counts, the invite reward, the trading rebate and the total. Each text comes from a
 * string resource used as a format pattern with one value.
 */
package com.lanvilio.lbanknew.Modules.Invite;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Invite.Data.IncomeSatisticsBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

/**
 * 邀请收益统计：邀请人数（已实名、未实名）与邀请奖励、交易返佣、合计
 */
public class InviteIncomeActivity extends BaseActivity {
    @BindView(R.id.income_invite_cnt)
    TextView incomeInviteCnt;
    @BindView(R.id.income_kyc_cnt)
    TextView incomeKycCnt;
    @BindView(R.id.income_nokyc_cnt)
    TextView incomeNokycCnt;
    @BindView(R.id.income_invite_amt)
    TextView incomeInviteAmt;
    @BindView(R.id.income_rebate_amt)
    TextView incomeRebateAmt;
    @BindView(R.id.income_total_amt)
    TextView incomeTotalAmt;

    @Override
    protected int getLayoutId() {
        return R.layout.invite_income_layout;
    }

    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.InviteMainActivity2));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HashMap<String, String> params = new HashMap<>();
        // When signing fails, the request is skipped and the six views keep the text they have in
        // the layout.
        if (!RequestSigner.sign(params)) {
            return;
        }
        ApiClient.getService().getIncomeStatistics(params).enqueue(new BaseCallback<HttpResult<IncomeSatisticsBean>>() {
            @Override
            public void onSuccess(HttpResult<IncomeSatisticsBean> result) {
                // The figures sit one level below the response data, in getData().getResult().
                IncomeSatisticsBean.ResultBean income = result.getData().getResult();
                // Each pattern is formatted in the default locale, so its placeholder must fit the
                // type returned by the matching getter, or String.format throws an
                // IllegalFormatException.
                incomeInviteCnt.setText(String.format(AppContextUtils.getStringRes(R.string.InviteIncomeActivity1), income.getInviteCnt()));
                incomeKycCnt.setText(String.format(AppContextUtils.getStringRes(R.string.InviteIncomeActivity2), income.getKycCnt()));
                incomeNokycCnt.setText(String.format(AppContextUtils.getStringRes(R.string.InviteIncomeActivity3), income.getNoKycCnt()));
                incomeInviteAmt.setText(String.format(AppContextUtils.getStringRes(R.string.InviteIncomeActivity4), income.getInviteAmt()));
                incomeRebateAmt.setText(String.format(AppContextUtils.getStringRes(R.string.InviteIncomeActivity5), income.getRebateAmt()));
                incomeTotalAmt.setText(String.format(AppContextUtils.getStringRes(R.string.InviteIncomeActivity6), income.getTotalAmt()));
            }
        });
    }
}
