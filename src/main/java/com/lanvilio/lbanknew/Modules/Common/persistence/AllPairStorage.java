/*
 * Keeps a list of pair strings as one serialized SpPersistence entry in its own preferences file;
 * SpPersistence.initDefaults clears it.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import java.util.List;

public class AllPairStorage {

    public static final String storeName = "AllPairPersistenceUtils";
    private static final String storeKey = "KEY";

    /**
     * Null when the entry is absent, unreadable or an empty list, never an empty list.
     */
    public static List<String> getAllPairs(){
        Object object    = SpPersistence.loadObject(storeName,storeKey);
        List<String> res = SpPersistence.castOrNull(object);
        return res;
    }

    public static void setAllPairs(List<String> allPars){
        SpPersistence.saveObject(allPars,storeName,storeKey);
    }

    public static void clearAllPairs(){
        SpPersistence.removeKeyFromFile(storeName,storeKey);
    }

}
