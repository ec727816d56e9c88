/*
 * Read-only account profile holding a customer info block, a list of policy entries, a remaining
 * daily draw amount and a pay-password check duration. None of them has a setter, so values come
 * in only from outside these classes. The two nested classes implement Serializable with their own
 * serialVersionUID of 1. Changing their field types while keeping that UID can stop earlier
 * serialised copies from being read back.
 */
package com.lanvilio.lbanknew.Modules.Login.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.io.Serializable;
import java.util.List;

// Java-serialised as a field of LoginData
public class UserBasicInfoBean extends BaseBean {

    private static final long serialVersionUID = 1L;
    private CustomerInfoBean customerInfo;
    private List<PolicyListBean> policyList;
    /**
     * Reads 0.0 when the payload omits it, which cannot be told from a real zero.
     */
    private double dailyRemainDraw;
    // seconds
    private int checkPayPwdDuration;

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public List<PolicyListBean> getPolicyList() {
        return policyList;
    }

    public double getDailyRemainDraw() {
        return dailyRemainDraw;
    }

    public int getCheckPayPwdDuration() {
        return checkPayPwdDuration;
    }

    /**
     * Every string getter returns null for a value that was never filled. hasPayPassword defaults
     * to false and birthday to 0.
     */
    public static class CustomerInfoBean implements Serializable {

        private static final long serialVersionUID = 1L;
        private String username;
        private String name;
        // "-1", "0", "1", "2" (2 = verified)
        private String kycStatus;
        private String mobile;
        private String email;
        private String googleIdentifier;
        private boolean hasPayPassword;
        private long birthday;
        private String credentialsCode;

        public String getUsername() {
            return username;
        }

        public String getName() {
            return name;
        }

        public String getKycStatus() {
            return kycStatus;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getGoogleIdentifier() {
            return googleIdentifier;
        }

        public boolean isHasPayPassword() {
            return hasPayPassword;
        }

        public long getBirthday() {
            return birthday;
        }

        public String getCredentialsCode() {
            return credentialsCode;
        }
    }

    /**
     * Each entry pairs one type with one policy plus an int status that defaults to 0 when absent.
     */
    public static class PolicyListBean implements Serializable {

        private static final long serialVersionUID = 1L;
        // "auth" | "paypwd"
        private String type;
        // "login" | "draw" | "trade"
        private String policy;
        private int status;

        public String getType() {
            return type;
        }

        public String getPolicy() {
            return policy;
        }

        public int getStatus() {
            return status;
        }
    }
}
