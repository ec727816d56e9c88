/*
 * Keeps up to six recent search strings, newest first, in a static in-memory list that is loaded
 * lazily from a serialized entry and written back whole after each addition.
 */
package com.lanvilio.lbanknew.Modules.Common.persistence;

import com.blankj.utilcode.util.ObjectUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryStorage {

    private static final String fileName = "search_history_file";
    private static final String historyKey  = "search_history_list";

    private static final int maxSize = 6;

    /**
     * Capacity is one above the limit because a new entry is inserted before the oldest is
     * trimmed.
     */
    private static List<String> history = new ArrayList<>(maxSize + 1);

    /**
     * Reads storage only while the in-memory list is empty and returns that shared list itself, so
     * callers see later changes to it.
     */
    public static List<String> getSearchHistory(){
        Object o = null;
        List<String> res;
        if(history.size() == 0){
            o = SpPersistence.loadObject(fileName,historyKey);
            if(!ObjectUtils.isNotEmpty(o)){
                res = history;
            }else{
                res = SpPersistence.castOrNull(o);
                history.addAll(res);
            }
        }else{
            res = history;
        }
        return res;
    }

    public static void saveSearchHistory(List<String> searchHistory){
        SpPersistence.saveObject(searchHistory,fileName,historyKey);
    }

    public static void addSearchHistory(String pair){
        // Loads stored history first, so an addition does not overwrite saved entries with a
        // near-empty list.
        getSearchHistory();
        // A duplicate moves to the front instead of appearing twice. Example: [a, b, c] plus b
        // gives [b, a, c]; a seventh distinct entry drops the oldest. Breaking right after remove
        // avoids a ConcurrentModificationException from the loop.
        for(String tempPair : history){
            if(pair.equals(tempPair)){
                history.remove(tempPair);
                break;
            }
        }
        history.add(0,pair);
        if(history.size() > maxSize){
            history.remove(history.size() - 1);
        }
        saveSearchHistory(history);
    }

}
