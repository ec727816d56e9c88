/*
 * Caches candlestick history beans, each in its own preferences file named kbar_ plus the bean's
 * pair plus its kbar value, and merges freshly received records onto the cached ones. Each record
 * is a list of doubles whose first element is read as a timestamp. mergeKbarBean reads the cache
 * through getKbarBean, splices and saves, and returns the bean the caller should use;
 * clearKbarCache deletes all such files at once.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.KBar.Data.KBarHistoryWebSocketBean;
import com.yzj.mycommonlib.Common.util.ResourceNames;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class KBarHistoryStorage {

    private static final String kbarPrefix = "kbar_";
    private static final String beanKey    = "BEAN";

    /**
     * key is the pair concatenated with the kbar value, matching the file name that mergeKbarBean
     * writes.
     */
    public static KBarHistoryWebSocketBean getKbarBean(String key){
        Object object                 = SpPersistence.loadObject(kbarPrefix + key,beanKey);
        KBarHistoryWebSocketBean bean = SpPersistence.castOrNull(object);
        return bean;
    }

    // Drops incoming records older than the cached tail; when the timestamps meet, the new records
    // replace the cached tail and the result is trimmed to the latest 400 entries. An empty cache takes the
    // incoming records; no incoming records leave the cache as it is.
    public static KBarHistoryWebSocketBean mergeKbarBean(KBarHistoryWebSocketBean kbar){
        KBarHistoryWebSocketBean cache = getKbarBean(kbar.getPair() + kbar.getKbar());
        if(ObjectUtils.isNotEmpty(cache) && ObjectUtils.isNotEmpty(cache.getRecords())){
            if (kbar.getRecords().isEmpty()) {
                return cache;
            }
            // Records are taken as ascending by timestamp, so the cached tail and the incoming
            // head bound the overlap. Example: cache ends at 300, incoming is 100, 200, 300, 400;
            // 100 and 200 are dropped, 300 matches, the cached 300 is removed and 300, 400
            // appended.
            long lastTimeStamp = cache.getRecords().get(cache.getRecords().size() - 1).get(0).longValue();
            long firstTimeStamp = kbar.getRecords().get(0).get(0).longValue();
            // When the incoming head is already newer than the cached tail, the loop is skipped
            // and the incoming bean is saved alone, replacing the whole cache. Example: tail 300,
            // incoming 100, 250, 400; 100 and 250 are dropped, the head becomes 400, the loop ends
            // without a match and only 400 is kept.
            while (lastTimeStamp >= firstTimeStamp && kbar.getRecords().size() > 0){
                if(lastTimeStamp == firstTimeStamp){
                    cache.getRecords().remove(cache.getRecords().size() - 1);
                    cache.getRecords().addAll(kbar.getRecords());
                    // Copying the last 400 into a new list detaches the result from the longer
                    // backing list, which subList alone would not do.
                    if(cache.getRecords().size() > 400){
                        List<List<Double>> tempList = new ArrayList<>(cache.getRecords().subList(
                                cache.getRecords().size() - 400,
                                cache.getRecords().size()
                        ));
                        cache.setRecords(tempList);
                    }
                    SpPersistence.saveObject(cache,kbarPrefix + cache.getPair() + cache.getKbar(),beanKey);
                    return cache;
                }else{
                    // Removes from the caller's bean in place, so the passed object loses its
                    // older records.
                    kbar.getRecords().remove(0);
                    if (kbar.getRecords().isEmpty()) {
                        // Every incoming record was older than the cached tail, so the cache is
                        // returned unchanged and nothing is saved.
                        return cache;
                    }
                    firstTimeStamp = kbar.getRecords().get(0).get(0).longValue();
                }
            }
        }
        SpPersistence.saveObject(kbar,kbarPrefix + kbar.getPair() + kbar.getKbar(),beanKey);
        return kbar;
    }

    public static void clearKbarCache(){
        // SharedPreferences files live in the app's shared_prefs directory; the filter deletes
        // only files whose names start with kbar_, leaving other stores intact.
        FileUtils.deleteFilesInDirWithFilter("data/data/" + ResourceNames.getPackageName(AppContextUtils.getApplicationContext()) + "/shared_prefs", new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                String fileName = pathname.getName();
                return fileName.startsWith(kbarPrefix);
            }
        });
    }

}
