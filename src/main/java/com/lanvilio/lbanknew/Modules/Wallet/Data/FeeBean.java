/*
 * Carries a fee response: a derate flag, and the asset config as a raw Gson JsonObject that is
 * left unparsed, so callers read its members by key.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

import com.google.gson.JsonObject;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class FeeBean extends BaseBean {

    private boolean isDerateFee;
    private JsonObject assetConfig;

    public JsonObject getAssetConfig() {
        return assetConfig;
    }

    public void setAssetConfig(JsonObject assetConfig) {
        this.assetConfig = assetConfig;
    }

    public boolean isIsDerateFee() {
        return isDerateFee;
    }

    public void setIsDerateFee(boolean isDerateFee) {
        this.isDerateFee = isDerateFee;
    }


}
