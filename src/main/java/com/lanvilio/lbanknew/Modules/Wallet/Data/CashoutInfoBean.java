/*
 * Holds one withdrawal order record, wrapped in an outer object under drawOrder. Most getters
 * return the stored value unchanged, but a few derive their result. getStatus and getApproveStatus
 * pass the stored code through LanguageManager's translateStatus. getWalletAddress falls back to
 * address when walletAddress is empty. getDisplay upper-cases the asset code and shows codes
 * containing BCC as BCH. InnerDrawOrderBean is itself a DrawOrderBean that can also carry another
 * one under result.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;

public class CashoutInfoBean {

    /**
     * The one order record; null until set.
     */
    private DrawOrderBean drawOrder;

    public DrawOrderBean getDrawOrder() {
        return drawOrder;
    }

    public void setDrawOrder(DrawOrderBean drawOrder) {
        this.drawOrder = drawOrder;
    }


    /**
     * Being a DrawOrderBean, it has every order field itself plus a nested order under result, so
     * data can sit at either level.
     */
    public static class InnerDrawOrderBean extends DrawOrderBean {
        private DrawOrderBean result;

        /**
         * Returns the nested order, which is separate from this object's own fields; null until
         * setResult is called.
         */
        public DrawOrderBean getResult() {
            return result;
        }

        public void setResult(DrawOrderBean result) {
            this.result = result;
        }
    }


    public static class DrawOrderBean {

        /**
         * Zero until set, as are the other int and double fields.
         */
        private int id;
        /**
         * Object-typed fields take any assigned value, so check the runtime type before using
         * them.
         */
        private Object createUser;
        private String createTime;
        private Object updateUser;
        private String updateTime;
        private Object mark;
        /**
         * Carried as data only; nothing in this class filters deleted orders.
         */
        private boolean deleted;
        private String version;
        private Object userMark;
        private Object blockUri;
        private String uuid;
        private Object bankName;
        private Object branchName;
        private Object bankProvince;
        private Object bankCity;
        private String webStation;
        private String address;
        /**
         * Held as doubles, so decimal amounts are binary approximations.
         */
        private double amount;
        private double walletFee;
        private String drawType;
        /**
         * A plain int with no range checked here.
         */
        private int drawPriority;
        private String txHash;
        private Object fstApprove;
        private Object secApprove;
        private Object trdApprove;
        private Object fifApprove;
        private Object forApprove;
        /**
         * These hold raw codes, but their getters return translated text, so a get followed by a
         * set stores the translation, not the code.
         */
        private String status;
        private String approveStatus;
        private String memo;
        private String exchangeBtc;
        private String failureReason;
        private String assetCode;
        private Object bizFlowNumber;
        private int assetId;

        /**
         * Optional override of address; getWalletAddress prefers it when it is not empty.
         */
        private String walletAddress;

        /**
         * The accessors below store and return values as they are, except getWalletAddress,
         * getStatus, getApproveStatus and getDisplay.
         */
        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public Object getBankName() {
            return bankName;
        }

        public void setBankName(Object bankName) {
            this.bankName = bankName;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getWalletFee() {
            return walletFee;
        }

        public void setWalletFee(double walletFee) {
            this.walletFee = walletFee;
        }

        public Object getBranchName() {
            return branchName;
        }

        public void setBranchName(Object branchName) {
            this.branchName = branchName;
        }

        public String getDrawType() {
            return drawType;
        }

        public void setDrawType(String drawType) {
            this.drawType = drawType;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getFifApprove() {
            return fifApprove;
        }

        public void setFifApprove(Object fifApprove) {
            this.fifApprove = fifApprove;
        }

        public Object getBizFlowNumber() {
            return bizFlowNumber;
        }

        public void setBizFlowNumber(Object bizFlowNumber) {
            this.bizFlowNumber = bizFlowNumber;
        }

        public String getFailureReason() {
            return failureReason;
        }

        public void setFailureReason(String failureReason) {
            this.failureReason = failureReason;
        }

        public String getExchangeBtc() {
            return exchangeBtc;
        }

        public void setExchangeBtc(String exchangeBtc) {
            this.exchangeBtc = exchangeBtc;
        }

        /**
         * ObjectUtils.isEmpty treats null and zero length as empty. Example: walletAddress null
         * and address "A1" gives "A1"; walletAddress "B2" gives "B2" whatever address holds.
         */
        public String getWalletAddress() {
            return ObjectUtils.isEmpty(walletAddress)?address:walletAddress;
        }

        /**
         * Storing an empty string here still lets getWalletAddress fall back to address.
         */
        public void setWalletAddress(String walletAddress) {
            this.walletAddress = walletAddress;
        }

        public String getTxHash() {
            return txHash;
        }

        public void setTxHash(String txHash) {
            this.txHash = txHash;
        }

        public Object getBankProvince() {
            return bankProvince;
        }

        public void setBankProvince(Object bankProvince) {
            this.bankProvince = bankProvince;
        }

        public Object getFstApprove() {
            return fstApprove;
        }

        public void setFstApprove(Object fstApprove) {
            this.fstApprove = fstApprove;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        /**
         * Returns LanguageManager's translation of the stored code, not the code itself.
         */
        public String getStatus() {
            return LanguageManager.INSTANCE.translateStatus(status);
        }

        /**
         * Stores the raw code that getStatus later translates.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public Object getTrdApprove() {
            return trdApprove;
        }

        public void setTrdApprove(Object trdApprove) {
            this.trdApprove = trdApprove;
        }

        public Object getSecApprove() {
            return secApprove;
        }

        public void setSecApprove(Object secApprove) {
            this.secApprove = secApprove;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        /**
         * Same translation as getStatus, applied to approveStatus.
         */
        public String getApproveStatus() {
            return LanguageManager.INSTANCE.translateStatus(approveStatus);
        }

        public void setApproveStatus(String approveStatus) {
            this.approveStatus = approveStatus;
        }

        public Object getBankCity() {
            return bankCity;
        }

        public void setBankCity(Object bankCity) {
            this.bankCity = bankCity;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getUserMark() {
            return userMark;
        }

        public void setUserMark(Object userMark) {
            this.userMark = userMark;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getDrawPriority() {
            return drawPriority;
        }

        public void setDrawPriority(int drawPriority) {
            this.drawPriority = drawPriority;
        }

        public Object getMark() {
            return mark;
        }

        public void setMark(Object mark) {
            this.mark = mark;
        }

        public Object getForApprove() {
            return forApprove;
        }

        public void setForApprove(Object forApprove) {
            this.forApprove = forApprove;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public Object getBlockUri() {
            return blockUri;
        }

        public void setBlockUri(Object blockUri) {
            this.blockUri = blockUri;
        }

        public String getAssetCode() {
            return assetCode;
        }

        /**
         * Upper-cases first, so the test ignores case: "bcc" and "xbccy" both give BCH, and "abc"
         * gives ABC.
         */
        public String getDisplay() {
            return assetCode.toUpperCase().contains("BCC") ? "BCH" : assetCode.toUpperCase();
        }

        /**
         * Stores the raw code; getAssetCode returns it unchanged, while getDisplay derives the
         * label from it.
         */
        public void setAssetCode(String assetCode) {
            this.assetCode = assetCode;
        }

        public int getAssetId() {
            return assetId;
        }

        public void setAssetId(int assetId) {
            this.assetId = assetId;
        }

        public String getWebStation() {
            return this.webStation;
        }

        public void setWebStation(String webStation) {
            this.webStation = webStation;
        }
    }
}
