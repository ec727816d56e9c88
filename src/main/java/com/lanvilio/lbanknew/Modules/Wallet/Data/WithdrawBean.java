/*
 * Withdrawal result holding the charged fee as a double and the withdrawal id as an int; both read
 * 0 until set.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class WithdrawBean extends BaseBean {

    private double fee;
    private int withdrawId;

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public int getWithdrawId() {
        return withdrawId;
    }

    public void setWithdrawId(int withdrawId) {
        this.withdrawId = withdrawId;
    }
}
