/*
 * BaseBean holding a single access_code string, exposed through a getter.
 */
package com.lanvilio.lbanknew.Modules.Home.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class AccessCodeBean extends BaseBean {

    private String access_code;

    public String getAccess_code() {
        return access_code;
    }
}
