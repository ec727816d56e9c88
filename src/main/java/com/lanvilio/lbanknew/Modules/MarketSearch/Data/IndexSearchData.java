/*
 * Turns the global pair list into index rows sorted by initial letter, with pairs not starting
 * with A-Z grouped under "#" at the end, and flags the first row of each group. Returns an empty
 * list while the pair list is null.
 */
package com.lanvilio.lbanknew.Modules.MarketSearch.Data;

import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.http.PairCache;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// One row of the A-Z pair index in market search, built from the pair list in GlobalData.
public class IndexSearchData {

    private static final String OTHER_INDEX = "#";

    private String index;
    private boolean first;
    private TradingPair pair;

    private IndexSearchData(String index, boolean first, TradingPair pair) {
        this.index = index;
        this.first = first;
        this.pair = pair;
    }

    public static List<IndexSearchData> getData() {
        List<IndexSearchData> data = new ArrayList<>();
        List<String> allPairs = AppContextUtils.getGlobalData().getAllPairs();
        if (allPairs == null) {
            return data;
        }
        List<String> sorted = new ArrayList<>(allPairs);
        // Pairs under "#" sort after all lettered pairs; otherwise names compare
        // case-insensitively. For example, eth_usdt, 1st_usdt and btc_usdt become btc_usdt (B),
        // eth_usdt (E), 1st_usdt (#).
        Collections.sort(sorted, (a, b) -> {
            boolean otherA = OTHER_INDEX.equals(indexOf(a));
            boolean otherB = OTHER_INDEX.equals(indexOf(b));
            if (otherA != otherB) {
                return otherA ? 1 : -1;
            }
            return a.compareToIgnoreCase(b);
        });
        String lastIndex = null;
        for (String pair : sorted) {
            String index = indexOf(pair);
            // A row is first when its index differs from the previous row's; lastIndex starts as
            // null, so the very first row is always first.
            data.add(new IndexSearchData(index, !index.equals(lastIndex), PairCache.getPair(pair)));
            lastIndex = index;
        }
        return data;
    }

    /**
     * An empty name or a first character outside A-Z after upper-casing maps to "#"; for example
     * "btc_usdt" gives "B" and "1st_usdt" gives "#".
     */
    private static String indexOf(String pair) {
        char c = pair.isEmpty() ? '#' : Character.toUpperCase(pair.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : OTHER_INDEX;
    }

    public String getIndex() {
        return index;
    }

    public boolean isFirst() {
        return first;
    }

    public TradingPair getPair() {
        return pair;
    }
}
