/*
 * Event value carrying a withdrawal address and its memo, set once in the constructor and read
 * only through getters.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

public class WithdrawAddressEvent {
    private String address;
    private String memo;

    public WithdrawAddressEvent(String address, String memo) {
        this.address = address;
        this.memo = memo;
    }

    public String getAddress() {
        return address;
    }

    public String getMemo() {
        return memo;
    }
}
