/*
 * Response shape with a uuid and a source string, plus the error fields from BaseBean.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class AcceptantAddBean extends BaseBean {

    private String uuid;
    private String source;

    public String getUuid() {
        return uuid;
    }

    public String getSource() {
        return source;
    }
}
