/*
 * Enum singleton holding one shared array. Each setItems replaces the stored reference as given.
 */
package com.lanvilio.lbanknew.api;

/**
 * 最近一次业务错误附带的参数（error_data），用于格式化错误提示
 */
public enum ItemsHolder {
    INSTANCE;

    private Object[] items;

    public Object[] getItems() {
        return items;
    }

    public void setItems(Object[] items) {
        this.items = items;
    }
}
