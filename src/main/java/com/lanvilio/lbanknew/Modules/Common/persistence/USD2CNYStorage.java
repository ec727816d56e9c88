/*
 * Stores one USD2CNYBean as a serialized entry in its own preferences file through SpPersistence;
 * getUsd2Cny returns null when nothing usable is stored.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import com.lanvilio.lbanknew.Modules.Common.Data.USD2CNYBean;

public class USD2CNYStorage {

    private static final String storeName = "USD2CNYPersistenceUtils";
    private static final String storeKey = "KEY";

    public static USD2CNYBean getUsd2Cny(){
        Object object = SpPersistence.loadObject(storeName,storeKey);
        USD2CNYBean res = SpPersistence.castOrNull(object);
        return res;
    }

    public static void setUsd2Cny(USD2CNYBean bean){
        SpPersistence.saveObject(bean,storeName,storeKey);
    }

}
