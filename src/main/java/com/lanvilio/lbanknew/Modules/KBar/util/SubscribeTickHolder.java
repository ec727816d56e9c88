/*
 * Wraps a SubscribeTickWebSocketBean in a mutable holder, so the tick can be passed around and
 * replaced in place through setBean.
 */
package com.lanvilio.lbanknew.Modules.KBar.util;

import com.lanvilio.lbanknew.Modules.KBar.Data.SubscribeTickWebSocketBean;

public class SubscribeTickHolder {

    public SubscribeTickHolder(SubscribeTickWebSocketBean bean) {
        this.bean = bean;
    }

    SubscribeTickWebSocketBean bean;

    public SubscribeTickWebSocketBean getBean() {
        return bean;
    }

    public void setBean(SubscribeTickWebSocketBean bean) {
        this.bean = bean;
    }

}
