/*
 * Holds the current account in one shared instance, loaded from LoginDataStorage when the class
 * initialises; a null LoginData means logged out. setLoginData and logout keep memory, storage,
 * the heartbeat timer and LoginEvent in step. Each fetch method signs an empty parameter map,
 * enqueues one API call and, on success, writes the result into the current LoginData and posts a
 * matching event; the favorites fetch posts none. Responses that arrive after logout are dropped
 * by an isLoggedIn check.
 */
package com.lanvilio.lbanknew.Modules.Login;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantAssetBean;
import com.lanvilio.lbanknew.Modules.C2C.Data.AcceptantInfoEvent;
import com.lanvilio.lbanknew.Modules.Common.ActivityNavigator;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.http.CoinBalance;
import com.lanvilio.lbanknew.Modules.Common.persistence.LoginDataStorage;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;
import com.lanvilio.lbanknew.Modules.Login.Data.TotalAssetBean;
import com.lanvilio.lbanknew.Modules.Login.Data.UserAssetsInfoBean;
import com.lanvilio.lbanknew.Modules.Login.Data.UserBasicInfoBean;
import com.lanvilio.lbanknew.Modules.Login.event.CoinAssetEvent;
import com.lanvilio.lbanknew.Modules.Login.event.LoginEvent;
import com.lanvilio.lbanknew.Modules.Login.event.UserAssetsEvent;
import com.lanvilio.lbanknew.Modules.Login.event.UserBasicInfoEvent;
import com.lanvilio.lbanknew.Modules.Login.event.TotalAssetEvent;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 当前登录账户：保存与恢复、退出，以及账户信息、资产、自选的刷新（刷新后发出对应事件）
 */
public class LoginManager {
    /**
     * Created eagerly with the class, so getInstance never returns null and every caller shares
     * the same loginData.
     */
    private static final LoginManager INSTANCE = new LoginManager();
    /**
     * Restores a saved session at startup; if storage returns null the app starts logged out.
     */
    private LoginData loginData = LoginDataStorage.getLoginData();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public LoginData getLoginData() {
        return loginData;
    }

    /** 设为当前账户并保存，重启后仍登录 */
    public void setLoginData(LoginData loginData) {
        // The order matters: memory is updated before the LoginEvent goes out, so subscribers that
        // call isLoggedIn or getLoginData already see the new account.
        this.loginData = loginData;
        LoginDataStorage.saveLoginData(loginData);
        EventBus.getDefault().post(new LoginEvent(true));
        TimerManager.INSTANCE.startHeartbeat();
    }

    public boolean isLoggedIn() {
        return loginData != null;
    }

    public boolean isNotLoggedIn() {
        return !isLoggedIn();
    }

    /**
     * Clears only the in-memory account; storage, the heartbeat and listeners are left as they
     * are. logout does the full sign-out.
     */
    public void clearLoginData() {
        loginData = null;
    }

    /**
     * Memory and storage are cleared and the heartbeat stopped before LoginEvent(false) is posted,
     * so listeners reacting to it already find no account.
     */
    public void logout() {
        clearLoginData();
        LoginDataStorage.clearLoginData();
        TimerManager.INSTANCE.stopHeartbeat();
        EventBus.getDefault().post(new LoginEvent(false));
    }

    /** 未登录时打开登录页并返回 true */
    public boolean requireLogin(Context context) {
        if (isNotLoggedIn()) {
            ActivityNavigator.openLogin(context);
            return true;
        }
        return false;
    }

    /**
     * Signs an empty map for the parameterless account calls; returns null when RequestSigner.sign
     * reports failure, and each fetch method then sends nothing.
     */
    private static HashMap<String, String> signed() {
        HashMap<String, String> params = new HashMap<>();
        return RequestSigner.sign(params) ? params : null;
    }

