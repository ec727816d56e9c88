/*
 * Persists a list of LoginData objects as one serialized entry under a single key in its own
 * preferences file, leaving serialization, loading and removal to SpPersistence.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import com.lanvilio.lbanknew.Modules.Login.Data.LoginData;

import java.util.List;

public class AccountListStorage {

    public static final String storeName = "AccountListPersistenceUtils";
    private static final String storeKey = "KEY";

    /**
     * Returns null when nothing is stored, when the entry cannot be deserialized, or when
     * castOrNull treats the list as empty.
     */
    public static List<LoginData> getAccountList(){
        Object object = SpPersistence.loadObject(storeName,storeKey);
        List<LoginData> res = SpPersistence.castOrNull(object);
        return res;
    }

    public static void saveAccountList(List<LoginData> dataList){
        SpPersistence.saveObject(dataList,storeName,storeKey);
    }

    public static void clearAccountList(){
        SpPersistence.removeKeyFromFile(storeName,storeKey);
    }

}
