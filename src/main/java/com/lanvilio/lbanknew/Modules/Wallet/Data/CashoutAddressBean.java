/*
 * Response bean for a list of saved withdrawal addresses. Each AddressBean entry carries an id,
 * address, memo and label, exposed only through getters. CashoutRecentAddressBean reuses
 * AddressBean, so both address lists share one entry type.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

/** 提现地址簿 */
public class CashoutAddressBean extends BaseBean {
    private List<AddressBean> list;

    /**
     * Returns the list as held, which is null if no list was ever set.
     */
    public List<AddressBean> getList() {
        return list;
    }

    public static class AddressBean {
        private String id;
        private String address;
        private String memo;
        private String label;

        public String getId() {
            return id;
        }

        public String getAddress() {
            return address;
        }

        public String getMemo() {
            return memo;
        }

        public String getLabel() {
            return label;
        }
    }
}
