/*
 * Holds one page of withdrawal history records as plain data. WithdrawHistoriesBean extends
 * BaseBean and wraps a ListBean, which carries the paging totals, a PageBean with the paging and
 * sort values, and the list of ResultListBean records. Apart from getters and setters,
 * ResultListBean adds display logic: getDisplay maps the asset code to an upper-case label, and
 * getStatus and getApproveStatus return text passed through LanguageManager rather than the stored
 * value. Nothing here validates input, so every reference field stays null until its setter runs.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

import android.support.annotation.Nullable;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;

import java.io.Serializable;
import java.util.List;

/**
 * The only state of its own is the list wrapper; any fields inherited from BaseBean are handled by
 * that class.
 */
public class WithdrawHistoriesBean extends BaseBean {

    /**
     * Null until setList is called, so callers reading getList().getResultList() need to guard
     * both levels.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * Groups the paging totals with the records of one page. totalCount, totalPages and hasNext
     * are stored exactly as given; nothing here keeps them consistent with each other or with the
     * size of resultList.
     */
    public static class ListBean {

        private int totalCount;
        private int totalPages;
        private PageBean page;
        private boolean hasNext;
        /**
         * The list object itself is stored and returned without copying, so changes made through
         * either reference are seen by both.
         */
        private List<ResultListBean> resultList;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * Carries the paging and sorting values. sortName and sortDirect are typed Object, so any
         * value type fits, and readers must check the runtime type and null before using them.
         */
        public static class PageBean {

            private int start;
            private Object sortName;
            private Object sortDirect;
            private int startIndex;
            private int pageNo;
            private int pageSize;

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }

            public Object getSortName() {
                return sortName;
            }

            public void setSortName(Object sortName) {
                this.sortName = sortName;
            }

            public Object getSortDirect() {
                return sortDirect;
            }

            public void setSortDirect(Object sortDirect) {
                this.sortDirect = sortDirect;
            }

            public int getStartIndex() {
                return startIndex;
            }

            public void setStartIndex(int startIndex) {
                this.startIndex = startIndex;
            }

