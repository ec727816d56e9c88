/*
 * Holds the invite code and invite link from the getInviteCode request. InviteMainActivity shows
 * the code and keeps the link for copying and the SMS text.
 */
package com.lanvilio.lbanknew.Modules.Invite.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class InviteCodeBean extends BaseBean {
    private String inviteCode;
    /** 注册页的邀请链接 */
    private String inviteUrl;

    public String getInviteCode() {
        return inviteCode;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }
}
