/*
 * A plain data holder: a BaseBean subclass wrapping one AcceptantConfigListBean. That nested
 * bean's six String fields hold a price and its unit, an amount unit, a minimum and maximum
 * amount, and a service charge. Nothing here converts or checks these values, so numeric values
 * stay as text and callers must parse them. Any field that is never set stays null.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class AdvPrepareBean extends BaseBean {

    /**
     * Stays null until setAcceptantConfigList is called.
     */
    private AcceptantConfigListBean acceptantConfigList;

    public AcceptantConfigListBean getAcceptantConfigList() {
        return acceptantConfigList;
    }

    public void setAcceptantConfigList(AcceptantConfigListBean acceptantConfigList) {
        this.acceptantConfigList = acceptantConfigList;
    }

    /**
     * Static nested class, so it can be created without an outer instance. The minimum and maximum
     * amounts are stored separately, so nothing here makes sure the minimum is below the maximum.
     */
    public static class AcceptantConfigListBean {
        //价格币种
        private String priceUnit;
        /**
         * Unit of the amount fields, kept apart from priceUnit, the unit the price is given in.
         */
        private String amountUnit;
        private String price;
        private String minAmount;
        private String maxAmount;
        //手续费
        private String serviceCharge;

        public String getPriceUnit() {
            return priceUnit;
        }

        public void setPriceUnit(String priceUnit) {
            this.priceUnit = priceUnit;
        }

        public String getMinAmount() {
            return minAmount;
        }

        public void setMinAmount(String minAmount) {
            this.minAmount = minAmount;
        }

        public String getServiceCharge() {
            return serviceCharge;
        }

        public void setServiceCharge(String serviceCharge) {
            this.serviceCharge = serviceCharge;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAmountUnit() {
            return amountUnit;
        }

        public void setAmountUnit(String amountUnit) {
            this.amountUnit = amountUnit;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }
    }
}
