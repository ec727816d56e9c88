/*
 * Single shared flag that VerificationActivity reads to pick the withdrawal endpoint and parameter
 * names.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Cashout;

/**
 * 提现接口开关，默认关闭
 */
public enum WithdrawApiSwitch {
    INSTANCE;
    private boolean enabled=false;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
