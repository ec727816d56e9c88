/*
 * Persists a map of MonitorBean by string key as one serialized SpPersistence entry, falling back
 * to a caller-supplied map when nothing usable is stored.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Modules.Monitor.MonitorBean;

import java.util.HashMap;

public class MonitorStorage {

    private static final String storeName = "MonitorPersistenceUtils";
    private static final String storeKey = "KEY";

    /**
     * beans is returned as given, and not saved, when the stored map is missing, unreadable or
     * empty.
     */
    public static HashMap<String,MonitorBean> getMonitorMap(HashMap<String,MonitorBean> beans){
        Object object = SpPersistence.loadObject(storeName,storeKey);
        HashMap<String,MonitorBean> res = SpPersistence.castOrNull(object);
        if(!ObjectUtils.isNotEmpty(res)){
            return beans;
        }else{
            return res;
        }
    }

    public static void setMonitorMap(HashMap<String,MonitorBean> beans){
        SpPersistence.saveObject(beans,storeName,storeKey);
    }

}