            public int getPageNo() {
                return pageNo;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
            }

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }
        }

        /**
         * One withdrawal record. It is the only class in this file that implements Serializable,
         * so it can be placed wherever a Serializable is required, which ListBean and PageBean
         * cannot.
         */
        public static class ResultListBean implements Serializable {

            /**
             * Fixed stream version for Java serialization; changing it makes instances serialized
             * under the old value fail to deserialize.
             */
            private static final long serialVersionUID = -7875999228351670036L;
            private String uuid;
            private String version;
            private String id;
            private int assetId;
            private String assetCode;
            /**
             * amount and walletFee are doubles, so decimal amounts are held in binary floating
             * point and may not be exact.
             */
            private double amount;
            private String memo;
            private String walletAddress;
            /**
             * This field and the other Object-typed fields accept any value type, so code reading
             * them must test the runtime type and handle null.
             */
            private Object bankName;
            private Object bankProvince;
            private Object bankCity;
            private String txHash;
            private Object bizFlowNumber;
            /**
             * status and approveStatus hold the raw values given to their setters; only the
             * getters translate them.
             */
            private String status;
            private String approveStatus;
            private int drawPriority;
            private Object fstApprove;
            private Object secApprove;
            private Object trdApprove;
            private Object fifApprove;
            private Object forApprove;
            private Object failureReason;
            private Object blockUri;
            private Object mark;
            private Object userMark;
            private String drawType;
            private String exchangeBtc;
            private Object branchName;
            private String createTime;
            private Object createUser;
            private String updateTime;
            private Object updateUser;
            private boolean deleted;
            private double walletFee;
            private String webStation;

            // BCC is displayed as BCH
            public String getDisplay() {
                // The code is upper-cased and the label BCH is returned whenever the result
                // contains BCC anywhere, so both bcc and a longer code such as xbccy give BCH,
                // while eth gives ETH. A null assetCode throws NullPointerException here.
                return assetCode.toUpperCase().contains("BCC") ? "BCH" : assetCode.toUpperCase();
            }

            public String getWebStation() {
                return webStation;
            }

            public void setWebStation(String webStation) {
                this.webStation = webStation;
            }

            public Object getFstApprove() {
                return fstApprove;
            }

            public void setFstApprove(Object fstApprove) {
                this.fstApprove = fstApprove;
            }

            public int getDrawPriority() {
                return drawPriority;
            }

            public void setDrawPriority(int drawPriority) {
                this.drawPriority = drawPriority;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public Object getBankName() {
                return bankName;
            }

            public void setBankName(Object bankName) {
                this.bankName = bankName;
            }

            public Object getSecApprove() {
                return secApprove;
            }

            public void setSecApprove(Object secApprove) {
                this.secApprove = secApprove;
            }

            public Object getBizFlowNumber() {
                return bizFlowNumber;
            }

            public void setBizFlowNumber(Object bizFlowNumber) {
                this.bizFlowNumber = bizFlowNumber;
            }

            public String getDrawType() {
                return drawType;
            }

            public void setDrawType(String drawType) {
                this.drawType = drawType;
            }

            public Object getBankProvince() {
                return bankProvince;
            }

            public void setBankProvince(Object bankProvince) {
                this.bankProvince = bankProvince;
            }

            public Object getBlockUri() {
                return blockUri;
            }

            public void setBlockUri(Object blockUri) {
                this.blockUri = blockUri;
            }

            public Object getTrdApprove() {
                return trdApprove;
            }

            public void setTrdApprove(Object trdApprove) {
                this.trdApprove = trdApprove;
            }

            public String getMemo() {
                return memo;
            }

            /**
             * memo is marked nullable, so getMemo can return null even after the setter has run.
             */
            public void setMemo(@Nullable String memo) {
                this.memo = memo;
            }

            public String getApproveStatus() {
                // Returns what LanguageManager.INSTANCE.translateStatus gives for the stored code,
                // not the code itself, so passing this result back to setApproveStatus stores the
                // translated text in place of the original value.
                return LanguageManager.INSTANCE.translateStatus(approveStatus);
            }

            public void setApproveStatus(String approveStatus) {
                this.approveStatus = approveStatus;
            }

            public String getTxHash() {
                return txHash;
            }

            public void setTxHash(String txHash) {
                this.txHash = txHash;
            }

            public Object getBankCity() {
                return bankCity;
            }

            public void setBankCity(Object bankCity) {
                this.bankCity = bankCity;
            }

            public int getAssetId() {
                return assetId;
            }

            public void setAssetId(int assetId) {
                this.assetId = assetId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getWalletAddress() {
                return walletAddress;
            }

            public void setWalletAddress(String walletAddress) {
                this.walletAddress = walletAddress;
            }

            public String getAssetCode() {
                return assetCode;
            }

            public void setAssetCode(String assetCode) {
                this.assetCode = assetCode;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getExchangeBtc() {
                return exchangeBtc;
            }

            public void setExchangeBtc(String exchangeBtc) {
                this.exchangeBtc = exchangeBtc;
            }

            public Object getForApprove() {
                return forApprove;
            }

            public void setForApprove(Object forApprove) {
                this.forApprove = forApprove;
            }

            public Object getMark() {
                return mark;
            }

            public void setMark(Object mark) {
                this.mark = mark;
            }

            public Object getBranchName() {
                return branchName;
            }

            public void setBranchName(Object branchName) {
                this.branchName = branchName;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Object getFailureReason() {
                return failureReason;
            }

            public void setFailureReason(Object failureReason) {
                this.failureReason = failureReason;
            }

            public String getStatus() {
                // Same pattern as getApproveStatus: the raw status is translated on every call, so
                // the output follows whatever LanguageManager returns at that moment.
                return LanguageManager.INSTANCE.translateStatus(status);
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public Object getFifApprove() {
                return fifApprove;
            }

            public void setFifApprove(Object fifApprove) {
                this.fifApprove = fifApprove;
            }

            public double getWalletFee() {
                return walletFee;
            }

            public void setWalletFee(double walletFee) {
                this.walletFee = walletFee;
            }

            public boolean isDeleted() {
                return deleted;
            }

            public void setDeleted(boolean deleted) {
                this.deleted = deleted;
            }

            public Object getUserMark() {
                return userMark;
            }

            public void setUserMark(Object userMark) {
                this.userMark = userMark;
            }

            public Object getUpdateUser() {
                return updateUser;
            }

            public void setUpdateUser(Object updateUser) {
                this.updateUser = updateUser;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public Object getCreateUser() {
                return createUser;
            }

            public void setCreateUser(Object createUser) {
                this.createUser = createUser;
            }
        }
    }
}
