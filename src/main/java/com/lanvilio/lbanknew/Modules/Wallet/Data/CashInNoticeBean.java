/*
 * Response bean holding one notice string, readable through getNotice and never set here.
 */
package com.lanvilio.lbanknew.Modules.Wallet.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class CashInNoticeBean extends BaseBean {
    /** 充值提示 */
    private String notice;

    public String getNotice() {
        return notice;
    }
}
