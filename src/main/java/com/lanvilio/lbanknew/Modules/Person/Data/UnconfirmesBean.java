/*
 * Reply that carries a name, a credentials type and code, and a birthday stored as a long; all
 * values are exposed only through getters.
 */
package com.lanvilio.lbanknew.Modules.Person.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class UnconfirmesBean extends BaseBean {
    private String name;
    private String credentialsType;
    private String credentialsCode;
    private long birthday;

    public String getName() {
        return name;
    }

    public String getCredentialsType() {
        return credentialsType;
    }

    public String getCredentialsCode() {
        return credentialsCode;
    }

    public long getBirthday() {
        return birthday;
    }
}
