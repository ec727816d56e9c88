/*
 * Mutable tick record for one symbol that MarketDataLoader receives as a list from the area-ticker
 * and own-ticker requests and converts into MarketBean rows. Prices are held in raw form and, in
 * separate fields, in USD and CNY. All fields are doubles except symbol, platform and timestamp,
 * and this class neither validates nor derives any value.
 */
package com.lanvilio.lbanknew.Modules.Market.Data;

public class SelfPairTickBean {

    /**
     * Copied into MarketBean symbol by toMarketBeans.
     */
    private String symbol;
    /**
     * Becomes CBean usd in toMarketBeans, which MarketInnerItemAdapter shows with a $ prefix when
     * CNY is not set first.
     */
    private double lastPriceToUsd;

    /**
     * Becomes CBean price, the figure the market list formats with the pair's price precision.
     */
    private double lastPrice;
    /**
     * Not read by toMarketBeans; only the raw high and low prices reach MarketBean's HBean and
     * LBean.
     */
    private double highPriceToUsd;
    private double lowPrice;
    private double lowPriceToUsd;

    private double highPrice;

    /**
     * Copied to MarketBean change; the market list gives zero or more a green background and
     * anything below zero a red one.
     */
    private double change;
    /**
     * Copied to MarketBean vol, which the list shows in compact form in its count text.
     */
    private double vol;
    /**
     * Like platform, toUsd, toCny and timestamp, this field is not read by toMarketBeans, so its
     * value is dropped when ticks become list rows.
     */
    private double volumePrice;
    private String platform;

    /**
     * Becomes CBean cny, shown with a ¥ prefix when CNY is set first.
     */
    private double lastPriceToCny;
    private double lowPriceToCny;
    private double highPriceToCny;

    private double toUsd;
    private double toCny;

    /**
     * Primitive long, so it reads 0 until set.
     */
    private long timestamp;

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public double getLastPriceToUsd() {
        return lastPriceToUsd;
    }

    public void setLastPriceToUsd(double lastPriceToUsd) {
        this.lastPriceToUsd = lastPriceToUsd;
    }

    public double getLastPrice() {
        return lastPrice;
    }

    public void setLastPrice(double lastPrice) {
        this.lastPrice = lastPrice;
    }

    public double getLowPriceToUsd() {
        return lowPriceToUsd;
    }

    public void setLowPriceToUsd(double lowPriceToUsd) {
        this.lowPriceToUsd = lowPriceToUsd;
    }

    public double getLowPrice() {
        return lowPrice;
    }

    public void setLowPrice(double lowPrice) {
        this.lowPrice = lowPrice;
    }

    public double getHighPriceToUsd() {
        return highPriceToUsd;
    }

    public void setHighPriceToUsd(double highPriceToUsd) {
        this.highPriceToUsd = highPriceToUsd;
    }

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public double getChange() {
        return change;
    }

    public void setChange(double change) {
        this.change = change;
    }

    public double getVol() {
        return vol;
    }

    public void setVol(double vol) {
        this.vol = vol;
    }

    public double getVolumePrice() {
        return volumePrice;
    }

    public void setVolumePrice(double volumePrice) {
        this.volumePrice = volumePrice;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public double getToUsd() {
        return toUsd;
    }

    public void setToUsd(double toUsd) {
        this.toUsd = toUsd;
    }

    public long getTimestamp() { return timestamp; }

    public void setTimestamp(long timestamp) {  this.timestamp = timestamp;  }

    public double getLastPriceToCny() { return lastPriceToCny; }

    public void setLastPriceToCny(double lastPriceToCny) { this.lastPriceToCny = lastPriceToCny; }

    public double getLowPriceToCny() { return lowPriceToCny; }

    public void setLowPriceToCny(double lowPriceToCny) {  this.lowPriceToCny = lowPriceToCny; }

    public double getHighPriceToCny() {  return highPriceToCny;  }

    public void setHighPriceToCny(double highPriceToCny) { this.highPriceToCny = highPriceToCny; }

    public double getToCny() {
        return toCny;
    }

    public void setToCny(double toCny) {
        this.toCny = toCny;
    }
}
