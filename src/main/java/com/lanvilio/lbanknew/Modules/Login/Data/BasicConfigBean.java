/*
 * Holds asset, trade-area and symbol configuration as lists, and also keeps two string-keyed maps
 * of the same bean types for lookups. The maps start empty, and no code in this class fills them,
 * so whatever loads the lists must also build the maps and keep the two in step. The two nested
 * beans carry the per-asset and per-symbol fields. Every class here is Serializable, so the whole
 * configuration can be stored and read back as one object.
 */
package com.lanvilio.lbanknew.Modules.Login.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BasicConfigBean extends BaseBean implements Serializable {
    /**
     * Fixed so that stored copies stay readable while the fields remain compatible; changing it
     * makes earlier serialized configurations fail to load.
     */
    private static final long serialVersionUID = -6193912476886234697L;

    private List<AssetConfigBean> assetConfig;
    private List<String> tradeArea;
    private List<SymbolConfigBean> symbolConfig;

    /**
     * These maps are created up front, so the getters return an empty map rather than null until a
     * setter replaces them; a setter can still store null.
     */
    private HashMap<String, AssetConfigBean> assetConfigBeanHashMap = new HashMap<>();
    private HashMap<String, SymbolConfigBean> symbolConfigBeanHashMap = new HashMap<>();

    /**
     * Returns the stored map itself, not a copy, so a caller's puts and removes change this
     * configuration.
     */
    public HashMap<String, AssetConfigBean> getAssetConfigBeanHashMap() {
        return assetConfigBeanHashMap;
    }

    public void setAssetConfigBeanHashMap(HashMap<String, AssetConfigBean> assetConfigBeanHashMap) {
        this.assetConfigBeanHashMap = assetConfigBeanHashMap;
    }

    public HashMap<String, SymbolConfigBean> getSymbolConfigBeanHashMap() {
        return symbolConfigBeanHashMap;
    }

    public void setSymbolConfigBeanHashMap(HashMap<String, SymbolConfigBean> symbolConfigBeanHashMap) {
        this.symbolConfigBeanHashMap = symbolConfigBeanHashMap;
    }

    /**
     * Unlike getTradeArea, this returns the stored list itself, so changes made by the caller are
     * visible here; it is null until set.
     */
    public List<AssetConfigBean> getAssetConfig() {
        return assetConfig;
    }

    public void setAssetConfig(List<AssetConfigBean> assetConfig) {
        this.assetConfig = assetConfig;
    }

    /**
     * Returns a new ArrayList, so a caller can sort or edit the result without touching the stored
     * list; if tradeArea was never set, the ArrayList constructor throws NullPointerException.
     */
    public List<String> getTradeArea() {
        return new ArrayList<>(tradeArea);
    }

    public void setTradeArea(List<String> tradeArea) {
        this.tradeArea = tradeArea;
    }

    public List<SymbolConfigBean> getSymbolConfig() {
        return symbolConfig;
    }

    public void setSymbolConfig(List<SymbolConfigBean> symbolConfig) {
        this.symbolConfig = symbolConfig;
    }




    /**
     * Settings for one trading symbol; the three digit-count and quantity fields hold whatever the
     * setters last stored.
     */
    public static class SymbolConfigBean implements Serializable {
        private static final long serialVersionUID = -3163075092092919L;

        private String symbol;                     // 交易对
        /**
         * Primitive fields default to 0 (or 0.0) when never set, so an absent value cannot be told
         * apart from a real zero.
         */
        private double minTranQua;                  // 最小交易数量
        private int priceAcc;                       // 价格位数

        private int usd;
        private int quantityAcc;                   // 数量位数
        private int cny;

        public int getPriceAcc() {
            return priceAcc;
        }

        public void setPriceAcc(int priceAcc) {
            this.priceAcc = priceAcc;
        }

        public String getSymbol() {
            return symbol;
        }

        public void setSymbol(String symbol) {
            this.symbol = symbol;
        }

        public double getMinTranQua() {
            return minTranQua;
        }

        public void setMinTranQua(double minTranQua) {
            this.minTranQua = minTranQua;
        }

        public int getUsd() {
            return usd;
        }

        public void setUsd(int usd) {
            this.usd = usd;
        }

        public int getQuantityAcc() {
            return quantityAcc;
        }

        public void setQuantityAcc(int quantityAcc) {
            this.quantityAcc = quantityAcc;
        }

        public int getCny() {
            return cny;
        }

        public void setCny(int cny) {
            this.cny = cny;
        }
    }

    /**
     * Settings and display text for one asset, including withdrawal rules and localized names and
     * descriptions.
     */
    public static class AssetConfigBean implements Serializable {
        private static final long serialVersionUID = -7656492513419751395L;

        private String assetCode;
        private String icon;
        private String alias;
        private String zh_CN;
        private String en_US;
        /**
         * Fee and minimum are kept as text, so callers must parse them before any arithmetic and
         * handle null when the value was never set.
         */
        private String withdrawFee;
        private String withdrawMin;

        /**
         * Both flags start false, so withdrawal and deposit are off unless a value is written;
         * isCanWithDraw and iscanDeposit read them back.
         */
        private boolean canWithDraw = false;
        private boolean canDeposit = false;
        private String url;
        private String nameZh;
        private String nameEn;
        /**
         * Defaults to false; it is read and written through isIsHasMemo and setIsHasMemo.
         */
        private boolean isHasMemo;
        private String svg;

        private String descZh;
        private String descEn;

        public void setDescEn(String descEn) {
            this.descEn = descEn;
        }

        public void setDescZh(String descZh) {
            this.descZh = descZh;
        }

        public boolean isIsHasMemo() {
            return isHasMemo;
        }

        public void setIsHasMemo(boolean isHasMemo) {
            this.isHasMemo = isHasMemo;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public void setAssetCode(String assetCode) {
            this.assetCode = assetCode;
        }

        public String getSvg() {
            return svg;
        }

        public void setSvg(String svg) {
            this.svg = svg;
        }

        public String getEn_US() {
            return en_US;
        }

        public void setEn_US(String en_US) {
            this.en_US = en_US;
        }

        public boolean isCanWithDraw() {
            return canWithDraw;
        }

        public boolean iscanDeposit() {
            return canDeposit;
        }

        public void setCanWithDraw(boolean canWithDraw) {
            this.canWithDraw = canWithDraw;
        }

        public String getWithdrawMin() {
            return withdrawMin;
        }

        public void setWithdrawMin(String withdrawMin) {
            this.withdrawMin = withdrawMin;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getZh_CN() {
            return zh_CN;
        }

        public void setZh_CN(String zh_CN) {
            this.zh_CN = zh_CN;
        }

        public String getWithdrawFee() {
            return withdrawFee;
        }

        public void setWithdrawFee(String withdrawFee) {
            this.withdrawFee = withdrawFee;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getNameZh() {
            return nameZh;
        }

        public void setNameZh(String nameZh) {
            this.nameZh = nameZh;
        }

        public String getNameEn() {
            return nameEn;
        }

        public void setNameEn(String nameEn) {
            this.nameEn = nameEn;
        }

        public String getDescEn() {
            return descEn;
        }

        public String getDescZh() {
            return descZh;
        }
    }

}
