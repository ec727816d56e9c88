/*
 * Holds one server error code with its en_US and zh_CN texts; SampleApplicationLike indexes these
 * beans by code.
 */
package com.lanvilio.lbanknew.Modules.Main.Data;

import java.io.Serializable;

public class ErrorCodeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String en_US;
    private String zh_CN;

    public String getCode() {
        return code;
    }

    public String getEn_US() {
        return en_US;
    }

    public String getZh_CN() {
        return zh_CN;
    }
}
