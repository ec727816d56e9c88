/*
 * Reply that holds a list of payment channel entries. Each entry has an id, account, user name,
 * bank and branch names, a qrcode string and an int status, where 1 means open. PayListAdapter
 * renders the entries, and PayMethodSingleItemActivity shows one of them.
 */
package com.lanvilio.lbanknew.Modules.Person.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

public class PayListBean extends BaseBean {

    private List<PayChannelInfosBean> payChannelInfos;

    public List<PayChannelInfosBean> getPayChannelInfos() {
        return payChannelInfos;
    }

    /**
     * PayListAdapter prints bankName before account only when bankName is non-empty.
     */
    public static class PayChannelInfosBean {

        private String id;
        private String account;
        private String userName;
        private String bankName;
        private String branchName;
        private String qrcode;
        // 1 = open
        private int status;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public String getUserName() {
            return userName;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getQrcode() {
            return qrcode;
        }

        public int getStatus() {
            return status;
        }
    }
}
