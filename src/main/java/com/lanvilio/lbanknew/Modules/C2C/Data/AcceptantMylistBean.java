/*
 * Describes a paged list of advertisements together with notice remarks. The top object holds one
 * page wrapper and a notice list. The page wrapper holds a total page count and the rows of the
 * current page. Each row carries an advertisement's identifiers, statuses, units and display
 * strings. The classes have only getters, so every field keeps its Java default (null, 0) unless
 * something outside fills it, for example reflection-based deserialization.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

public class AcceptantMylistBean extends BaseBean {

    private AcceptantAdvertisementListBean acceptantAdvertisementList;
    /**
     * These notice rows use this class's own NoticeBean. It is a separate type from the same-named
     * nested classes in other beans, so lists cannot be passed between them even though the shapes
     * match.
     */
    private List<NoticeBean> notice;

    public AcceptantAdvertisementListBean getAcceptantAdvertisementList() {
        return acceptantAdvertisementList;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public static class AcceptantAdvertisementListBean {

        /**
         * Defaults to 0 when absent, the same value a result with no pages gives.
         */
        private int totalPages;
        /**
         * Null rather than empty when nothing filled it, so iterate only after a null check.
         */
        private List<ResultListBean> resultList;

        public int getTotalPages() {
            return totalPages;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * One advertisement row. All seventeen fields are strings, including successOrderCnt and
         * the View amounts, so any numeric use needs parsing and a check for parse failure.
         */
        public static class ResultListBean {

            private String uuid;
            private String category;
            private String tradeType;
            private String adStatus;
            private String saleStatus;
            private String amountUnit;
            private String priceUnit;
            private String realAmountView;
            private String dealAmountView;
            private String priceView;
            private String totalMoneyView;
            private String amountView;
            private String freezeAmountView;
            private String minAmountView;
            private String maxAmountView;
            /**
             * Kept as raw text; nothing here turns it into a date.
             */
            private String createTime;
            private String successOrderCnt;

            public String getUuid() {
                return uuid;
            }

            public String getCategory() {
                return category;
            }

            public String getTradeType() {
                return tradeType;
            }

            public String getAdStatus() {
                return adStatus;
            }

            public String getSaleStatus() {
                return saleStatus;
            }

            public String getAmountUnit() {
                return amountUnit;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public String getRealAmountView() {
                return realAmountView;
            }

            public String getDealAmountView() {
                return dealAmountView;
            }

            public String getPriceView() {
                return priceView;
            }

            public String getTotalMoneyView() {
                return totalMoneyView;
            }

            public String getAmountView() {
                return amountView;
            }

            public String getFreezeAmountView() {
                return freezeAmountView;
            }

            public String getMinAmountView() {
                return minAmountView;
            }

            public String getMaxAmountView() {
                return maxAmountView;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getSuccessOrderCnt() {
                return successOrderCnt;
            }
        }
    }

    public static class NoticeBean {

        private String remark;

        public String getRemark() {
            return remark;
        }
    }
}
