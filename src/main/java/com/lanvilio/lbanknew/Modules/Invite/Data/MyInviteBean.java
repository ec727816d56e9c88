/*
 * Holds the invited-user count, which the invite screen shows as text.
 */
package com.lanvilio.lbanknew.Modules.Invite.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class MyInviteBean extends BaseBean {
    /** 已邀请人数 */
    private int inviteCount;

    public int getInviteCount() {
        return inviteCount;
    }
}
