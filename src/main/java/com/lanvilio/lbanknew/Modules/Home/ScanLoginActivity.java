/*
 * Confirms or rejects a QR-code login. Either button sends the loginMsg intent extra as lgToken in
 * a signed request: confirm calls authorizeQrCodeLogin and cancel calls cancelQrCodeLogin. Both
 * requests share one callback, which shows a toast based on the returned status and then finishes
 * the activity.
 */
package com.lanvilio.lbanknew.Modules.Home;

import android.view.View;

import butterknife.OnClick;

import com.lanvilio.lbanknew.Base.BaseActivity;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Scan.Data.StatusData;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

/**
 * 扫码登录：确认后以当前账户登录扫码的网页（loginMsg 为二维码中的令牌），或取消
 */
public class ScanLoginActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.scan_login_layout;
    }

    @OnClick({R.id.scan_login_confirm, R.id.scan_login_cancel})
    public void onViewClicked(View view) {
        // confirm is fixed for each click, so the shared callback knows which request it is
        // answering.
        boolean confirm = view.getId() == R.id.scan_login_confirm;
        HashMap<String, String> params = new HashMap<>();
        params.put("lgToken", getIntent().getStringExtra("loginMsg"));
        // When signing fails, no request is sent and the screen stays open.
        if (!RequestSigner.sign(params)) {
            return;
        }
        BaseCallback<HttpResult<StatusData>> callback = new BaseCallback<HttpResult<StatusData>>() {
            @Override
            public void onSuccess(HttpResult<StatusData> result) {
                // A status other than 1 shows the expired-code toast for either button. Status 1
                // shows a success toast only after confirm, and after cancel the activity closes
                // with no toast.
                if (result.getData().getStatus() != 1) {
                    ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.rqcode_has_expired));
                } else if (confirm) {
                    ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.ScanLoginActivity3));
                }
                // The activity closes after any successful response, whatever the status.
                finish();
            }
        };
        if (confirm) {
            ApiClient.getService().authorizeQrCodeLogin(params).enqueue(callback);
        } else {
            ApiClient.getService().cancelQrCodeLogin(params).enqueue(callback);
        }
    }
}
