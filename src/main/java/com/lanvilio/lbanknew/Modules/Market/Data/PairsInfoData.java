/*
 * Serializable holder for one trading symbol and two integer accuracy settings, read and written
 * only through plain getters and setters.
 */
package com.lanvilio.lbanknew.Modules.Market.Data;

import java.io.Serializable;

public class PairsInfoData implements Serializable{
    /**
     * Fixed stream version ID; changing it makes instances serialized earlier fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 5849635663531403123L;
    private int priceAccuracy;
    private int quantityAccuracy;
    private String symbol;

    public int getPriceAccuracy() {
        return priceAccuracy;
    }

    public void setPriceAccuracy(int priceAccuracy) {
        this.priceAccuracy = priceAccuracy;
    }

    public int getQuantityAccuracy() {
        return quantityAccuracy;
    }

    public void setQuantityAccuracy(int quantityAccuracy) {
        this.quantityAccuracy = quantityAccuracy;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
