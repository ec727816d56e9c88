/*
 * BaseBean carrying one order_id string; OrderPlacer hands it to its listener after a successful
 * order.
 */
package com.lanvilio.lbanknew.Modules.Exchange.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

public class CreateOrderData extends BaseBean {

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
