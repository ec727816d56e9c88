/*
 * Persists a String-to-String map as one serialized SpPersistence entry under a fixed key in a
 * file used only by this class.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import java.util.HashMap;

public class C2CAccuracyStorage {

    private static final String storeName = "C2CAccuracyPersistenceUtils";
    private static final String storeKey = "KEY";

    /**
     * Yields null rather than an empty map when the entry is absent, unreadable or empty.
     */
    public static HashMap<String,String> getC2CAccuracy(){
        Object object = SpPersistence.loadObject(storeName,storeKey);
        HashMap<String,String> res = SpPersistence.castOrNull(object);
        return res;
    }

    public static void saveC2CAccuracy(HashMap<String,String> map){
        SpPersistence.saveObject(map,storeName,storeKey);
    }

    public static void clearC2CAccuracy(){
        SpPersistence.removeKeyFromFile(storeName,storeKey);
    }

}
