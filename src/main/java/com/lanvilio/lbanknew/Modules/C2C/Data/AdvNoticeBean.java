/*
 * Wraps a list of notice remarks on top of the inherited error fields. The list is null, not
 * empty, when nothing was filled in.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

public class AdvNoticeBean extends BaseBean {

    private List<NoticeBean> notice;

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public static class NoticeBean {

        private String remark;

        public String getRemark() {
            return remark;
        }
    }
}
