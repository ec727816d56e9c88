/*
 * Shows the deposit details for one coin passed in the intent, with a title that names the coin.
 * Two signed requests are then sent with the same parameter map. One fills the address, the memo
 * row and a QR code of the address, and the other fills the notice text. Both copy buttons go
 * through one click handler, which picks the text to copy by view id.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.C2C.helper.AdvOrderHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.http.CoinSymbol;
import com.lanvilio.lbanknew.Modules.Wallet.Data.CashInNoticeBean;
import com.lanvilio.lbanknew.Modules.Wallet.Data.DepositBean;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

/**
 * 充值：币种的充值地址（及 memo）、地址二维码、充值提示，可复制地址与 memo
 */
public class CashinActivity extends BaseActivity {
    @BindView(R.id.cashin_qrcode)
    ImageView cashinQrcode;
    @BindView(R.id.cashin_address)
    TextView cashinAddress;
    @BindView(R.id.cashin_memo_ll)
    LinearLayout cashinMemoLl;
    @BindView(R.id.cashin_memo)
    TextView cashinMemo;
    @BindView(R.id.cashin_notice)
    TextView cashinNotice;

    @Override
    protected int getLayoutId() {
        return R.layout.cashin_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must pass a CoinSymbol under "COINNAME"; both the title and the request
        // parameters read from it.
        CoinSymbol coin = (CoinSymbol) getIntent().getSerializableExtra("COINNAME");
        toolbarHelper.setTitle(AppContextUtils.getStringRes(R.string.trade_account_layout2) + " " + coin.getDisplaySymbol());
        HashMap<String, String> params = new HashMap<>();
        params.put("assetCode", coin.getLowerSymbol());
        // If signing fails, neither request is sent and the page shows only its title.
        if (!RequestSigner.sign(params)) {
            return;
        }
        ApiClient.getService().getDepositAddress(params).enqueue(new BaseCallback<HttpResult<DepositBean>>() {
            @Override
            public void onSuccess(HttpResult<DepositBean> result) {
                DepositBean deposit = result.getData();
                cashinAddress.setText(deposit.getWalletInfo());
                cashinMemo.setText(deposit.getMemo());
                // The memo text is always set first, then its row is hidden when the memo is null
                // or empty.
                cashinMemoLl.setVisibility(ObjectUtils.isEmpty(deposit.getMemo()) ? View.GONE : View.VISIBLE);
                try {
                    // The QR bitmap is square, with both sides taken in pixels from the y340
                    // dimension resource.
                    int size = AppContextUtils.getDimensionPx(R.dimen.y340);
                    cashinQrcode.setImageBitmap(new BarcodeEncoder().encodeBitmap(deposit.getWalletInfo(), BarcodeFormat.QR_CODE, size, size));
                } catch (WriterException e) {
                    // An encoding failure is only logged; the QR image stays empty while the
                    // address text is still shown.
                    ToastHelper.logError(e.getMessage());
                }
            }
        });
        ApiClient.getService().getDepositNotice(params).enqueue(new BaseCallback<HttpResult<CashInNoticeBean>>() {
            @Override
            public void onSuccess(HttpResult<CashInNoticeBean> result) {
                cashinNotice.setText(result.getData().getNotice());
            }
        });
    }

    @OnClick({R.id.cashin_copy_address, R.id.cashin_copy_memo})
    public void onViewClicked(View view) {
        // Any view other than the address copy button is treated as the memo button, so a new
        // button routed here would copy the memo.
        CharSequence text = view.getId() == R.id.cashin_copy_address ? cashinAddress.getText() : cashinMemo.getText();
        AdvOrderHelper.copyToClipboard(this, text.toString());
    }
}
