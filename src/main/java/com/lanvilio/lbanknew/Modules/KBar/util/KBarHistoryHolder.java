/*
 * Wraps a KBarHistoryWebSocketBean in a mutable holder, so the bean can be passed around and
 * replaced in place through setBean.
 */
package com.lanvilio.lbanknew.Modules.KBar.util;

import com.lanvilio.lbanknew.Modules.KBar.Data.KBarHistoryWebSocketBean;

public class KBarHistoryHolder {

    public KBarHistoryHolder(KBarHistoryWebSocketBean bean) {
        this.bean = bean;
    }

    KBarHistoryWebSocketBean bean;

    public KBarHistoryWebSocketBean getBean() {
        return bean;
    }

    public void setBean(KBarHistoryWebSocketBean bean) {
        this.bean = bean;
    }

}
