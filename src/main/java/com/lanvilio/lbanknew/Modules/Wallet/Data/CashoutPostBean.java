/*
 * Serializable class with no fields that fixes its serialVersionUID explicitly.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

import java.io.Serializable;

public class CashoutPostBean implements Serializable {
    private static final long serialVersionUID = -4175088818016837827L;
}
