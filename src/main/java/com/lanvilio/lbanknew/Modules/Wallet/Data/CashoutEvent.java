/*
 * Empty marker event posted on EventBus after a withdrawal succeeds.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

public class CashoutEvent {
    public CashoutEvent() {
    }
}
