/*
 * Deposit details held as two strings, the wallet info and a memo, on top of BaseBean, with plain
 * accessors.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class DepositBean extends BaseBean {

    private String walletInfo;
    private String memo;

    public String getWalletInfo() {
        return walletInfo;
    }

    public void setWalletInfo(String walletInfo) {
        this.walletInfo = walletInfo;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
