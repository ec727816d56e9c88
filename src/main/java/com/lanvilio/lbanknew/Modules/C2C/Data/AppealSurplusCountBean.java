/*
 * A BaseBean subclass carrying one int appeal count, which is 0 until set.
 */
package com.lanvilio.lbanknew.Modules.C2C.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class AppealSurplusCountBean extends BaseBean {

    //申诉次数
    private int appealCount;

    public int getAppealCount() {
        return appealCount;
    }

    public void setAppealCount(int appealCount) {
        this.appealCount = appealCount;
    }
}
