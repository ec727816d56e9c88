/*
 * Price alert for one pair. It holds a target price and a flag for whether it fires when the price
 * rises to that target or falls to it. Both values are fixed at construction, and MonitorManager
 * stores the bean keyed by the lowercase pair.
 */
package com.lanvilio.lbanknew.Modules.Monitor;

import java.io.Serializable;

/** 一个交易对的价格提醒 */
public class MonitorBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 提醒价格 */
    private double price;
    /** true：价格升至提醒价时提醒；false：跌至提醒价时提醒 */
    private boolean rising;

    public MonitorBean(double price, boolean rising) {
        this.price = price;
        this.rising = rising;
    }

    public double getPrice() {
        return price;
    }

    public boolean isRising() {
        return rising;
    }
}
