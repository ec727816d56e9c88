/*
 * Response bean for one page of deposit history. The list holds the total page count and the
 * result rows. Each ResultListBean row is Serializable so it can be handed to another screen
 * whole. getDisplay derives the coin name to show from assetCode instead of returning assetCode
 * unchanged.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DepositHistoryBean extends BaseBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private int totalPages;
        private List<ResultListBean> resultList;

        /**
         * Defaults to 0 when never set, like any int field.
         */
        public int getTotalPages() {
            return totalPages;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        // passed as the Intent extra "BEANINFO" (ActivityNavigator.openCashinInfo)
        public static class ResultListBean implements Serializable {

            /**
             * Fixed version id, so a serialized row keeps matching this class while its fields
             * stay the same.
             */
            private static final long serialVersionUID = 1L;
            private String createTime;
            private String account;
            private String realAmt;
            private String assetCode;
            private String depositType;
            private String txHash;

            // BCC is displayed as BCH
            public String getDisplay() {
                // assetCode must be non-null here, or toUpperCase throws. Any code containing BCC
                // after upper-casing maps to BCH, e.g. "bcc" gives "BCH"; others are only
                // upper-cased, e.g. "eth" gives "ETH".
                return assetCode.toUpperCase().contains("BCC") ? "BCH" : assetCode.toUpperCase();
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getAccount() {
                return account;
            }

            public String getRealAmt() {
                return realAmt;
            }

            public String getDepositType() {
                return depositType;
            }

            public String getTxHash() {
                return txHash;
            }
        }
    }
}
