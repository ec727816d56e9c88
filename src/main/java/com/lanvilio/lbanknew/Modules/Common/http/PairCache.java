/*
 * A static cache of TradingPair objects keyed by the strings callers pass, filled up front by
 * loadPairs and filled lazily by getPair.
 */
package com.lanvilio.lbanknew.Modules.Common.http;

import java.util.HashMap;
import java.util.List;

public class PairCache {

    private static HashMap<String, TradingPair> pairs = new HashMap<>();

    public static void loadPairs(List<String> list) {
        for (String v : list) {
            pairs.put(v, new TradingPair(v));
        }
    }

    private static TradingPair lastPair = null;

    /**
     * Tries the exact key, then lower case, then lower case with "/" turned into "_": "ETH/BTC"
     * finds "eth_btc". On a miss it builds from that normalized form and caches under the raw key.
     */
    public static TradingPair getPair(String pair) {
        if (pairs.containsKey(pair)) {
            lastPair = pairs.get(pair);
        } else if (pairs.containsKey(pair.toLowerCase())) {
            lastPair = pairs.get(pair.toLowerCase());
        } else if (pairs.containsKey(pair.replace("/", "_").toLowerCase())) {
            lastPair = pairs.get(pair.replace("/", "_").toLowerCase());
        } else {
            //未找到时新建一个TradingPair并按原键缓存
            pairs.put(pair, new TradingPair(pair.replace("/", "_").toLowerCase()));
            lastPair = pairs.get(pair);
        }

        return lastPair;
    }
}
