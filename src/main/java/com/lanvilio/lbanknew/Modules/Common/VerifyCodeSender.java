/*
 * Sends a verification-code request through ApiClient and, when it succeeds, starts a 60-second
 * countdown shown in the given TextView. Each method picks one endpoint, enqueues the call
 * asynchronously and returns at once. The countdown starts only from onSuccess, so when that
 * callback does not run, no timer is created. A new BindCodeCountDownTimer is made for each
 * success and no reference to it is kept, so repeated calls can run several timers on the same
 * TextView.
 */
package com.lanvilio.lbanknew.Modules.Common;

import android.widget.TextView;

import com.lanvilio.lbanknew.Common.timer.BindCodeCountDownTimer;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import java.util.HashMap;

/**
 * 验证码发送工具类
 * 功能：调用接口发送验证码，成功后启动倒计时
 */
public class VerifyCodeSender {

    /**
     * 发送验证码并启动倒计时
     * @param param 请求参数
     * @param timer 显示倒计时的TextView
     */
    public static void sendAccountEmailCode(HashMap<String, String> param, TextView timer) {
        // Uses the sendEmail endpoint; param is sent as given, so any fields the server needs must
        // already be in the map.
        ApiClient.getService().sendEmail(param)
            .enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> bean) {
                    // 启动60秒倒计时
                    BindCodeCountDownTimer countDown =
                        new BindCodeCountDownTimer(60000, 1000, timer);
                    countDown.start();
                }
            });
    }

    /**
     * 发送验证码并启动倒计时
     * @param param 请求参数
     * @param timer 显示倒计时的TextView
     */
    public static void sendEmailCode(HashMap<String, String> param, TextView timer) {
        // Same flow as above, but through the sendEmailVerifyCode endpoint.
        ApiClient.getService().sendEmailVerifyCode(param)
            .enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> bean) {
                    BindCodeCountDownTimer countDown =
                        new BindCodeCountDownTimer(60000, 1000, timer);
                    countDown.start();
                }
            });
    }

    /**
     * 发送验证码并启动倒计时
     * @param param 请求参数
     * @param timer 显示倒计时的TextView
     */
    public static void sendAccountSmsCode(HashMap<String, String> param, TextView timer) {
        // Same flow through the sendMobile endpoint, for a code sent by SMS.
        ApiClient.getService().sendMobile(param)
            .enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> bean) {
                    BindCodeCountDownTimer countDown =
                        new BindCodeCountDownTimer(60000, 1000, timer);
                    countDown.start();
                }
            });
    }

    /**
     * 发送验证码并启动倒计时
     * @param param 请求参数
     * @param timer 显示倒计时的TextView
     */
    public static void sendPhoneCode(HashMap<String, String> param, TextView timer) {
        // Same flow through the sendMobileVerifyCode endpoint.
        ApiClient.getService().sendMobileVerifyCode(param)
            .enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> bean) {
                    BindCodeCountDownTimer countDown =
                        new BindCodeCountDownTimer(60000, 1000, timer);
                    countDown.start();
                }
            });
    }

    /**
     * 未登录时（登录验证、找回密码）向账户的邮箱或手机发送验证码并启动倒计时
     * @param email true 发邮件，false 发短信
     */
    public static void sendAccountCode(boolean email, HashMap<String, String> param, TextView timer) {
        // When email is true the call goes to requestEmailCode, whose callback is typed LoginData
        // rather than HttpResult; when it is false the call goes to sendMobileCode. Both paths
        // start the same 60-second timer on success.
        if (email) {
            ApiClient.getService().requestEmailCode(param)
                .enqueue(new BaseCallback<LoginData>() {
                    @Override
                    public void onSuccess(LoginData bean) {
                        new BindCodeCountDownTimer(60000, 1000, timer).start();
                    }
                });
        } else {
            ApiClient.getService().sendMobileCode(param)
                .enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                    @Override
                    public void onSuccess(HttpResult<BaseBean> bean) {
                        new BindCodeCountDownTimer(60000, 1000, timer).start();
                    }
                });
        }
    }
}
