/*
 * Static helpers for the order and advertisement screens. Each one signs a parameter map with
 * RequestSigner and sends it through ApiClient's service, then reacts in onSuccess by showing a
 * toast, opening a status screen, unwinding the ActivityStack or posting EventBus events. When
 * signing returns false, no request is sent and nothing happens. The class holds no state of its
 * own: shared state lives in AppContextUtils' global data (the C2C accuracy map) and in the
 * countdown timers these methods return, which callers keep. The dialog-based methods send their
 * request only from the confirm callback.
 */
package com.lanvilio.lbanknew.Modules.C2C.helper;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.lanvilio.lbanknew.Common.CustomView.Dialog.StringCallback;
import com.lanvilio.lbanknew.Common.activity.ActivityStack;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.dialog.DialogUtils;
import com.lanvilio.lbanknew.Common.timer.AccountCountDownTimer;
import com.lanvilio.lbanknew.Common.timer.TradeCountDownTimer;
import com.lanvilio.lbanknew.Modules.C2C.Advertisement.AdvListActivity;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvAddEvent;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvListUpdataEvent;
import com.lanvilio.lbanknew.Modules.C2C.Data.AdvNoticeBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.C2CAccuracyBean;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Main.MainActivity;
import com.lanvilio.lbanknew.R;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.api.RequestSigner;
import com.yzj.mycommonlib.Common.util.ResourceNames;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告订单页面 的助手类
 */
public class AdvOrderHelper {

