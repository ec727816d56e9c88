/*
 * Holds the total reward as a string, shown unchanged next to the fixed BTC unit label.
 */
package com.lanvilio.lbanknew.Modules.Invite.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class MyRevenueRecordBean extends BaseBean {
    /** 邀请所得奖励（BTC） */
    private String totalAmount;

    public String getTotalAmount() {
        return totalAmount;
    }
}
