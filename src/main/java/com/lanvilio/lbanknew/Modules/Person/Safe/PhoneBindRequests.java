/*
 * Sends the requests that bind an email, bind a phone number or replace a bound phone number. Each
 * method signs its parameter map first and sends nothing if signing fails. On success, each
 * refreshes the user's basic info and shows a success toast. The two phone methods share one
 * callback, which also runs the caller's action last.
 */
package com.lanvilio.lbanknew.Modules.Person.Safe;

import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.HashMap;

/** 绑定邮箱、绑定或换绑手机号的请求；成功后刷新用户基本信息 */
public class PhoneBindRequests {

    public static void bindEmail(HashMap<String, String> map) {
        // A false result from signing skips the request without any message to the user.
        if (RequestSigner.sign(map)) {
            ApiClient.getService().bindEmail(map).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> result) {
                    // The refresh comes before the toast. This callback takes no caller action,
                    // unlike the phone methods.
                    LoginManager.getInstance().fetchUserBasicInfo();
                    ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.SafeBindEmailActivity3));
                }
            });
        }
    }

    /**
     * onSuccess must not be null, because the shared callback runs it with no check.
     */
    public static void bindPhone(HashMap<String, String> map, Runnable onSuccess) {
        if (RequestSigner.sign(map)) {
            ApiClient.getService().bindMobile(map).enqueue(phoneBound(onSuccess));
        }
    }

    /** 换绑手机号 */
    public static void updatePhone(HashMap<String, String> map, Runnable onSuccess) {
        if (RequestSigner.sign(map)) {
            ApiClient.getService().updateMobile(map).enqueue(phoneBound(onSuccess));
        }
    }

    /**
     * Shared by bindPhone and updatePhone: refresh basic info, show the phone-bound toast, then
     * run the caller's action from inside this onSuccess override.
     */
    private static BaseCallback<HttpResult<BaseBean>> phoneBound(Runnable onSuccess) {
        return new BaseCallback<HttpResult<BaseBean>>() {
            @Override
            public void onSuccess(HttpResult<BaseBean> result) {
                LoginManager.getInstance().fetchUserBasicInfo();
                ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.SafeBindPhoneActivity2));
                onSuccess.run();
            }
        };
    }
}
