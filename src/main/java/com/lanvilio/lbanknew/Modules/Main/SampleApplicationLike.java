/*
 * Process-wide Application that sets up shared services in onCreate and exposes one GlobalData
 * through a static instance. Startup runs in this order: crash handler, three font weights, the
 * saved locale, a host chosen from the channel name, market push polling, and then three async
 * requests. Those requests fill the GlobalData's error map, its pair list and its USD/CNY bean.
 * Until a request succeeds, this code leaves its GlobalData value unset.
 */
package com.lanvilio.lbanknew.Modules.Main;

import android.app.Application;

import com.lanvilio.lbanknew.Common.Font.FontLoader;
import com.lanvilio.lbanknew.Common.crash.CrashHandler;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.Data.USD2CNYBean;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Main.Data.ErrorCodeBean;
import com.lanvilio.lbanknew.Modules.Main.Data.GlobalData;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.net.ws.MarketPushScheduler;
import com.lanvilio.lbanknew.network.host.HostSwitcher;

import java.util.HashMap;
import java.util.List;

/**
 * 应用入口（AndroidManifest 中的 Application），持有进程内唯一的 GlobalData；
 * 启动时安装崩溃处理、加载字体、应用语言、按渠道选择主机（选择主机即连接行情 WebSocket）并加载错误码、交易对与汇率
 */
public class SampleApplicationLike extends Application {
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static SampleApplicationLike instance;
    private GlobalData globalData;

    public static SampleApplicationLike getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Created before the channel lookup below, which reads from it.
        globalData = new GlobalData();
        CrashHandler.INSTANCE.install();
        FontLoader.loadLight(this);
        FontLoader.loadRegular(this);
        FontLoader.loadMedium(this);
        LanguageManager.INSTANCE.applyLocale(this, AppSettings.getLanguage());
        String channel = globalData.getChannelName();
        // Channel "test" picks the first host, "origin" the second, and any other value, including
        // null, the third.
        if ("test".equals(channel)) {
            HostSwitcher.useFirstHost();
        } else if ("origin".equals(channel)) {
            HostSwitcher.useSecondHost();
        } else {
            HostSwitcher.useThirdHost();
        }
        // Polling starts only after a host has been chosen.
        MarketPushScheduler.startPolling();
        loadReferenceData();
    }

    private void loadReferenceData() {
        ApiClient.getService().getErrorCodes().enqueue(new BaseCallback<HttpResult<List<ErrorCodeBean>>>() {
            @Override
            public void onSuccess(HttpResult<List<ErrorCodeBean>> result) {
                HashMap<String, ErrorCodeBean> errorMap = new HashMap<>();
                // A later bean with the same code replaces an earlier one in the map.
                for (ErrorCodeBean bean : result.getData()) {
                    errorMap.put(bean.getCode(), bean);
                }
                // The map is stored only on success; a failed request leaves the previous value in
                // place.
                globalData.setErrorMap(errorMap);
            }
        });
        ApiClient.getService().getCurrencyPairs().enqueue(new BaseCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> pairs) {
                globalData.setAllPairs(pairs);
            }
        });
        ApiClient.getService().getUsdToCnyBean().enqueue(new BaseCallback<USD2CNYBean>() {
            @Override
            public void onSuccess(USD2CNYBean bean) {
                globalData.setUsd2CNYBean(bean);
            }
        });
    }

    public Application getApplication() {
        return this;
    }

    public GlobalData getGlobalData() {
        return globalData;
    }
}
