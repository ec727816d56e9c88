/*
 * Keeps app-wide data in memory, with several entries backed by storage classes. Getters for the
 * basic config, USD-to-CNY rate, pair list, error map, C2C accuracy map and channel name load from
 * storage when the in-memory value is empty. The matching setters save only non-empty values but
 * always keep the new value in memory, even an empty or null one. The bitmap, params, options and
 * both acceptant config lists live only in memory, and setBasicConfigBean and setAllPairs
 * upper-case their input before storing it.
 */
package com.lanvilio.lbanknew.Modules.Main.Data;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.debug.TestProperties;
import com.lanvilio.lbanknew.Modules.C2C.Data.AppealReasonItemBean;
import com.lanvilio.lbanknew.Modules.Common.Data.USD2CNYBean;
import com.lanvilio.lbanknew.Modules.Common.persistence.AllPairStorage;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.Modules.Common.persistence.BasicConfigStorage;
import com.lanvilio.lbanknew.Modules.Common.persistence.C2CAccuracyStorage;
import com.lanvilio.lbanknew.Modules.Common.persistence.ErrorMapStorage;
import com.lanvilio.lbanknew.Modules.Common.persistence.USD2CNYStorage;
import com.lanvilio.lbanknew.Modules.KBar.Data.TickerData;
import com.lanvilio.lbanknew.Modules.Login.Data.BasicConfigBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GlobalData {
    /**
     * These transient fields are skipped by Java serialization of this object, and none of them
     * has a storage fallback.
     */
    private transient Bitmap bitmap;
    private transient Object params;
    private transient List<AppealReasonItemBean.AcceptantConfigListBean> acceptantConfigList;
    private transient List<AppealReasonItemBean.AcceptantConfigListBean> acceptantCancelConfigList;
    private transient HashMap<String, String> options = new HashMap();
    private USD2CNYBean usd2CNYBean;
    /**
     * Starts empty and is never read from storage; only setAllTickerData changes it.
     */
    private List<TickerData> allTickerData = new ArrayList();
    private BasicConfigBean basicConfigBean;
    public List<AppealReasonItemBean.AcceptantConfigListBean> getAcceptantCancelConfigList() {
        return acceptantCancelConfigList;
    }
    public void setAcceptantCancelConfigList(List<AppealReasonItemBean.AcceptantConfigListBean> acceptantCancelConfigList) {
        this.acceptantCancelConfigList = acceptantCancelConfigList;
    }


    private List<String> allPairs;
    private HashMap<String, ErrorCodeBean> errorMap;
    private HashMap<String, String> C2CAccuracyMap;
    private String channelName;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Object getParams() {
        return params;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public HashMap<String, String> getOptions() {
        return options;
    }

    public void setOptions(HashMap<String, String> options) {
        this.options = options;
    }

    public List<AppealReasonItemBean.AcceptantConfigListBean> getAcceptantConfigList() {
        return acceptantConfigList;
    }

    public void setAcceptantConfigList(List<AppealReasonItemBean.AcceptantConfigListBean> acceptantConfigList) {
        this.acceptantConfigList = acceptantConfigList;
    }

    public BasicConfigBean getBasicConfigBean() {
        // ObjectUtils.isEmpty treats null as empty, so a null field is reloaded from
        // BasicConfigStorage on each call until a value is present.
        if (ObjectUtils.isEmpty(basicConfigBean)) {
            basicConfigBean = BasicConfigStorage.getBasicConfig();
        }
        return basicConfigBean;
    }

    public void setBasicConfigBean(BasicConfigBean basicConfigBean) {
        // Null or empty input skips indexing and persisting but is still assigned below, so the
        // next getter call falls back to storage.
        if (ObjectUtils.isNotEmpty(basicConfigBean)) {
            for (BasicConfigBean.AssetConfigBean assetConfigBean : basicConfigBean.getAssetConfig()) {
                // Asset configs are keyed by the upper-cased code, so lookups must upper-case
                // their key; for a duplicate code the last entry wins.
                basicConfigBean.getAssetConfigBeanHashMap().put(assetConfigBean.getAssetCode().toUpperCase(), assetConfigBean);
            }
            for (BasicConfigBean.SymbolConfigBean symbolConfigBean : basicConfigBean.getSymbolConfig()) {
                // Symbols containing BCC are keyed under the BCH spelling, e.g. 'bcc_usdt' becomes
                // the key 'BCH_USDT', and the BCC spelling gets no key.
                if (symbolConfigBean.getSymbol().toUpperCase().contains("BCC")) {
                    basicConfigBean.getSymbolConfigBeanHashMap().put(symbolConfigBean.getSymbol().toUpperCase().replace("BCC", "BCH"), symbolConfigBean);
                } else {
                    basicConfigBean.getSymbolConfigBeanHashMap().put(symbolConfigBean.getSymbol().toUpperCase(), symbolConfigBean);

                }
            }
            BasicConfigStorage.setBasicConfig(basicConfigBean);
        }
        this.basicConfigBean = basicConfigBean;
    }

    public USD2CNYBean getUsd2CNYBean() {
        if (ObjectUtils.isEmpty(usd2CNYBean)) {
            usd2CNYBean = USD2CNYStorage.getUsd2Cny();
        }
        return usd2CNYBean;
    }

    public void setUsd2CNYBean(USD2CNYBean usd2CNYBean) {
        // Only a non-empty rate is saved; a null one clears the memory copy, and the getter then
        // reloads the last saved rate.
        if (ObjectUtils.isNotEmpty(usd2CNYBean)) {
            USD2CNYStorage.setUsd2Cny(usd2CNYBean);
        }
        this.usd2CNYBean = usd2CNYBean;
    }

    public List<TickerData> getAllTickerData() {
        return allTickerData;
    }

    public void setAllTickerData(List<TickerData> allTickerData) {
        this.allTickerData = allTickerData;
    }

    public List<String> getAllPairs() {
        if (ObjectUtils.isEmpty(allPairs)) {
            allPairs = AllPairStorage.getAllPairs();
        }
        return allPairs;
    }

    public void setAllPairs(List<String> allPairs) {
        if (ObjectUtils.isNotEmpty(allPairs)) {
            // Upper-cases the caller's own list in place, e.g. 'eth_btc' becomes 'ETH_BTC', so
            // that same list object is both stored and kept here.
            for (int i = 0; i < allPairs.size(); i++) {
                allPairs.set(i, allPairs.get(i).toUpperCase());
            }
            AllPairStorage.setAllPairs(allPairs);
        }
        this.allPairs = allPairs;
    }

    public HashMap<String, ErrorCodeBean> getErrorMap() {
        // Unlike the other getters, this checks only for null, so an empty map that was set stays
        // in use and storage is not read again.
        if (errorMap == null) {
            errorMap = ErrorMapStorage.getErrorMap();
        }
        return errorMap;
    }

    public void setErrorMap(HashMap<String, ErrorCodeBean> errorMap) {
        // Assigned before saving, so an empty map is kept in memory without overwriting the stored
        // one.
        this.errorMap = errorMap;
        if (ObjectUtils.isNotEmpty(errorMap)) {
            ErrorMapStorage.setErrorMap(errorMap);
        }

    }

    public HashMap<String, String> getC2CAccuracyMap() {
        if (ObjectUtils.isEmpty(C2CAccuracyMap)) {
            C2CAccuracyMap = C2CAccuracyStorage.getC2CAccuracy();
        }
        return C2CAccuracyMap;
    }

    public void setC2CAccuracyMap(HashMap<String, String> C2CAccuracyMap) {
        // Same order as setErrorMap, but here the getter treats an empty map as missing and
        // reloads it from C2CAccuracyStorage.
        this.C2CAccuracyMap = C2CAccuracyMap;
        if (ObjectUtils.isNotEmpty(C2CAccuracyMap)) {
            C2CAccuracyStorage.saveC2CAccuracy(C2CAccuracyMap);
        }
    }

    public String getChannelName() {
        if (ObjectUtils.isEmpty(channelName)) {
            // TestProperties.getChannelName() is passed as the argument to
            // AppSettings.getCurrentChannel, and the result is cached in the field.
            this.channelName = AppSettings.getCurrentChannel(TestProperties.getChannelName());
        }
        ToastHelper.logError("getChannelName = " + channelName);
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
        // Persists without any check, so a null or empty name is saved too, and the next getter
        // call asks AppSettings again.
        AppSettings.setCurrentChannel(channelName);
    }
}
