/*
 * Serializable record of one order: symbol, type, price, amount, dealt amount, creation time and
 * order id. It has getters only, and the two amounts are exposed only as display strings.
 */
package com.lanvilio.lbanknew.Modules.Exchange.Data;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrdersData implements Serializable {

    /**
     * Fixed serialVersionUID, so Java serialization treats instances as the same class version
     * until this value changes.
     */
    private static final long serialVersionUID = 1L;

    private String symbol;
    private String type;
    private double price;
    private double amount;
    private double deal_amount;
    private long create_time;
    private String order_id;

    public String getSymbol() {
        return symbol;
    }

    public String getType() {
        return type;
    }

    public double getPrice() {
        return price;
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 1.50 becomes "1.5". stripTrailingZeros
     * turns 100.0 into 1E+2, and toPlainString writes it back as "100" instead of scientific
     * notation.
     */
    public String getDisplayAmount() {
        return BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString();
    }

    public String getDisplayDeal_amount() {
        return BigDecimal.valueOf(deal_amount).stripTrailingZeros().toPlainString();
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getOrder_id() {
        return order_id;
    }
}