    /** 总资产（BTC、CNY、USD 估值） */
    public void fetchTotalAsset() {
        HashMap<String, String> params = signed();
        if (params == null) return;
        ApiClient.getService().getCustomerAsset(params).enqueue(new BaseCallback<HttpResult<JsonObject>>() {
            @Override
            public void onSuccess(HttpResult<JsonObject> result) {
                // Drops the response if the user logged out while the call was in flight, so a
                // stale result never lands on a cleared session.
                if (isLoggedIn()) {
                    // The raw data object is converted with Gson into TotalAssetBean before being
                    // stored.
                    loginData.setTotalAssetBean(new Gson().fromJson(result.getData(), TotalAssetBean.class));
                    EventBus.getDefault().post(new TotalAssetEvent());
                }
            }
        });
    }

    /** 各币种可用、冻结资产，并生成钱包币种列表 */
    public void fetchUserAssets() {
        HashMap<String, String> params = signed();
        if (params == null) return;
        ApiClient.getService().getUserInfo(params).enqueue(new BaseCallback<UserAssetsInfoBean>() {
            @Override
            public void onSuccess(UserAssetsInfoBean bean) {
                if (!isLoggedIn()) return;
                loginData.setUserAssetsInfoBean(bean);
                // Builds two lists from the asset map: one with every coin and one with only coins
                // whose asset value is non-zero. Available and frozen amounts are read from the
                // free and freeze maps under the same coin key. For example, asset {BTC: 0.5, ETH:
                // 0} puts BTC and ETH in all but only BTC in nonZero.
                List<CoinBalance> all = new ArrayList<>();
                List<CoinBalance> nonZero = new ArrayList<>();
                UserAssetsInfoBean.InfoBean info = bean.getInfo();
                for (Map.Entry<String, JsonElement> entry : info.getAsset().entrySet()) {
                    CoinBalance balance = new CoinBalance();
                    balance.setCoin(entry.getKey());
                    balance.setAvailable(info.getFree().get(entry.getKey()).getAsString());
                    balance.setFrozen(info.getFreeze().get(entry.getKey()).getAsString());
                    all.add(balance);
                    if (entry.getValue().getAsDouble() != 0) {
                        nonZero.add(balance);
                    }
                }
                loginData.setUserAllIconAssetList(all);
                loginData.setUserAllIconAssetRemoveSmallList(nonZero);
                // Two events are posted for the same refresh, so listeners for either the account
                // assets or the per-coin list are updated.
                EventBus.getDefault().post(new UserAssetsEvent());
                EventBus.getDefault().post(new CoinAssetEvent());
            }
        });
    }

    /** C2C 商户信息与公告标记 */
    public void fetchAcceptantAsset() {
        HashMap<String, String> params = signed();
        if (params == null) return;
        ApiClient.getService().getAcceptantAsset(params).enqueue(new BaseCallback<HttpResult<AcceptantAssetBean>>() {
            @Override
            public void onSuccess(HttpResult<AcceptantAssetBean> result) {
                if (isLoggedIn()) {
                    loginData.setAcceptantAssetBean(result.getData());
                    EventBus.getDefault().post(new AcceptantInfoEvent());
                }
            }
        });
    }

    /** 账户基本信息（绑定、实名、安全策略） */
    public void fetchUserBasicInfo() {
        HashMap<String, String> params = signed();
        if (params == null) return;
        ApiClient.getService().getAccountInfo(params).enqueue(new BaseCallback<HttpResult<UserBasicInfoBean>>() {
            @Override
            public void onSuccess(HttpResult<UserBasicInfoBean> result) {
                if (isLoggedIn()) {
                    loginData.setUserBasicInfoBean(result.getData());
                    EventBus.getDefault().post(new UserBasicInfoEvent());
                }
            }
        });
    }

    /** 自选交易对 */
    public void fetchFavoriteList() {
        HashMap<String, String> params = signed();
        if (params == null) return;
        ApiClient.getService().getOwnSymbols(params).enqueue(new BaseCallback<HttpResult<List<String>>>() {
            @Override
            public void onSuccess(HttpResult<List<String>> result) {
                if (isLoggedIn()) {
                    // Stored as a set, so duplicate symbols collapse; no event is posted, and
                    // readers see the new set on their next access.
                    loginData.setUserFavoriteList(new HashSet<>(result.getData()));
                }
            }
        });
    }
}
