/*
 * Represents one trading pair, built from an underscore string and kept in upper, lower and server
 * spellings. The constructor turns BCC into BCH for display, and getServerPair turns bch back into
 * bcc for requests. equals and hashCode use only upperPair, so input case does not matter. The
 * precision and minimum-quantity getters read per-symbol config from global data and fall back to
 * fixed defaults.
 */
package com.lanvilio.lbanknew.Modules.Common.http;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Exchange.util.DepthHolder;
import com.lanvilio.lbanknew.Modules.KBar.util.KBarHistoryHolder;
import com.lanvilio.lbanknew.Modules.KBar.util.SubscribeTickHolder;

import java.io.Serializable;

public class TradingPair implements Serializable {


    private static final long serialVersionUID = 8060664125001034677L;
    private String upperPair;
    private String baseCoin;
    private String quoteCoin;
    private String lowerPair;

    public TradingPair() {
        this("eth_btc");
    }

    /**
     * pair must contain "_" with text after it, or the split throws. "bcc_usdt" gives upper
     * "BCH_USDT", base "BCH", quote "USDT" and lower "bch_usdt".
     */
    public TradingPair(String pair) {
        this.upperPair = pair.toUpperCase();
        if (this.upperPair.contains("BCC")) {
            this.upperPair = this.upperPair.replace("BCC", "BCH");
        }
        this.baseCoin = this.upperPair.split("_")[0];
        this.quoteCoin = this.upperPair.split("_")[1];
        this.lowerPair = this.upperPair.toLowerCase();
    }

    /**
     * True unless the holder's bean pair matches. The bean is compared in the bcc spelling for bch
     * pairs, and an empty bean counts as another pair.
     */
    public boolean isOtherPair(KBarHistoryHolder holder) {
        boolean isOtherPair = true;
        if (!ObjectUtils.isEmpty(holder.getBean())) {
            if (lowerPair.startsWith("bch")) {
                if (holder.getBean().getPair().equals(lowerPair.replace("bch", "bcc")))
                    isOtherPair = false;
            } else {
                if (holder.getBean().getPair().equals(lowerPair))
                    isOtherPair = false;
            }
        }
        return isOtherPair;
    }

    /**
     * Same check as above, against the depth bean.
     */
    public boolean isOtherPair(DepthHolder holder) {
        boolean isOtherPair = true;
        if (!ObjectUtils.isEmpty(holder.getDepthBean())) {
            if (lowerPair.startsWith("bch")) {
                if (holder.getDepthBean().getPair().equals(lowerPair.replace("bch", "bcc")))
                    isOtherPair = false;
            } else {
                if (holder.getDepthBean().getPair().equals(lowerPair))
                    isOtherPair = false;
            }
        }
        return isOtherPair;
    }

    public boolean isOtherPair(SubscribeTickHolder holder) {
        // equals is true only when the bean's pair is a TradingPair with the same upperPair; an
        // empty bean counts as another pair.
        return ObjectUtils.isEmpty(holder.getBean()) || !equals(holder.getBean().getPair());
    }

    //最小交易数量
    public double getMinTradeQuantity() {
        // Falls back to 1 when config is not loaded or has no entry under upperPair, which uses
        // the BCH spelling.
        if (ObjectUtils.isEmpty(AppContextUtils.getGlobalData().getBasicConfigBean()) ||
                !AppContextUtils.getGlobalData().getBasicConfigBean().getSymbolConfigBeanHashMap().containsKey(upperPair))
            return 1;
        return AppContextUtils.getGlobalData().getBasicConfigBean().getSymbolConfigBeanHashMap().get(upperPair).getMinTranQua();
    }

    /**
     * Same fallback pattern, with defaults of 3 for USD, 2 for CNY, 8 for price and 4 for quantity
     * decimals.
     */
    public int getUsdPrecision() {
        if (ObjectUtils.isEmpty(AppContextUtils.getGlobalData().getBasicConfigBean()) ||
                !AppContextUtils.getGlobalData().getBasicConfigBean().getSymbolConfigBeanHashMap().containsKey(upperPair))
            return 3;
        return AppContextUtils.getGlobalData().getBasicConfigBean().getSymbolConfigBeanHashMap().get(upperPair).getUsd();
    }

    public int getCnyPrecision() {
        if (ObjectUtils.isEmpty(AppContextUtils.getGlobalData().getBasicConfigBean()) ||
                !AppContextUtils.getGlobalData().getBasicConfigBean().getSymbolConfigBeanHashMap().containsKey(upperPair))
            return 2;
        return AppContextUtils.getGlobalData().getBasicConfigBean().getSymbolConfigBeanHashMap().get(upperPair).getCny();
    }

    public int getPricePrecision() {
        if (ObjectUtils.isEmpty(AppContextUtils.getGlobalData().getBasicConfigBean()) ||
                !AppContextUtils.getGlobalData().getBasicConfigBean().getSymbolConfigBeanHashMap().containsKey(upperPair))
            return 8;
        return AppContextUtils.getGlobalData().getBasicConfigBean().getSymbolConfigBeanHashMap().get(upperPair).getPriceAcc();
    }

    public int getQuantityPrecision() {
        if (ObjectUtils.isEmpty(AppContextUtils.getGlobalData().getBasicConfigBean()) ||
                !AppContextUtils.getGlobalData().getBasicConfigBean().getSymbolConfigBeanHashMap().containsKey(upperPair))
            return 4;
        return AppContextUtils.getGlobalData().getBasicConfigBean().getSymbolConfigBeanHashMap().get(upperPair).getQuantityAcc();
    }

    // 提供给后台的交易对
    public String getServerPair() {
        // Undoes the constructor's BCC-to-BCH step, turning every "bch" into "bcc": "bch_usdt" is
        // sent as "bcc_usdt".
        return lowerPair.contains("bch") ? lowerPair.replace("bch", "bcc") : lowerPair;
    }

    public String getRequestPair() {
        return getServerPair();
    }


    public String getLowerPair() {
        return lowerPair;
    }

    /**
     * Setters change one field only; the other spellings do not follow, and equals and hashCode
     * use upperPair.
     */
    public void setLowerPair(String lowerPair) {
        this.lowerPair = lowerPair;
    }

    /**
     * "ETH_BTC" gives "ETH/BTC".
     */
    public String getSlashPair() {
        return upperPair.replace("_", "/");
    }

    public String getUpperPair() {
        return upperPair;
    }

    public void setUpperPair(String upperPair) {
        this.upperPair = upperPair;
    }

    public String getBaseCoin() {
        return baseCoin;
    }

    public void setBaseCoin(String baseCoin) {
        this.baseCoin = baseCoin;
    }

    public String getQuoteCoin() {
        return quoteCoin;
    }

    public void setQuoteCoin(String quoteCoin) {
        this.quoteCoin = quoteCoin;
    }

    @Override
    public int hashCode() {
        return upperPair.hashCode();
    }

    @Override
    public boolean equals(Object object) {
        if (object instanceof TradingPair) {
            TradingPair pair = (TradingPair) object;
            return this.upperPair.equals(pair.getUpperPair());
        }
        return false;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
