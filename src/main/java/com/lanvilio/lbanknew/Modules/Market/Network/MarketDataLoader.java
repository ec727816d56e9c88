/*
 * Fetches market rows through the ApiClient service and hands them to callbacks as MarketBean
 * lists. loadPairs chooses between an area-ticker call for the exchangeToken area and a per-area
 * pairs call, while loadSelfPairs fetches the signed-in user's own tickers. Responses that arrive
 * as SelfPairTickBean go through toMarketBeans, so every path delivers the same row type. Requests
 * run asynchronously via enqueue, and this class invokes callbacks only from onSuccess; on a
 * skipped request it calls nothing.
 */
package com.lanvilio.lbanknew.Modules.Market.Network;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Login.LoginManager;
import com.lanvilio.lbanknew.Modules.Market.Data.MarketBean;
import com.lanvilio.lbanknew.Modules.Market.Data.SelfPairTickBean;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.api.api.RequestSigner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 行情相关数据加载
 */
public class MarketDataLoader {

    public static void loadPairs(String area, PairsCallback callback) {
        // Matching is case-insensitive and by substring, so EXCHANGETOKEN or any area containing
        // that word takes the ticker branch; a null area throws NullPointerException.
        if (area.toUpperCase().contains("exchangeToken".toUpperCase())) {
            // The literal exchangeToken is sent, not the caller's area string.
            ApiClient.getService().getAreaTicker("exchangeToken").enqueue(new BaseCallback<HttpResult<List<SelfPairTickBean>>>() {
                @Override
                public void onSuccess(HttpResult<List<SelfPairTickBean>> data) {
                    List<MarketBean> marketBeans = toMarketBeans(data);
                    callback.onLoaded(marketBeans);
                }
            });
        } else {
            // Other areas are sent lower-cased and already come back as MarketBean, so no mapping
            // step is needed.
            ApiClient.getService().getPairs(area.toLowerCase()).enqueue(new BaseCallback<HttpResult<List<MarketBean>>>() {
                @Override
                public void onSuccess(HttpResult<List<MarketBean>> data) {
                    // The payload list is passed on as is, without the copy step used for ticker
                    // responses.
                    callback.onLoaded(data.getData());
                }
            });
        }

    }

    /**
     * 加载选择的行情列表
     */
    public static void loadSelfPairs(SelfPairsCallback callback) {

        // 未登录不调用查询自选
        if (LoginManager.getInstance().isNotLoggedIn()) return;

        // Params start empty and RequestSigner.sign fills them in place, returning whether signing
        // worked; on false the request is skipped and the callback is never called.
        HashMap<String, String> params = new HashMap<>();
        boolean signed = RequestSigner.sign(params);
        if (!signed) return;

        ApiClient.getService()
                .getOwnTickers(params)
                .enqueue(new BaseCallback<HttpResult<List<SelfPairTickBean>>>() {
                    @Override
                    public void onSuccess(HttpResult<List<SelfPairTickBean>> data) {
                        List<MarketBean> marketBeans = toMarketBeans(data);
                        callback.onLoaded(marketBeans);
                    }
                });
    }


    /**
     * Builds a new list of fresh MarketBean objects; a null or empty payload gives an empty list
     * rather than null. Only symbol, vol, change, the last price in raw, CNY and USD form, and the
     * raw high and low are copied. For example, a tick with lastPrice 2.5 yields a CBean with
     * price 2.5 beside its CNY and USD values.
     */
    private static List<MarketBean> toMarketBeans(HttpResult<List<SelfPairTickBean>> data) {
        List<MarketBean> marketBeans = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(data.getData())) {
            for (SelfPairTickBean selfPairTickBean : data.getData()) {
                MarketBean marketBean = new MarketBean();
                marketBean.setSymbol(selfPairTickBean.getSymbol());
                marketBean.setVol(selfPairTickBean.getVol());
                marketBean.setChange(selfPairTickBean.getChange());
                MarketBean.CBean c = new MarketBean.CBean();
                c.setPrice(selfPairTickBean.getLastPrice());
                c.setCny(selfPairTickBean.getLastPriceToCny());
                c.setUsd(selfPairTickBean.getLastPriceToUsd());
                marketBean.setC(c);
                MarketBean.HBean hBean = new MarketBean.HBean();
                hBean.setPrice(selfPairTickBean.getHighPrice());
                marketBean.setH(hBean);
                MarketBean.LBean lBean = new MarketBean.LBean();
                lBean.setPrice(selfPairTickBean.getLowPrice());
                marketBean.setL(lBean);
                marketBeans.add(marketBean);
            }
        }
        return marketBeans;
    }


    /**
     * Receives the list from either loadPairs branch on success.
     */
    public interface PairsCallback {
        void onLoaded(List<MarketBean> data);
    }

    /**
     * 返回自选列表回调
     */
    public interface SelfPairsCallback {
        void onLoaded(List<MarketBean> data);
    }

}
