/*
 * Mutable holder for one SubscribeDepthWebSocketBean: the constructor stores the reference and the
 * setter replaces it, with no copying or checks.
 */
package com.lanvilio.lbanknew.Modules.Exchange.util;

import com.lanvilio.lbanknew.Modules.Exchange.Data.SubscribeDepthWebSocketBean;

public class DepthHolder {
    SubscribeDepthWebSocketBean depthBean;

    public DepthHolder(SubscribeDepthWebSocketBean depthBean) {
        this.depthBean = depthBean;
    }

    public SubscribeDepthWebSocketBean getDepthBean() {
        return depthBean;
    }

    public void setDepthBean(SubscribeDepthWebSocketBean depthBean) {
        this.depthBean = depthBean;
    }
}
