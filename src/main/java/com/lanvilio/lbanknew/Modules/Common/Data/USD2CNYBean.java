/*
 * Serializable holder for one USD-to-CNY rate value, read and written only through its getter and
 * setter.
 */
package com.lanvilio.lbanknew.Modules.Common.Data;

import java.io.Serializable;

public class USD2CNYBean implements Serializable {

    private static final long serialVersionUID = -9198005125331440850L;

    private double USD2CNY;

    public double getUSD2CNY() {
        return USD2CNY;
    }

    public void setUSD2CNY(double USD2CNY) {
        this.USD2CNY = USD2CNY;
    }


}
