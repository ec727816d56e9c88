/*
 * Carries a list of configured entries, each a single string value. toString returns that value,
 * so the entries can be handed directly to a list that labels rows by their string form.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

public class AppealReasonItemBean extends BaseBean {

    private List<AcceptantConfigListBean> acceptantConfigList;

    public List<AcceptantConfigListBean> getAcceptantConfigList() {
        return acceptantConfigList;
    }

    public static class AcceptantConfigListBean {

        private String value;

        public String getValue() {
            return value;
        }

        // MaterialDialog.Builder.items(Collection) labels each row with toString()
        @Override
        public String toString() {
            // Gives null when value was never filled, and the label consumer receives that null as
            // is.
            return value;
        }
    }
}
