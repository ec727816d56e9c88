/*
 * Reply that wraps the open state of the alipay and wechat channels as ints; per the field
 * comment, 1 means open.
 */
package com.lanvilio.lbanknew.Modules.Person.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class AllPayChannelStatusBean extends BaseBean {

    private PayChannelStatusBean payChannelStatus;

    public PayChannelStatusBean getPayChannelStatus() {
        return payChannelStatus;
    }

    public static class PayChannelStatusBean {

        // 1 = open
        private int alipay;
        /**
         * Read with the same 1-means-open convention as alipay.
         */
        private int wechat;

        public int getAlipay() {
            return alipay;
        }

        public int getWechat() {
            return wechat;
        }
    }
}
