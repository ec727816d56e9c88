/*
 * Reply that adds a single int status to BaseBean; PayChannelBean extends it.
 */
package com.lanvilio.lbanknew.Modules.Person.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class StatusBean extends BaseBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
