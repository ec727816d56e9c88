/*
 * Response data holding one integer status, readable through getStatus.
 */
package com.lanvilio.lbanknew.Modules.Scan.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class StatusData extends BaseBean {

    private int status;

    public int getStatus() {
        return status;
    }
}
