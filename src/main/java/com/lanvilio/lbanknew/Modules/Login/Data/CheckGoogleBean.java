/*
 * Reply payload with one flag; the login screens use it to show or hide the Google code field.
 */
package com.lanvilio.lbanknew.Modules.Login.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class CheckGoogleBean extends BaseBean {
    /** 账户是否绑定了谷歌验证 */
    private boolean google;

    public boolean isGoogle() {
        return google;
    }
}
