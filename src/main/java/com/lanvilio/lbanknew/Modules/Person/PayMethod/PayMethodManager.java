/*
 * Keeps the app-wide payment method choice in an enum singleton: the selected PayType (BANK by
 * default), the chosen pay channel (null until set) and an enabled flag (false until set). All
 * callers share this one state, so a setPayType in one screen changes what getDisplayName,
 * isBankType and the code getters return everywhere. Display names come from string resources. The
 * type is turned into a string code by one of two mappings, and those mappings swap the BANK and
 * ALIPAY values.
 */
package com.lanvilio.lbanknew.Modules.Person.PayMethod;

import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Person.Data.PayListBean;
import com.lanvilio.lbanknew.R;

public enum PayMethodManager {
    INSTANCE;

    private PayType payType = PayType.BANK;
    private PayListBean.PayChannelInfosBean payChannel;
    private boolean enabled;

    public PayListBean.PayChannelInfosBean getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(PayListBean.PayChannelInfosBean payChannel) {
        this.payChannel = payChannel;
    }

    public String getDisplayName() {
        return getDisplayName(false);
    }

    /**
     * shortName only matters for WECHAT, which falls to the default branch; BANK and ALIPAY each
     * have a single label.
     */
    public String getDisplayName(boolean shortName) {
        switch (payType) {
            case BANK:
                return AppContextUtils.getStringRes(R.string.paymethod_layout1);
            case ALIPAY:
                return AppContextUtils.getStringRes(R.string.paymethod_layout2);
            default: {
                if (shortName) {
                    return AppContextUtils.getStringRes(R.string.wechat);
                } else {
                    return AppContextUtils.getStringRes(R.string.pay_list_item1);
                }
            }
        }
    }

    public PayType getPayType() {
        return payType;
    }

    public void setPayType(PayType payType) {
        this.payType = payType;
    }

    public boolean isBankType() {
        return payType == PayType.BANK;
    }

    /**
     * Mapping with BANK and ALIPAY swapped against getTypeCode: BANK gives "2", ALIPAY gives "1",
     * and WECHAT falls to the default and also gives "2", so BANK and WECHAT share a code here.
     */
    public String getLegacyTypeCode() {
        switch (payType) {
            case BANK:
                return "2";
            case ALIPAY:
                return "1";
            default:
                return "2";
        }
    }

    public String getCurrentTypeCode() {
        return getTypeCode(payType);
    }

    /**
     * Get pay type code.
     * BANK: 1, ALIPAY: 2, WECHAT: 3
     *
     * @param payType pay type
     * @return pay type code
     */
    public String getTypeCode(PayType payType) {
        // A null argument throws NullPointerException at the switch.
        switch (payType) {
            case BANK:
                return "1";

            case ALIPAY:
                return "2";

            default:
                return "3";
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public enum PayType {
        BANK,
        ALIPAY,
        WECHAT
    }
}
