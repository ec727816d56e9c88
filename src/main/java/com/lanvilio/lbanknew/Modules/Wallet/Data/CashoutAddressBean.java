package com.lanvilio.lbanknew.Modules.Wallet.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class CashoutAddressBean extends BaseBean {
}
