package com.lanvilio.lbanknew.Modules.Monitor;

import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.persistence.MonitorStorage;

import java.util.HashMap;

/** 价格监控：已设监控的交易对（存于 MonitorStorage，键为小写交易对） */
public enum MonitorManager {
    INSTANCE;

    public boolean isMonitored(TradingPair pair) {
        return MonitorStorage.getMonitorMap(new HashMap<>()).containsKey(pair.getLowerPair());
    }
}
