/*
 * Holds invite income statistics as a wrapper around one result object. That object carries counts
 * and amounts, all kept as strings exactly as they were set. Nothing here parses or adds them, so
 * callers must convert the values before doing any arithmetic.
 */
package com.lanvilio.lbanknew.Modules.Invite.Data;

public class IncomeSatisticsBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Plain value holder: every field stays null until its setter runs, so readers must handle
     * null for any value that was never supplied.
     */
    public static class ResultBean {

        private String inviteCnt;
        private String kycCnt;
        private String noKycCnt;
        private String inviteAmt;
        private String rebateAmt;
        /**
         * totalAmt is stored on its own and is not computed from inviteAmt and rebateAmt here, so
         * the three values can disagree if they are set independently.
         */
        private String totalAmt;

        public String getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(String totalAmt) {
            this.totalAmt = totalAmt;
        }

        public String getInviteCnt() {
            return inviteCnt;
        }

        public void setInviteCnt(String inviteCnt) {
            this.inviteCnt = inviteCnt;
        }

        public String getRebateAmt() {
            return rebateAmt;
        }

        public void setRebateAmt(String rebateAmt) {
            this.rebateAmt = rebateAmt;
        }

        public String getNoKycCnt() {
            return noKycCnt;
        }

        public void setNoKycCnt(String noKycCnt) {
            this.noKycCnt = noKycCnt;
        }

        public String getKycCnt() {
            return kycCnt;
        }

        public void setKycCnt(String kycCnt) {
            this.kycCnt = kycCnt;
        }

        public String getInviteAmt() {
            return inviteAmt;
        }

        public void setInviteAmt(String inviteAmt) {
            this.inviteAmt = inviteAmt;
        }
    }
}
