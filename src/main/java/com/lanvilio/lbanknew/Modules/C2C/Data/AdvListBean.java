/*
 * Wraps one page of advertisement list results. AdvListBean holds an
 * AcceptantAdvertisementListBean, which carries paging counters, a PageBean with page number,
 * size, start and sort settings, and a List of ResultListBean entries. Every class here is a plain
 * mutable holder whose setters store what they receive and whose getters return it, so nothing
 * computes paging or checks counts against the list size. Among the nested classes, only
 * ResultListBean declares Serializable, so single entries can be written with Java serialization.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.io.Serializable;
import java.util.List;

public class AdvListBean extends BaseBean {

    /**
     * Null until setAcceptantAdvertisementList runs, so a chain such as
     * getAcceptantAdvertisementList().getResultList() needs a null check first.
     */
    private AcceptantAdvertisementListBean acceptantAdvertisementList;

    public AcceptantAdvertisementListBean getAcceptantAdvertisementList() {
        return acceptantAdvertisementList;
    }

    public void setAcceptantAdvertisementList(AcceptantAdvertisementListBean acceptantAdvertisementList) {
        this.acceptantAdvertisementList = acceptantAdvertisementList;
    }

    public static class AcceptantAdvertisementListBean {

        /**
         * hasNext, totalPages and totalCount are stored as given. For example, hasNext can stay
         * true while pageNo equals totalPages, because nothing ties them together.
         */
        private boolean hasNext;
        private int totalPages;
        private int totalCount;
        private PageBean page;
        /**
         * getResultList returns this same List reference, and setResultList keeps the one passed
         * in, so changes made through either side show up in the bean. The list is null until set
         * and may be empty.
         */
        private List<ResultListBean> resultList;

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public PageBean getPage() {
            return page;
        }

        public void setPage(PageBean page) {
            this.page = page;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * sortName and sortDirect are Object, so they can hold any type or null. start and
         * startIndex are separate ints, and no relation between them is enforced here.
         */
        public static class PageBean {

            private Object sortName;
            private int pageNo;
            private Object sortDirect;
            private int startIndex;
            private int pageSize;
            private int start;

            public Object getSortName() {
                return sortName;
            }

            public void setSortName(Object sortName) {
                this.sortName = sortName;
            }

            public int getPageNo() {
                return pageNo;
            }

            public void setPageNo(int pageNo) {
                this.pageNo = pageNo;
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

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getStart() {
                return start;
            }

            public void setStart(int start) {
                this.start = start;
            }
        }

        /**
         * One advertisement entry. Because it is Serializable, every non-transient field must hold
         * a serializable value when the entry is written. The String and double fields do, but
         * cancelTime is Object, so storing a non-serializable object there makes
         * ObjectOutputStream throw NotSerializableException.
         */
        public static class ResultListBean implements Serializable{

            /**
             * Amount-like values here are double, unlike the int fields of AdvDetailsBean's
             * AdvertisementBean, and nickColor and proportion are Strings here where that class
             * types them as Object.
             */
            private double dealAmount;
            private String proportion;
            private String nickName;
            private String nickColor;
            private double realAmount;
            private double minAmount;
            private double price;
            private String payType;
            private String dealAmountView;
            private String realAmountView;
            private String uuid;
            /**
             * amount, realAmount, dealAmount and freezeAmount are independent doubles, and no
             * method keeps them in balance; for example, dealAmount may exceed amount without
             * complaint.
             */
            private double amount;
            private String amountUnit;
            private String amountView;
            private String priceUnit;
            private String createTime;
            /**
             * adNum is a double, so a caller needing an int must cast, and the cast truncates: 3.0
             * gives 3, and 3.9 also gives 3.
             */
            private double adNum;
            /**
             * The only Object field in this class, so its runtime value decides whether writing
             * the entry can fail.
             */
            private Object cancelTime;
            private String avgHandleTime;
            private String category;
            private String minAmountView;
            private double freezeAmount;
            /**
             * Stored without checking that minAmount is at most maxAmount.
             */
            private double maxAmount;
            private String maxAmountView;
            private String totalMoneyView;
            private String freezeAmountView;
            /**
             * successOrderCnt and avgHandleTime are Strings, so counting or averaging them needs
             * parsing, and a null or empty value makes Integer.parseInt throw
             * NumberFormatException.
             */
            private String successOrderCnt;
            /**
             * totalMoney and totalMoneyView are written by separate setters, so one can change
             * without the other.
             */
            private double totalMoney;
            private String tradeType;
            private String userUuid;

            public String getAmountView() {
                return amountView;
            }

            public void setAmountView(String amountView) {
                this.amountView = amountView;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public double getAdNum() {
                return adNum;
            }

            public void setAdNum(double adNum) {
                this.adNum = adNum;
            }


            public String getSuccessOrderCnt() {
                return successOrderCnt;
            }

            public void setSuccessOrderCnt(String successOrderCnt) {
                this.successOrderCnt = successOrderCnt;
            }


            public String getProportion() {
                return proportion;
            }

            public void setProportion(String proportion) {
                this.proportion = proportion;
            }


            public String getAmountUnit() {
                return amountUnit;
            }

            public void setAmountUnit(String amountUnit) {
                this.amountUnit = amountUnit;
            }



            public String getAvgHandleTime() {
                return avgHandleTime;
            }

            public void setAvgHandleTime(String avgHandleTime) {
                this.avgHandleTime = avgHandleTime;
            }

            public Object getCancelTime() {
                return cancelTime;
            }

            public void setCancelTime(Object cancelTime) {
                this.cancelTime = cancelTime;
            }


            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }


            public double getTotalMoney() {
                return totalMoney;
            }

            public void setTotalMoney(double totalMoney) {
                this.totalMoney = totalMoney;
            }

            public double getFreezeAmount() {
                return freezeAmount;
            }

            public void setFreezeAmount(double freezeAmount) {
                this.freezeAmount = freezeAmount;
            }

            public double getMaxAmount() {
                return maxAmount;
            }

            public void setMaxAmount(double maxAmount) {
                this.maxAmount = maxAmount;
            }

            public String getMaxAmountView() {
                return maxAmountView;
            }

            public void setMaxAmountView(String maxAmountView) {
                this.maxAmountView = maxAmountView;
            }




            public String getTotalMoneyView() {
                return totalMoneyView;
            }

            public void setTotalMoneyView(String totalMoneyView) {
                this.totalMoneyView = totalMoneyView;
            }



            public String getFreezeAmountView() {
                return freezeAmountView;
            }

            public void setFreezeAmountView(String freezeAmountView) {
                this.freezeAmountView = freezeAmountView;
            }



            public String getPayType() {
                return payType;
            }

            public void setPayType(String payType) {
                this.payType = payType;
            }



            public String getDealAmountView() {
                return dealAmountView;
            }

            public void setDealAmountView(String dealAmountView) {
                this.dealAmountView = dealAmountView;
            }

            public String getRealAmountView() {
                return realAmountView;
            }

            public void setRealAmountView(String realAmountView) {
                this.realAmountView = realAmountView;
            }

            public String getPriceUnit() {
                return priceUnit;
            }

            public void setPriceUnit(String priceUnit) {
                this.priceUnit = priceUnit;
            }

            public String getPriceView() {
                return priceView;
            }

            public void setPriceView(String priceView) {
                this.priceView = priceView;
            }

            /**
             * Declared after its accessors; Java lets methods refer to a field wherever it appears
             * in the class body.
             */
            private String priceView;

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



            public String getNickColor() {
                return nickColor;
            }

            public void setNickColor(String nickColor) {
                this.nickColor = nickColor;
            }


            public double getDealAmount() {
                return dealAmount;
            }

            public void setDealAmount(double dealAmount) {
                this.dealAmount = dealAmount;
            }



            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public double getRealAmount() {
                return realAmount;
            }

            public void setRealAmount(double realAmount) {
                this.realAmount = realAmount;
            }

            public double getMinAmount() {
                return minAmount;
            }

            public void setMinAmount(double minAmount) {
                this.minAmount = minAmount;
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

            public String getTradeType() {
                return tradeType;
            }

            public void setTradeType(String tradeType) {
                this.tradeType = tradeType;
            }

            public double getAmount() {
                return amount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }
            /**
             * A fixed serialVersionUID lets entries written earlier stay readable after fields are
             * added or removed, with missing fields taking default values. Changing this number
             * makes ObjectInputStream reject those entries with InvalidClassException.
             */
            private static final long serialVersionUID = 3104304570707304383L;
        }
    }
}
