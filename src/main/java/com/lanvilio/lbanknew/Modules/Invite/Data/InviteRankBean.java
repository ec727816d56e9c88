/*
 * Ranking response holding a list of name and invite-count entries. InviteMainActivity fills up to
 * three rows from it and blanks any rows left over.
 */
package com.lanvilio.lbanknew.Modules.Invite.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

/** 邀请排行前三 */
public class InviteRankBean extends BaseBean {
    private List<RankBean> list;

    public List<RankBean> getList() {
        return list;
    }

    /**
     * One ranking entry. amount is shown as plain digits.
     */
    public static class RankBean {
        private String name;
        /** 邀请人数 */
        private int amount;

        public String getName() {
            return name;
        }

        public int getAmount() {
            return amount;
        }
    }
}
