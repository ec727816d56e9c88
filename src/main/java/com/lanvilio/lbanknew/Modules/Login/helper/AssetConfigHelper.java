/*
 * Finds a coin's asset config in the globally loaded basic config, matching the coin in upper
 * case; returns null before that config is loaded or when coin is null. findAssetConfig only
 * delegates to getAssetConfig.
 */
package com.lanvilio.lbanknew.Modules.Login.helper;

import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Login.Data.BasicConfigBean;

public class AssetConfigHelper {

    public static BasicConfigBean.AssetConfigBean getAssetConfig(String coin) {
        BasicConfigBean basicConfigBean = AppContextUtils.getGlobalData().getBasicConfigBean();
        if (basicConfigBean == null || coin == null) {
            return null;
        }
        return basicConfigBean.getAssetConfigBeanHashMap().get(coin.toUpperCase());
    }

    public static BasicConfigBean.AssetConfigBean findAssetConfig(String coin) {
        return getAssetConfig(coin);
    }
}
