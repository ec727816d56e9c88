/*
 * Response bean whose list reuses CashoutAddressBean.AddressBean, so recent and saved addresses
 * share one entry type.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

/** 最近 5 个提现地址 */
public class CashoutRecentAddressBean extends BaseBean {
    private List<CashoutAddressBean.AddressBean> list;

    public List<CashoutAddressBean.AddressBean> getList() {
        return list;
    }
}
