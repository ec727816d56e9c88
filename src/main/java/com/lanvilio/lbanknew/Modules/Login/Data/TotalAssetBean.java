/*
 * Stores three String values, each with a plain getter and setter, and is Serializable so it can
 * be saved inside LoginData. The values are kept as text, so callers parse them before any
 * arithmetic and handle null for any value never set.
 */
package com.lanvilio.lbanknew.Modules.Login.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.io.Serializable;

public class TotalAssetBean extends BaseBean implements Serializable {
    private static final long serialVersionUID = 8278504094659871251L;
    private String exchange_usd;
    private String exchange_btc;
    private String exchange_cny;

    public String getExchange_usd() {
        return exchange_usd;
    }

    public void setExchange_usd(String exchange_usd) {
        this.exchange_usd = exchange_usd;
    }

    public String getExchange_btc() {
        return exchange_btc;
    }

    public void setExchange_btc(String exchange_btc) {
        this.exchange_btc = exchange_btc;
    }

    public String getExchange_cny() {
        return exchange_cny;
    }

    public void setExchange_cny(String exchange_cny) {
        this.exchange_cny = exchange_cny;
    }
}
