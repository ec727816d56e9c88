/*
 * Describes the full detail of one order: the order itself, its list of process steps, the payment
 * channels shown for it, notice remarks, appeal and cancellation counters, and a timeout string.
 * OrderBean has the same kinds of fields as an order-list row plus a user uuid, an appeal id, the
 * order number, a remark, the total money and the counterpart's mobile. Every field has only a
 * getter and keeps its Java default unless filled from outside.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

public class AcceptantOrderInfoBean extends BaseBean {

    private OrderBean order;
    /**
     * The list and its element type are spelled dealPocess, while the step fields inside use
     * dealProcess. Renaming either changes the field name that any name-based filling matches
     * against.
     */
    private List<DealPocessBean> dealPocess;
    private List<PayChannelInfoWithOpenBean> payChannelInfoWithOpen;
    private List<NoticeBean> notice;
    private String appealFrom;
    /**
     * Both counters default to 0 when absent, which cannot be told apart from a real count of
     * zero.
     */
    private int appealCount;
    private int userCancelCount;
    /**
     * Kept as a string, so any countdown built from it must parse it first.
     */
    private String timeOut;

    public OrderBean getOrder() {
        return order;
    }

    public List<DealPocessBean> getDealPocess() {
        return dealPocess;
    }

    public List<PayChannelInfoWithOpenBean> getPayChannelInfoWithOpen() {
        return payChannelInfoWithOpen;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public String getAppealFrom() {
        return appealFrom;
    }

    public int getAppealCount() {
        return appealCount;
    }

    public int getUserCancelCount() {
        return userCancelCount;
    }

    public String getTimeOut() {
        return timeOut;
    }

    /**
     * appeal is a boolean and appealId a string, and the two are filled independently. A true flag
     * does not by itself guarantee a non-null id.
     */
    public static class OrderBean {

        private boolean appeal;
        private String orderStatus;
        private String uuid;
        private String category;
        private String source;
        private String userUuid;
        private String tradeType;
        private String appealId;
        private String orderNum;
        private String remark;
        private String createTime;
        private String totalMoneyView;
        private String amountView;
        private String priceView;
        private String priceUnit;
        private String amountUnit;
        private String opponentName;
        private String opponentMobile;

        public boolean isAppeal() {
            return appeal;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getUuid() {
            return uuid;
        }

        public String getCategory() {
            return category;
        }

        public String getSource() {
            return source;
        }

        public String getUserUuid() {
            return userUuid;
        }

        public String getTradeType() {
            return tradeType;
        }

        public String getAppealId() {
            return appealId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTotalMoneyView() {
            return totalMoneyView;
        }

        public String getAmountView() {
            return amountView;
        }

        public String getPriceView() {
            return priceView;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public String getAmountUnit() {
            return amountUnit;
        }

        public String getOpponentName() {
            return opponentName;
        }

        public String getOpponentMobile() {
            return opponentMobile;
        }
    }

    public static class DealPocessBean {

        private String dealProcessStatus;
        private String dealProcessName;

        public String getDealProcessStatus() {
            return dealProcessStatus;
        }

        public String getDealProcessName() {
            return dealProcessName;
        }
    }

    /**
     * The six fields are independent strings, and any of them is null when not filled. Display
     * code therefore has to check each one rather than infer presence from channelType.
     */
    public static class PayChannelInfoWithOpenBean {

        private String channelType;
        private String bankName;
        private String branchName;
        private String userName;
        private String account;
        private String qrcode;

        public String getChannelType() {
            return channelType;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBranchName() {
            return branchName;
        }

        public String getUserName() {
            return userName;
        }

        public String getAccount() {
            return account;
        }

        public String getQrcode() {
            return qrcode;
        }
    }

    /**
     * A separate type from the other NoticeBean classes of the same shape.
     */
    public static class NoticeBean {

        private String remark;

        public String getRemark() {
            return remark;
        }
    }
}
