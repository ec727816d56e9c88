/*
 * Single-instance enum that holds one mutable boolean shared by every caller; it is false until
 * setInMainTab is called.
 */
package com.lanvilio.lbanknew.Modules.Exchange;

/**
 * 交易页是否作为主页面的标签页显示
 */
public enum ExchangeStatusHolder {
    INSTANCE;

    private boolean inMainTab;

    public boolean isInMainTab() {
        return inMainTab;
    }

    public void setInMainTab(boolean inMainTab) {
        this.inMainTab = inMainTab;
    }
}
