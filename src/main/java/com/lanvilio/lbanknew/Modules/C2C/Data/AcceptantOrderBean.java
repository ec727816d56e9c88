/*
 * Describes one page of orders. The top object wraps an OrderListBean, which holds the total page
 * count and the current page's rows. Each row carries an order's identifiers, trade side, status
 * code and readable status name, an appeal flag, units, display strings, the counterpart's name
 * and the creation time. There are only getters, so fields keep their defaults unless filled from
 * outside.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

public class AcceptantOrderBean extends BaseBean {

    /**
     * Null when no order list was filled in, so rows are reachable only after null checks here and
     * on getResultList().
     */
    private OrderListBean orderList;

    public OrderListBean getOrderList() {
        return orderList;
    }

    public static class OrderListBean {

        private int totalPages;
        private List<ResultListBean> resultList;

        public int getTotalPages() {
            return totalPages;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public static class ResultListBean {

            private String uuid;
            private String category;
            private String source;
            private String tradeType;
            /**
             * Holds the status code, while orderStatusName holds its display text. The two are
             * separate fields and nothing here keeps them consistent.
             */
            private String orderStatus;
            private String orderStatusName;
            /**
             * The only non-string field of a row. It reads false when absent, the same as an order
             * without an appeal.
             */
            private boolean appeal;
            private String amountUnit;
            private String priceUnit;
            private String priceView;
            private String amountView;
            private String opponentName;
            private String createTime;

            public String getUuid() {
                return uuid;
            }

            public String getCategory() {
                return category;
            }

            public String getSource() {
                return source;
            }

            public String getTradeType() {
                return tradeType;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public String getOrderStatusName() {
                return orderStatusName;
            }

            public boolean isAppeal() {
                return appeal;
            }

            public String getAmountUnit() {
                return amountUnit;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public String getPriceView() {
                return priceView;
            }

            public String getAmountView() {
                return amountView;
            }

            public String getOpponentName() {
                return opponentName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
