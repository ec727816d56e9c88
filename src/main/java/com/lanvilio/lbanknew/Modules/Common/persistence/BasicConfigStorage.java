/*
 * Stores one BasicConfigBean as a serialized entry in its own preferences file through
 * SpPersistence; SpPersistence.initDefaults clears it.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import com.lanvilio.lbanknew.Modules.Login.Data.BasicConfigBean;

public class BasicConfigStorage {

    public static final String storeName = "BasicConfigPersistenceUtils";
    private static final String storeKey = "KEY";

    /**
     * Null when nothing is stored, the entry cannot be deserialized, or castOrNull sees the bean
     * as empty.
     */
    public static BasicConfigBean getBasicConfig() {
        Object object            = SpPersistence.loadObject(storeName,storeKey);
        BasicConfigBean basicConfig = SpPersistence.castOrNull(object);
        return basicConfig;
    }

    public static void setBasicConfig(BasicConfigBean config){
        SpPersistence.saveObject(config,storeName,storeKey);
    }

    public static void clearBasicConfig(){
        SpPersistence.removeKeyFromFile(storeName,storeKey);
    }

}
