/*
 * Keeps per-pair price alerts in MonitorStorage, keyed by the pair's lowercase name, and checks
 * each pushed tick against them. Every read loads the full map from storage. setMonitor writes the
 * whole map back and then posts MonitorStateEvent. onTick clears an alert the first time the
 * latest price reaches it and shows a toast.
 */
package com.lanvilio.lbanknew.Modules.Monitor;

import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.account.AmountFormat;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.persistence.MonitorStorage;
import com.lanvilio.lbanknew.Modules.KBar.Data.SubscribeTickWebSocketBean;
import com.lanvilio.lbanknew.R;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/** 价格监控：已设监控的交易对（存于 MonitorStorage，键为小写交易对）；行情越过提醒价时提醒一次 */
public enum MonitorManager {
    INSTANCE;

    public boolean isMonitored(TradingPair pair) {
        return getMonitor(pair) != null;
    }

    public MonitorBean getMonitor(TradingPair pair) {
        return MonitorStorage.getMonitorMap(new HashMap<>()).get(pair.getLowerPair());
    }

    /** 设置（bean 为 null 时取消）交易对的价格提醒，并发出 MonitorStateEvent */
    public void setMonitor(TradingPair pair, MonitorBean bean) {
        HashMap<String, MonitorBean> monitors = MonitorStorage.getMonitorMap(new HashMap<>());
        if (bean == null) {
            monitors.remove(pair.getLowerPair());
        } else {
            // An existing alert for the same pair is replaced.
            monitors.put(pair.getLowerPair(), bean);
        }
        MonitorStorage.setMonitorMap(monitors);
        EventBus.getDefault().post(new MonitorStateEvent());
    }

    /** 推送的行情越过提醒价时弹出提醒，并取消该提醒 */
    public void onTick(SubscribeTickWebSocketBean tick) {
        TradingPair pair = tick.getPair();
        MonitorBean bean = getMonitor(pair);
        double latest = tick.getTick().getLatest();
        // A rising alert at 100 fires when latest is 100 or more, and a falling alert at 100 fires
        // at 100 or less. A null bean means no alert is set, so nothing happens.
        if (bean != null && (bean.isRising() ? latest >= bean.getPrice() : latest <= bean.getPrice())) {
            // Removed before the toast, so the same alert cannot fire on the next tick.
            setMonitor(pair, null);
            ToastHelper.showSuccessAlert(String.format(AppContextUtils.getStringRes(R.string.MonitorManager1),
                    pair.getSlashPair(), AmountFormat.formatWithPrecision(latest, pair.getPricePrecision())));
        }
    }
}
