/*
 * Groups three nested records for one advertisement: money totals, order counts, and the
 * advertisement's own fields, each reached through a getter on AdvDetailsBean. Every type here is
 * a plain mutable holder. Setters store what they receive and getters hand it back, with no
 * parsing, checks or derived values. OrderMoneyBean and OrderAmountBean keep every number as a
 * String, while AdvertisementBean mixes int, double, String and Object fields and often pairs a
 * numeric value with a separate ...View String. Each of the three nested references is null until
 * its setter runs.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class AdvDetailsBean extends BaseBean {

    /**
     * The three nested beans are independent, so setting one neither fills nor resets the others.
     */
    private OrderMoneyBean orderMoney;
    private OrderAmountBean orderAmount;
    private AdvertisementBean advertisement;

    public OrderMoneyBean getOrderMoney() {
        return orderMoney;
    }

    public void setOrderMoney(OrderMoneyBean orderMoney) {
        this.orderMoney = orderMoney;
    }

    public OrderAmountBean getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(OrderAmountBean orderAmount) {
        this.orderAmount = orderAmount;
    }

    public AdvertisementBean getAdvertisement() {
        return advertisement;
    }

    public void setAdvertisement(AdvertisementBean advertisement) {
        this.advertisement = advertisement;
    }

    /**
     * Six totals held as Strings in amount and money pairs for deal, freeze and real. Nothing here
     * relates the pairs, so a caller that needs, for example, dealAmount plus freezeAmount must
     * parse both first, and a null String makes Double.parseDouble or new BigDecimal throw.
     */
    public static class OrderMoneyBean {

        private String dealAmount;
        private String dealMoney;
        private String freezeAmount;
        private String freezeMoney;
        private String realAmount;
        private String realMoney;

        public String getDealMoney() {
            return dealMoney;
        }

        public void setDealMoney(String dealMoney) {
            this.dealMoney = dealMoney;
        }

        public String getFreezeAmount() {
            return freezeAmount;
        }

        public void setFreezeAmount(String freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public String getFreezeMoney() {
            return freezeMoney;
        }

        public void setFreezeMoney(String freezeMoney) {
            this.freezeMoney = freezeMoney;
        }

        public String getDealAmount() {
            return dealAmount;
        }

        public void setDealAmount(String dealAmount) {
            this.dealAmount = dealAmount;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public void setRealMoney(String realMoney) {
            this.realMoney = realMoney;
        }
    }

    /**
     * Order counts are kept as Strings, so sums and comparisons need parsing first. For example,
     * comparing "9" and "10" as Strings puts "10" first, which numeric order would not.
     */
    public static class OrderAmountBean {

        private String appealOrderAmount;
        private String dealOrderAmount;
        /**
         * The field and both accessors share the cancal spelling, so a rename has to change all
         * three together for callers to keep compiling.
         */
        private String cancalOrderAmount;
        private String pendingPaymentOrderAmount;
        /**
         * Stored as given; the class does not check that totalOrderAmount equals the sum of the
         * other counts.
         */
        private String totalOrderAmount;
        private String alreadyPaidOrderAmount;

        public String getPendingPaymentOrderAmount() {
            return pendingPaymentOrderAmount;
        }

        public void setPendingPaymentOrderAmount(String pendingPaymentOrderAmount) {
            this.pendingPaymentOrderAmount = pendingPaymentOrderAmount;
        }

        public String getDealOrderAmount() {
            return dealOrderAmount;
        }

        public void setDealOrderAmount(String dealOrderAmount) {
            this.dealOrderAmount = dealOrderAmount;
        }

        public String getCancalOrderAmount() {
            return cancalOrderAmount;
        }

        public void setCancalOrderAmount(String cancalOrderAmount) {
            this.cancalOrderAmount = cancalOrderAmount;
        }

        public String getAppealOrderAmount() {
            return appealOrderAmount;
        }

        public void setAppealOrderAmount(String appealOrderAmount) {
            this.appealOrderAmount = appealOrderAmount;
        }

        public String getTotalOrderAmount() {
            return totalOrderAmount;
        }

        public void setTotalOrderAmount(String totalOrderAmount) {
            this.totalOrderAmount = totalOrderAmount;
        }

        public String getAlreadyPaidOrderAmount() {
            return alreadyPaidOrderAmount;
        }

        public void setAlreadyPaidOrderAmount(String alreadyPaidOrderAmount) {
            this.alreadyPaidOrderAmount = alreadyPaidOrderAmount;
        }
    }

    /**
     * Advertisement record. dealAmount, freezeAmount, minAmount, maxAmount, realAmount, amount and
     * adNum are int, and price, serviceCharge and totalMoney are double, so any that were never
     * set read as 0 or 0.0. Most of these fields have a String ...View counterpart that is stored
     * separately.
     */
    public static class AdvertisementBean {

        private int dealAmount;
        /**
         * nickColor, cancelTime, successOrderCnt, proportion and avgHandleTime are typed Object,
         * so they accept values of any type, and reading one needs an instanceof check before any
         * cast.
         */
        private Object nickColor;
        private String saleStatus;
        private String adStatus;
        private Object cancelTime;
        /**
         * serviceCharge and serviceChargeView are separate fields, and setting one leaves the
         * other unchanged, so code that updates the number must also update the text if both are
         * shown.
         */
        private double serviceCharge;
        private Object successOrderCnt;
        /**
         * totalMoneyView is independent of the totalMoney double declared last; neither setter
         * writes the other field.
         */
        private String totalMoneyView;
        private int freezeAmount;
        private String maxAmountView;
        /**
         * minAmount and maxAmount are stored without checking that min does not exceed max. For
         * example, calling setMinAmount(500) after setMaxAmount(100) is accepted as is.
         */
        private int minAmount;
        private String priceUnit;
        /**
         * adNum is an int here, while AdvListBean's ResultListBean keeps adNum as a double. Moving
         * a value from the list entry into this field needs a cast, and the cast drops any
         * fraction, so 2.7 becomes 2.
         */
        private int adNum;
        private String payType;
        private String freezeAmountView;
        private String realAmountView;
        /**
         * price is a double with priceView as its String form, and nothing here formats one from
         * the other.
         */
        private double price;
        /**
         * uuid and userUuid are separate Strings, and nothing here checks either one for null or
         * empty.
         */
        private String uuid;
        private String userUuid;
        private String minAmountView;
        private String priceView;
        /**
         * tradeType, saleStatus, adStatus, category and payType are free-form Strings. The class
         * defines no allowed values, so comparing them against expected codes is left to the
         * caller.
         */
        private String tradeType;
        private Object proportion;
        private String amountUnit;
        private String category;
        private String nickName;
        private String dealAmountView;
        /**
         * realAmount, amount and dealAmount are independent ints; the class does not compute one
         * from the others or keep them consistent.
         */
        private int realAmount;
        private int amount;
        private int maxAmount;
        private String serviceChargeView;
        /**
         * createTime is a String here, so ordering by time needs parsing or depends on the text
         * format.
         */
        private String createTime;
        private String amountView;
        private Object avgHandleTime;
        /**
         * totalMoney is the last field, but its accessors sit near the top of the class; Java
         * resolves fields regardless of declaration order.
         */
        private double totalMoney;

        public int getDealAmount() {
            return dealAmount;
        }

        public void setDealAmount(int dealAmount) {
            this.dealAmount = dealAmount;
        }

        public Object getNickColor() {
            return nickColor;
        }

        public void setNickColor(Object nickColor) {
            this.nickColor = nickColor;
        }

        public String getSaleStatus() {
            return saleStatus;
        }

        public void setSaleStatus(String saleStatus) {
            this.saleStatus = saleStatus;
        }

        public String getAdStatus() {
            return adStatus;
        }

        public void setAdStatus(String adStatus) {
            this.adStatus = adStatus;
        }

        public double getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(double totalMoney) {
            this.totalMoney = totalMoney;
        }

        public Object getCancelTime() {
            return cancelTime;
        }

        public void setCancelTime(Object cancelTime) {
            this.cancelTime = cancelTime;
        }

        public double getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(double serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public Object getSuccessOrderCnt() {
            return successOrderCnt;
        }

        public void setSuccessOrderCnt(Object successOrderCnt) {
            this.successOrderCnt = successOrderCnt;
        }

        public String getTotalMoneyView() {
            return totalMoneyView;
        }

        public void setTotalMoneyView(String totalMoneyView) {
            this.totalMoneyView = totalMoneyView;
        }

        public int getFreezeAmount() {
            return freezeAmount;
        }

        public void setFreezeAmount(int freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public int getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(int minAmount) {
            this.minAmount = minAmount;
        }

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public int getAdNum() {
            return adNum;
        }

        public void setAdNum(int adNum) {
            this.adNum = adNum;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getFreezeAmountView() {
            return freezeAmountView;
        }

        public void setFreezeAmountView(String freezeAmountView) {
            this.freezeAmountView = freezeAmountView;
        }

        public String getRealAmountView() {
            return realAmountView;
        }

        public void setRealAmountView(String realAmountView) {
            this.realAmountView = realAmountView;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUserUuid() {
            return userUuid;
        }

        public void setUserUuid(String userUuid) {
            this.userUuid = userUuid;
        }

        public String getMinAmountView() {
            return minAmountView;
        }

        public void setMinAmountView(String minAmountView) {
            this.minAmountView = minAmountView;
        }

        public String getPriceView() {
            return priceView;
        }

        public void setPriceView(String priceView) {
            this.priceView = priceView;
        }

        public String getTradeType() {
            return tradeType;
        }

        public void setTradeType(String tradeType) {
            this.tradeType = tradeType;
        }

        public Object getProportion() {
            return proportion;
        }

        public void setProportion(Object proportion) {
            this.proportion = proportion;
        }

        public String getAmountUnit() {
            return amountUnit;
        }

        public void setAmountUnit(String amountUnit) {
            this.amountUnit = amountUnit;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getDealAmountView() {
            return dealAmountView;
        }

        public void setDealAmountView(String dealAmountView) {
            this.dealAmountView = dealAmountView;
        }

        public int getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(int realAmount) {
            this.realAmount = realAmount;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getMaxAmountView() {
            return maxAmountView;
        }

        public void setMaxAmountView(String maxAmountView) {
            this.maxAmountView = maxAmountView;
        }

        public int getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(int maxAmount) {
            this.maxAmount = maxAmount;
        }

        public String getServiceChargeView() {
            return serviceChargeView;
        }

        public void setServiceChargeView(String serviceChargeView) {
            this.serviceChargeView = serviceChargeView;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getAmountView() {
            return amountView;
        }

        public void setAmountView(String amountView) {
            this.amountView = amountView;
        }

        public Object getAvgHandleTime() {
            return avgHandleTime;
        }

        public void setAvgHandleTime(Object avgHandleTime) {
            this.avgHandleTime = avgHandleTime;
        }
    }
}
