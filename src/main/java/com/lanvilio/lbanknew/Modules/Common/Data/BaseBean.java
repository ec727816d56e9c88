/*
 * Base of the response beans here, holding an integer error code that reads 0 when absent and an
 * array of error detail objects. It is Serializable with serialVersionUID fixed at 1.
 */
package com.lanvilio.lbanknew.Modules.Common.Data;

import java.io.Serializable;

public class BaseBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int error_code;
    private Object[] error_data;

    public int getError_code() {
        return error_code;
    }

    public Object[] getError_data() {
        return error_data;
    }
}
