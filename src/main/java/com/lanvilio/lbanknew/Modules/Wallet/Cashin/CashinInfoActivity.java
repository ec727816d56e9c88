/*
 * Shows one deposit record handed over in the intent, without any network request. Each line is a
 * string-resource label followed by the record's raw field. The amount is the exception: it is
 * normalized and formatted through DecimalMath, prefixed with a plus sign and followed by the
 * coin's display name.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashin;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.toolbar.ToolbarHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Wallet.Data.DepositHistoryBean;
import com.lanvilio.lbanknew.R;
import com.yzj.mycommonlib.Common.math.DecimalMath;

/**
 * 充值记录详情：数量、地址、时间、类型、交易哈希（来自列表，不请求网络）
 */
public class CashinInfoActivity extends BaseActivity {
    @BindView(R.id.cashin_info_amount)
    TextView cashinInfoAmount;
    @BindView(R.id.cashin_info_address)
    TextView cashinInfoAddress;
    @BindView(R.id.cashin_info_time)
    TextView cashinInfoTime;
    @BindView(R.id.cashin_info_type)
    TextView cashinInfoType;
    @BindView(R.id.cashin_info_hash)
    TextView cashinInfoHash;

    @Override
    protected int getLayoutId() {
        return R.layout.cashin_info_layout;
    }

    /**
     * The toolbar title is a fixed resource string, set when the base class reports the toolbar
     * ready.
     */
    @Override
    protected void onToolbarReady(ToolbarHelper toolbarHelper) {
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.RechargeHistory));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must pass the record under "BEANINFO"; every line below reads from it.
        DepositHistoryBean.ListBean.ResultListBean deposit = (DepositHistoryBean.ListBean.ResultListBean) getIntent().getSerializableExtra("BEANINFO");
        cashinInfoAmount.setText("+" + DecimalMath.of(deposit.getRealAmt()).normalize().format() + " " + deposit.getDisplay());
        cashinInfoAddress.setText(AppContextUtils.getStringRes(R.string.CashoutMakesureDialog1) + deposit.getAccount());
        // String concatenation means a null field is shown as the text "null" rather than left
        // blank.
        cashinInfoTime.setText(AppContextUtils.getStringRes(R.string.CashinInfoActivity1) + deposit.getCreateTime());
        cashinInfoType.setText(AppContextUtils.getStringRes(R.string.CashinInfoActivity2) + deposit.getDepositType());
        cashinInfoHash.setText(AppContextUtils.getStringRes(R.string.CashinInfoActivity3) + deposit.getTxHash());
    }
}
