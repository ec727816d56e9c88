/*
 * Reply that carries one boolean, qualification, on top of BaseBean.
 */
package com.lanvilio.lbanknew.Modules.Person.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class SecondIdentifyQualificationBean extends BaseBean {
    private boolean qualification;

    public boolean isQualification() {
        return qualification;
    }
}
