/*
 * Decides per request URL whether the loading dialog is shown: URLs that RegexUtils.matchesAny
 * finds among these patterns, such as polled quotes, WebSocket paths and startup data, get no
 * dialog and all others do.
 */
package com.lanvilio.lbanknew.api.loading;

import com.yzj.mycommonlib.Common.util.RegexUtils;

/**
 * 行情轮询、WebSocket、启动时的基础数据等后台请求不显示加载框
 */
public class NoLoadingUrlChecker {
    /**
     * The leading and trailing .* let a pattern match anywhere in the full URL, with any scheme,
     * host or query around the path, and the escaped dot before do matches only a literal dot.
     */
    private static final String[] NO_LOADING_URLS = {
            ".*v1/(ticker|tickers|depth|kline|markets|currencyPairs|usdToCny|usdToCny2|basicConfig|errorCodes|original|version|homeBanner|infos|user_info|customerAsset)\\.do.*",
            ".*v1/(area/ticker|area/pairs|owner/ticker|account/info|symbol/own/get)\\.do.*",
            ".*v1/api/ad/banners.*",
            ".*v1/api/acceptant/(asset|accuracy).*",
            ".*/ws/V2/.*"
    };

    /** true：该请求显示加载框（不在后台请求之列），结果返回时关闭 */
    public static boolean showsLoading(String url) {
        return !RegexUtils.matchesAny(url, NO_LOADING_URLS);
    }
}
