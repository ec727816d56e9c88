/*
 * BaseBean holding an int total and a list of OrdersData, exposed through getters only; the class
 * defines no setters.
 */
package com.lanvilio.lbanknew.Modules.Exchange.Data;

import com.lanvilio.lbanknew.Modules.Common.Data.BaseBean;

import java.util.List;

public class CordersInfoNoDealData extends BaseBean {

    private int total;
    private List<OrdersData> orders;

    public int getTotal() {
        return total;
    }

    public List<OrdersData> getOrders() {
        return orders;
    }
}