    /**
     * Completes the order, then opens the pay-status screen using the uuid, category and type read
     * back from the same map, and finishes the caller. The context must be an Activity, or the
     * cast in onSuccess throws ClassCastException.
     */
    public static void completeOrderAndFinish(Context context,HashMap<String,String> hashMap){
        if (RequestSigner.sign(hashMap)){
            ApiClient.getService().completeOrder(hashMap).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> result) {
                    String uuid = hashMap.get("uuid");
                    String category = hashMap.get("category");
                    String type = hashMap.get("type");
                    ActivityNavigator.openStatusPayTrade(context, uuid, category, type);
                    ((Activity)context).finish();
                }
            });
        }
    }
    /**
     * Sends the same request as completeOrderAndFinish but opens the finish-status screen instead,
     * and the context must again be an Activity.
     */
    public static void completeOrderAndNavigate(Context context,HashMap<String,String> hashMap){
        if (RequestSigner.sign(hashMap)){
            ApiClient.getService().completeOrder(hashMap).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> result) {
                    String uuid = hashMap.get("uuid");
                    String category = hashMap.get("category");
                    String type = hashMap.get("type");
                    ActivityNavigator.openStatusFinish(context, uuid, category, type);
                    // If an AdvListActivity is still on the stack, only the current page closes,
                    // so the user lands back on that list. Otherwise the stack unwinds to
                    // MainActivity.
                    if (ActivityStack.getInstance().hasActivity(AdvListActivity.class)){
                        ((Activity)context).finish();
                    }else {
                        ActivityStack.getInstance().backToActivity(MainActivity.class,true);
                    }
                }
            });
        }
    }

    /**
     * The toast only reports whether ResourceNames.copyText returned true; nothing is passed back
     * to the caller.
     */
    public static void copyToClipboard(Context context,String content){
        if (ResourceNames.copyText(context, content)){
            ToastHelper.showSuccess(AppContextUtils.getStringRes(R.string.CopySuccess));
        }else {
            ToastHelper.showError(AppContextUtils.getStringRes(R.string.CopyFail));
        }
    }

    /**
     * Only shows a fixed success toast; the context argument is not used.
     */
    public static void showContactHint(Context context){
        ToastHelper.showSuccess(AppContextUtils.getStringRes(R.string.C2CModel1));

    }

    /**
     * Reads order_uuid, category and type before the dialog opens, so the success callback
     * navigates with those values. The order is signed and submitted only when the user confirms.
     * On success, the finish-status screen opens and the stack unwinds to MainActivity.
     */
    public static void confirmAndSubmitOrder(Context context,HashMap<String, String> submitOrderParam,String tipsContent) {
        final String uuid = submitOrderParam.get("order_uuid");
        final String category = submitOrderParam.get("category");
        final String type = submitOrderParam.get("type");

        DialogUtils.showMakesureCancelDialog(context,tipsContent ,
                (dialog)->{
                    if (RequestSigner.sign(submitOrderParam)){
                        ApiClient.getService().submitOrder(submitOrderParam).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                            @Override
                            public void onSuccess(HttpResult<BaseBean> result) {
                                ToastHelper.showSuccess(AppContextUtils.getStringRes(R.string.C2CModel2));
                                ActivityNavigator.openStatusFinish(context, uuid, category, type);
                                ActivityStack.getInstance().backToActivity(MainActivity.class,true);
                            }
                        });
                    }
                });
    }

    /**
     * Same signed submit and success navigation as confirmAndSubmitOrder, but without the
     * confirmation dialog.
     */
    public static void submitOrder(Context context,HashMap<String, String> submitOrderParam){
        final String uuid = submitOrderParam.get("order_uuid");
        final String category = submitOrderParam.get("category");
        final String type = submitOrderParam.get("type");

        if (RequestSigner.sign(submitOrderParam)) {
            ApiClient.getService().submitOrder(submitOrderParam).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> result) {
                    ToastHelper.showSuccess(AppContextUtils.getStringRes(R.string.C2CModel2));
                    ActivityNavigator.openStatusFinish(context, uuid, category, type);
                    ActivityStack.getInstance().backToActivity(MainActivity.class, true);
                }
            });
        }
    }
    /**
     * Sends the remind request, but on success does the same toast and navigation as submitOrder.
     * It is keyed by order_uuid rather than the uuid key the complete methods read.
     */
    public static void remindOrder(Context context,HashMap<String, String> submitOrderParam){
        final String uuid = submitOrderParam.get("order_uuid");
        final String category = submitOrderParam.get("category");
        final String type = submitOrderParam.get("type");
        if (RequestSigner.sign(submitOrderParam)) {
            ApiClient.getService().remindOrder(submitOrderParam).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> result) {
                    ToastHelper.showSuccess(AppContextUtils.getStringRes(R.string.C2CModel2));
                    ActivityNavigator.openStatusFinish(context, uuid, category, type);
                    ActivityStack.getInstance().backToActivity(MainActivity.class, true);
                }
            });
        }

    }

    /**
     * Takes no context: the dialog is shown on whatever ActivityStack reports as current. The
     * request map is only built after the user confirms, and success posts AdvListUpdataEvent so
     * list subscribers reload.
     */
    public static void deleteAdvertisement(String uuid, String category) {
        DialogUtils.showHtmlNormalDialog(ActivityStack.getInstance().currentActivity(),
                AppContextUtils.getStringRes(R.string.AccountCancleadvContent),
                AppContextUtils.getStringRes(R.string.AccountCancleadvTitle),
                (dialog)->{
                    HashMap<String,String> hashMap = new HashMap<>();
                    hashMap.put("category",category);
                    hashMap.put("uuid",uuid);
                    if (RequestSigner.sign(hashMap)){
                        ApiClient.getService().deleteAdvertisement(hashMap).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                            @Override
                            public void onSuccess(HttpResult<BaseBean> result) {
                                ToastHelper.showSuccess(AppContextUtils.getStringRes(R.string.WithdrawInfoActivity2));
                                EventBus.getDefault().post(new AdvListUpdataEvent());
                            }
                        });
                    }
                });

    }

    /**
     * saleStatus is both sent as sale_status and used to pick the toast: "1" shows C2CModel4, and
     * any other value shows C2CModel3. AdvListUpdataEvent then tells lists to reload.
     */
    public static void updateSaleStatus(String uuid, String category,String saleStatus) {
        DialogUtils.showNormalDialog(ActivityStack.getInstance().currentActivity(),saleStatus, new StringCallback() {
            @Override
            public void onResult(String str) {
                HashMap<String,String> hashMap = new HashMap<>();
                hashMap.put("category",category);
                hashMap.put("uuid",uuid);
                hashMap.put("sale_status",saleStatus);
                if (RequestSigner.sign(hashMap)){
                    ApiClient.getService().updateSaleStatus(hashMap).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                        @Override
                        public void onSuccess(HttpResult<BaseBean> result) {
                            ToastHelper.showSuccess("1".equals(saleStatus)
                                    ?
                                    AppContextUtils.getStringRes(R.string.C2CModel4)
                                    :
                                    AppContextUtils.getStringRes(R.string.C2CModel3)
                            );
                            EventBus.getDefault().post(new AdvListUpdataEvent());
                        }
                    });
                }
            }
        });
    }

    /**
     * Opens the ad list screen from the current activity, passing the four values unchanged.
     */
    public static void launchOrderPage(String uuid, String category, String type, String status){
        ActivityNavigator.openAdvList(ActivityStack.getInstance().currentActivity(),uuid,category,type,status);
    }

    /**
     * On success, asks TimerManager to refresh all timers, then posts both AdvListUpdataEvent and
     * AdvAddEvent, so list screens and add-flow listeners each get their own signal.
     */
    public static void addAdvertisement(HashMap<String, String> hashMap) {
        if (RequestSigner.sign(hashMap)){
            ApiClient.getService().addAdvertisement(hashMap).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> result) {
                    ToastHelper.showSuccess(AppContextUtils.getStringRes(R.string.C2CModel5));
                    TimerManager.INSTANCE.refreshAll();
                    EventBus.getDefault().post(new AdvListUpdataEvent());
                    EventBus.getDefault().post(new AdvAddEvent());
                }
            });
        }
    }

    /**
     * The request is sent unsigned. Each notice remark becomes a numbered HTML line, so remarks
     * "A" and "B" give "1.A<br/>2.B<br/>", rendered through Html.fromHtml. An empty notice list
     * leaves the view with empty text.
     */
    public static void loadAdvNotice(Context context, TextView advNoticeText){
        ApiClient.getService().getAdvNotice().enqueue(new BaseCallback<HttpResult<AdvNoticeBean>>() {
            @Override
            public void onSuccess(HttpResult<AdvNoticeBean> result) {
                result.toString();
                String tips="";
                for (int i=0;i<result.getData().getNotice().size();i++){
                    tips += (i+1)+"."+result.getData().getNotice().get(i).getRemark()+"<br/>";
                }
                advNoticeText.setText(Html.fromHtml(tips));
            }
        });
    }

    /**
     * Sends flag=1 and, once accepted, asks LoginManager to fetch the acceptant asset again.
     */
    public static void ackNoticeFlag() {
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("flag","1");
        if (RequestSigner.sign(hashMap)){
            ApiClient.getService().setNoticeFlag(hashMap).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> result) {
                    LoginManager.getInstance().fetchAcceptantAsset();
                }
            });
        }

    }

    /**
     * limit_time is a count of minutes and time is the start stamp in yyyy-MM-dd HH:mm:ss. A
     * non-numeric limit_time makes Long.valueOf throw NumberFormatException. Returns the started
     * timer, ticking every 1000 ms, or null when the remainder is not above the threshold, so
     * callers must null-check the result.
     */
    public static AccountCountDownTimer createOrderCountdown(Context context,String limit_time,String time,TextView textView, AccountCountDownTimer.FinishCallback finishCallback) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long dateStart = TimeUtils.string2Millis(time,simpleDateFormat);
        long now=new Date().getTime();
        //剩余毫秒数 = 限制分钟数换算的毫秒 - 已经过去的毫秒
        long remainingMillis = Long.valueOf(limit_time)*60*1000-(now-dateStart);

        // Example: a 15-minute limit started 10 minutes ago gives 900000 - 600000 = 300000 ms, so
        // a five-minute timer starts. The threshold 15*60 is 900 ms, and zero or negative
        // remainders return null.
        if (remainingMillis > 15*60) {
            AccountCountDownTimer mTimer = new AccountCountDownTimer(context,
                    remainingMillis, 1000, textView, finishCallback);
            mTimer.start();
            return mTimer;
        }
        return null;
    }

    /**
     * Uses the same remaining-time computation and threshold as createOrderCountdown, but returns
     * a TradeCountDownTimer with its own finish callback type.
     */
    public static TradeCountDownTimer startOrderCountdown(Context context,String limit_time,String time,TextView textView, TradeCountDownTimer.TradeFinishCallback finishCallback) {
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long dateStart = TimeUtils.string2Millis(time,simpleDateFormat);
        long now=new Date().getTime();
        long remainingMillis = Long.valueOf(limit_time)*60*1000-(now-dateStart);
        if (remainingMillis > 15*60) {
            TradeCountDownTimer mTimer = new TradeCountDownTimer(context,
                    remainingMillis, 1000, textView, finishCallback);
            mTimer.start();
            return mTimer;
        }
        return null;
    }

    //关闭订单
    public static void closeAppeal(HashMap<String, String> hashMap) {
        // Sends the signed close request; no result is reported back to the caller either way.
        if (RequestSigner.sign(hashMap)) {
            ApiClient.getService().closeOrder(hashMap).enqueue(new BaseCallback<HttpResult<BaseBean>>() {
                @Override
                public void onSuccess(HttpResult<BaseBean> result) {
                    // 取消申诉页已返回到列表页，这里不再关闭当前页
                }
            });
        }
    }

    public static void loadC2CAccuracyMap() {
        // Clears the global accuracy map before the request. Readers see null until onSuccess
        // installs the new map, and it stays null if that callback never runs.
        AppContextUtils.getGlobalData().setC2CAccuracyMap(null);
        HashMap<String,String> hashMap = new HashMap<>();
        if (RequestSigner.sign(hashMap)){
            ApiClient.getService().getC2CAccuracy(hashMap).enqueue(new BaseCallback<HttpResult<C2CAccuracyBean>>() {
                @Override
                public void onSuccess(HttpResult<C2CAccuracyBean> result) {
                    // Maps each asset code to its precision value. A repeated asset code keeps the
                    // last value in the list.
                    HashMap<String,String> map = new HashMap<>();
                    for (C2CAccuracyBean.ListBean listBean : result.getData().getList()) {
                        map.put(listBean.getAssetCode(),listBean.getValue());
                    }
                    AppContextUtils.getGlobalData().setC2CAccuracyMap(map);
                }
            });
        }
    }
}
