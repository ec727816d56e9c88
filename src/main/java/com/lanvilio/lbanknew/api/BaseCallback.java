/*
 * Base Retrofit callback that turns each HTTP reply into either onSuccess or onFailure and applies
 * app-wide side effects for errors. onResponse dismisses the loading dialog, reads error_code from
 * HttpResult or BaseBean bodies, and sends nonzero codes through handleApiError, which logs, may
 * show a message and then calls onFailure. Session-expiry codes either clear the login or raise an
 * add-account prompt. Connection failures increment a static counter, shared by every callback,
 * that can trigger a host switch. Subclasses implement onSuccess and may override onResultData.
 */
package com.lanvilio.lbanknew.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.CustomView.Loading.LoadingDialog;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.debug.DebugSwitch;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Person.SwitchAccount.AddAccountPromptEvent;
import com.lanvilio.lbanknew.Modules.Person.SwitchAccount.SwitchAccountActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.network.host.HostSwitcher;
import com.lanvilio.lbanknew.api.loading.NoLoadingUrlChecker;
import com.tencent.bugly.crashreport.CrashReport;
import com.yzj.mycommonlib.Common.util.RegexUtils;

import org.greenrobot.eventbus.EventBus;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class BaseCallback<T> implements Callback<T> {
    /**
     * Called when a wrapped or BaseBean body has error_code 0, or for any non-empty body of
     * another type. An exception thrown here is caught in onResponse and passed to onFailure.
     */
    public abstract void onSuccess(T bean);

    public static final int EMPTY_DATA_CODE = -123;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            // The dialog is dismissed here only for URLs the checker reports as showing loading;
            // onFailure dismisses it without any check.
            if (NoLoadingUrlChecker.showsLoading(response.raw().request().url().toString())){
                LoadingDialog.dismiss();
            }

            /**HTTP 请求成功时，再按服务器定义的 error_code 判断业务结果**/
            if (response.isSuccessful()) {
                int error_code;
                // An empty body on a 2xx reply becomes an ApiException carrying only the HTTP
                // status, for example "200".
                if (ObjectUtils.isEmpty(response.body())) {
                    handleApiError(call, new ApiException(response.code() + ""), response);
                    return;
                } else {
                    if (response.body() instanceof HttpResult) {
                        error_code = ((HttpResult) (response.body())).getError_code();
                    } else if (response.body() instanceof BaseBean) {
                        error_code = ((BaseBean) (response.body())).getError_code();
                    } else {
                        onSuccess(response.body());
                        return;
                    }
                }
                if (error_code == 0) {
                    onSuccess(response.body());
                    return;
                }
                // Known codes, meaning those present in the global error map, get session handling
                // and error_data saving. Unknown codes are only logged before reaching the same
                // error path.
                if (ObjectUtils.isNotEmpty(AppContextUtils.getGlobalData().getErrorMap()) && AppContextUtils.getGlobalData().getErrorMap().
                        containsKey(String.valueOf(error_code))) {
                    // 登录状态失效
                    if (error_code == 10005 ||
                            error_code == 10007) {
                        // With SwitchAccountActivity on the stack, the user is not logged out.
                        // Instead an add-account event is posted and the error is reported with
                        // code -11111, skipping the error_data step below.
                        if (ObjectUtils.isNotEmpty(ActivityStack.getInstance().getCurrentActivity()) && ActivityStack.getInstance().contains(SwitchAccountActivity.class)) {
                            //弹出添加账户弹窗
                            EventBus.getDefault().post(new AddAccountPromptEvent());
                            //继续把错误返回出去
                            handleApiError(call, new ApiException(response.code() + "", -11111,
                                    response.raw().request().url().toString()), response);
                            return;
                        } else {
                            //退出登录处理 & 跳转登录页
                            LoginManager.getInstance().clearLoginData();
                            // Login data has already been cleared; only opening the login screen
                            // needs a current activity.
                            if (ObjectUtils.isNotEmpty(ActivityStack.getInstance().getCurrentActivity()))
                                ActivityNavigator.openLogin(ActivityStack.getInstance().getCurrentActivity());
                        }
                    }
                    // error_data is saved only when the wrapped data is a BaseBean; any other data
                    // type leaves ItemsHolder unchanged.
                    if (response.body() instanceof HttpResult) {
                        //保存服务端返回的 error_data
                        if (((HttpResult) response.body()).getData() instanceof BaseBean)
                            ItemsHolder.INSTANCE.setItems(((BaseBean) ((HttpResult) response.body()).getData()).getError_data());
                    }
                    //回调
                    handleApiError(call, new ApiException(response.code() + "", error_code,
                            response.raw().request().url().toString()), response);
                } else {
                    ToastHelper.logError("result.getError_code() = " + error_code);
                    //回调
                    handleApiError(call, new ApiException(response.code() + "", error_code,
                            response.raw().request().url().toString()), response);
                }
            } else {
                // For a non-2xx reply, the error body text becomes the exception message with code
                // -11111. If there is no error body, only the finally step runs.
                if (response.errorBody() != null) {
                    handleApiError(call, new ApiException(response.errorBody().string(), -11111,
                            response.raw().request().url().toString()), response);
                }
            }
        } catch (Exception error) {
            // Any exception from the steps above, including one thrown by onSuccess, ends in
            // onFailure.
            error.printStackTrace();
            onFailure(call, error);
        } finally {
            // Runs after every path. For non-2xx replies, Retrofit's body() is null, so overrides
            // must accept null.
            onResultData(response.body());
        }
    }

    private void handleApiError(Call<T> call, ApiException error, Response<T> response) {
        ToastHelper.logError("error api : " + response.raw().request().url().toString());
        // Only errors whose shouldShow() is true are displayed, and code 10000 is also sent to
        // Bugly. onFailure runs in every case.
        if (error.shouldShow()) {
            if (error.getCode() == 10000) {
                CrashReport.postCatchedException(error);
            }
            showErrorMessage(call, error);
        }
        onFailure(call, error);
        error.printStackTrace();
    }

    public void onResultData(T bean) {
    }

    /**
     * Static, so timeouts and connection failures from every callback instance add up. It is reset
     * only when it reaches MAX_TIMEOUT_COUNT.
     */
    private static int timeoutCount = 0;
    private final static int MAX_TIMEOUT_COUNT = 10;

    @Override
    public void onFailure(Call<T> call, Throwable error) {
        LoadingDialog.dismiss();
        error.printStackTrace();

        if (error instanceof SocketTimeoutException) {
            if (DebugSwitch.isDebugEnabled()) {
                ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.ICallback2));
            } else {
                ToastHelper.logError(AppContextUtils.getStringRes(R.string.ICallback2));
            }
            timeoutCount++;
        } else if (error instanceof ConnectException) {
            ToastHelper.showSuccessToast(AppContextUtils.getStringRes(R.string.ICallback3));
            timeoutCount++;
        }

        // 连续失败次数达到上限后切换主机
        if (MAX_TIMEOUT_COUNT <= timeoutCount) {
            // On the tenth counted failure the count returns to 0. The host is switched only if
            // HostSwitcher reports it is on fallback.
            timeoutCount = 0;
            if (HostSwitcher.isOnFallback()) {
                HostSwitcher.switchToNextHost();
            }
        }
        // Within this class, an ApiException reaches onFailure only from handleApiError, and
        // onResponse's finally block already delivers the body in that case. So only transport
        // errors pass null here.
        if (!(error instanceof ApiException)) {
            onResultData(null);
        }
    }

    public void showErrorMessage(Call<T> call, Throwable t) {
        if (!(t instanceof ApiException)) {
            return;
        }
        ApiException ex = (ApiException) t;
        // 登录、注册相关接口使用弹窗提示
        String[] urls = {
                ".*v1/login_verify_type.do",
                ".*v1/login.do",
                ".*v1/register.do",
                ".*v1/sendEmailCode.do"
        };
        // The patterns match the login, login_verify_type, register and sendEmailCode requests.
        // These get a modal alert, while every other API error gets a toast; both show text looked
        // up by error code.
        boolean isLoginRegister = RegexUtils.matchesAny(call.request().url().toString(), urls);
        if (isLoginRegister) {
            ToastHelper.showFailAlert(LanguageManager.INSTANCE.getErrorMessage(ex.getCode()));
        } else {
            ToastHelper.showSuccessToast(LanguageManager.INSTANCE.getErrorMessage(ex.getCode()));
        }
    }
}
