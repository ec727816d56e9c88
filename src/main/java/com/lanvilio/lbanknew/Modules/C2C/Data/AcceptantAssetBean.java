/*
 * Holds an acceptant's merchant record, a notice flag and a nested balance group as plain mutable
 * fields behind getters and setters. AcceptantAssetBean extends BaseBean and nests
 * AcceptantMerchantBean and AssetBean, and AssetBean in turn nests LbcnBean with three amount
 * strings. No method computes or validates anything. Each setter stores the value or reference it
 * gets, and each getter returns it unchanged, so object fields stay null and primitive fields stay
 * 0 or false until they are set.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import android.support.annotation.Nullable;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class AcceptantAssetBean  extends BaseBean {

    private AcceptantMerchantBean acceptantMerchant;
    /**
     * Kept as a String rather than a boolean, and the class gives its values no meaning, so any
     * comparison against expected flag values is left to the caller.
     */
    private String noticeFlag;
    /**
     * Reaching the amount strings takes two hops, asset and then lbcn, and either level may be
     * null if its setter was never called.
     */
    private AssetBean asset;

    public String getNoticeFlag() {
        return noticeFlag;
    }

    public void setNoticeFlag(String noticeFlag) {
        this.noticeFlag = noticeFlag;
    }

    public AssetBean getAsset() {
        return asset;
    }

    public void setAsset(AssetBean asset) {
        this.asset = asset;
    }

    /**
     * The annotation only documents the null case for tools and callers; it adds no runtime check,
     * so an unchecked call chain can still throw NullPointerException.
     */
    @Nullable
    public AcceptantAssetBean.AcceptantMerchantBean getAcceptantMerchant() {
        return acceptantMerchant;
    }

    public void setAcceptantMerchant(AcceptantAssetBean.AcceptantMerchantBean acceptantMerchant) {
        this.acceptantMerchant = acceptantMerchant;
    }

    /**
     * Merchant record with counters and a margin held as int, so a getter returns 0 both when the
     * stored value is zero and when it was never set; the getters cannot tell those two cases
     * apart.
     */
    public static class AcceptantMerchantBean {

        private String createTime;
        private String updateTime;
        private String failureReason;
        /**
         * Declared as Object, so a value of any type can be stored here; code reading it has to
         * check the runtime type before casting, or the cast throws ClassCastException.
         */
        private Object color;
        private int falseSuccessOrderCnt;
        private int avgHandleTime;
        private int marginAmt;
        private String id;
        /**
         * activeTime is the only long time value here, while createTime and updateTime are
         * Strings, so comparing them needs one form converted to the other first.
         */
        private long activeTime;
        private int orderCnt;
        private int approveStatus;
        private String uuid;
        private String updateUser;
        private int successOrderCnt;
        private String createUser;
        /**
         * Defaults to false; setDeleted only records the flag, and nothing in this class hides or
         * clears the record when it is true.
         */
        private boolean deleted;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getFailureReason() {
            return failureReason;
        }

        public void setFailureReason(String failureReason) {
            this.failureReason = failureReason;
        }

        public Object getColor() {
            return color;
        }

        public void setColor(Object color) {
            this.color = color;
        }

        public int getFalseSuccessOrderCnt() {
            return falseSuccessOrderCnt;
        }

        public void setFalseSuccessOrderCnt(int falseSuccessOrderCnt) {
            this.falseSuccessOrderCnt = falseSuccessOrderCnt;
        }

        public int getAvgHandleTime() {
            return avgHandleTime;
        }

        public void setAvgHandleTime(int avgHandleTime) {
            this.avgHandleTime = avgHandleTime;
        }

        public int getMarginAmt() {
            return marginAmt;
        }

        public void setMarginAmt(int marginAmt) {
            this.marginAmt = marginAmt;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public long getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(long activeTime) {
            this.activeTime = activeTime;
        }

        public int getOrderCnt() {
            return orderCnt;
        }

        public void setOrderCnt(int orderCnt) {
            this.orderCnt = orderCnt;
        }

        public int getApproveStatus() {
            return approveStatus;
        }

        public void setApproveStatus(int approveStatus) {
            this.approveStatus = approveStatus;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }

        public int getSuccessOrderCnt() {
            return successOrderCnt;
        }

        public void setSuccessOrderCnt(int successOrderCnt) {
            this.successOrderCnt = successOrderCnt;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }
    }

    public static class AssetBean {

        /**
         * Null until setLbcn is called.
         */
        private LbcnBean lbcn;

        public LbcnBean getLbcn() {
            return lbcn;
        }

        public void setLbcn(LbcnBean lbcn) {
            this.lbcn = lbcn;
        }

        /**
         * All three amounts are Strings, so arithmetic needs parsing first, and a null value makes
         * new BigDecimal or Double.parseDouble throw. The class does not check that freezeAmt and
         * usableAmt fit within assetAmt.
         */
        public static class LbcnBean {

            private String freezeAmt;
            private String assetAmt;
            private String usableAmt;

            public String getFreezeAmt() {
                return freezeAmt;
            }

            public void setFreezeAmt(String freezeAmt) {
                this.freezeAmt = freezeAmt;
            }

            public String getAssetAmt() {
                return assetAmt;
            }

            public void setAssetAmt(String assetAmt) {
                this.assetAmt = assetAmt;
            }

            public String getUsableAmt() {
                return usableAmt;
            }

            public void setUsableAmt(String usableAmt) {
                this.usableAmt = usableAmt;
            }
        }
    }
}
