package com.lanvilio.lbanknew.Modules.Wallet.Data;

import com.google.gson.n;
import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class FeeBean extends BaseBean {

    private boolean isDerateFee;
    private n assetConfig;

    public n getAssetConfig() {
        return assetConfig;
    }

    public void setAssetConfig(n assetConfig) {
        this.assetConfig = assetConfig;
    }

    public boolean isIsDerateFee() {
        return isDerateFee;
    }

    public void setIsDerateFee(boolean isDerateFee) {
        this.isDerateFee = isDerateFee;
    }


}
