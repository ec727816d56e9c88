/*
 * Caches a map from string keys to ErrorCodeBean as one serialized entry in error_map_file through
 * SpPersistence; SpPersistence.initDefaults clears it together with the pair list and basic
 * config.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import com.lanvilio.lbanknew.Modules.Main.Data.ErrorCodeBean;

import java.util.HashMap;

public class ErrorMapStorage {

    public static final String fileName = "error_map_file";
    private static final String mapKey  = "error_map_key";

    /**
     * Null when the map is missing, cannot be read or is empty, so callers must check before use.
     */
    public static HashMap<String,ErrorCodeBean> getErrorMap(){
        Object object                            = SpPersistence.loadObject(fileName,mapKey);
        HashMap<String,ErrorCodeBean> errorMap = SpPersistence.castOrNull(object);
        return errorMap;
    }

    public static void setErrorMap(HashMap<String,ErrorCodeBean> errorMap){
        SpPersistence.saveObject(errorMap,fileName,mapKey);
    }

    public static void clearErrorMap(){
        SpPersistence.removeKeyFromFile(fileName,mapKey);
    }

}
