/*
 * Holds wallet deposit details nested under walletInfo as an object, where DepositBean carries
 * walletInfo as a single string. WalletInfoBean's fields have plain getter and setter pairs and no
 * logic. The JSON key default is mapped to defaultX through Gson's SerializedName.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

import com.google.gson.annotations.SerializedName;

public class DepositOldBean {

    /**
     * Null until set; every wallet field is reached through it.
     */
    private WalletInfoBean walletInfo;

    public WalletInfoBean getWalletInfo() {
        return walletInfo;
    }

    public void setWalletInfo(WalletInfoBean walletInfo) {
        this.walletInfo = walletInfo;
    }

    /**
     * One wallet record: the asset code and ids, the deposit address, the memo, and flags for
     * default, deleted and certification.
     */
    public static class WalletInfoBean {

        /**
         * Object-typed fields hold any assigned value, so check their type before use.
         */
        private Object remark;
        private String uuid;
        private String createTime;
        private Object createUser;
        private Object updateUser;
        private String updateTime;
        /**
         * Stores the address as given; nothing in this class checks its format.
         */
        private String digitAssetAddress;
        /**
         * int fields read 0 until set.
         */
        private int digitAssetId;
        private String assetCode;
        private Object type;
        /**
         * Gson maps the JSON key default to this field, because default is a Java keyword and
         * cannot be a field name.
         */
        @SerializedName("default")
        private boolean defaultX;
        private boolean deleted;
        private String assetFlag;
        private String walletType;
        private boolean certification;
        private int id;
        private String memo;

        public Object getRemark() {
            return remark;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Object getCreateUser() {
            return createUser;
        }

        public void setCreateUser(Object createUser) {
            this.createUser = createUser;
        }

        public Object getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(Object updateUser) {
            this.updateUser = updateUser;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getDigitAssetAddress() {
            return digitAssetAddress;
        }

        public void setDigitAssetAddress(String digitAssetAddress) {
            this.digitAssetAddress = digitAssetAddress;
        }

        public int getDigitAssetId() {
            return digitAssetId;
        }

        public void setDigitAssetId(int digitAssetId) {
            this.digitAssetId = digitAssetId;
        }

        public String getAssetCode() {
            return assetCode;
        }

        public void setAssetCode(String assetCode) {
            this.assetCode = assetCode;
        }

        public Object getType() {
            return type;
        }

        public void setType(Object type) {
            this.type = type;
        }

        /**
         * Named after the field, not the JSON key, so callers use isDefaultX.
         */
        public boolean isDefaultX() {
            return defaultX;
        }

        public void setDefaultX(boolean defaultX) {
            this.defaultX = defaultX;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public String getAssetFlag() {
            return assetFlag;
        }

        public void setAssetFlag(String assetFlag) {
            this.assetFlag = assetFlag;
        }

        public String getWalletType() {
            return walletType;
        }

        public void setWalletType(String walletType) {
            this.walletType = walletType;
        }

        public boolean isCertification() {
            return certification;
        }

        public void setCertification(boolean certification) {
            this.certification = certification;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }
    }
}
