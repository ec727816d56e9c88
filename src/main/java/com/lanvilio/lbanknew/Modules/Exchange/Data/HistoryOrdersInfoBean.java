package com.lanvilio.lbanknew.Modules.Exchange.Data;

// v1/orders_info_history.do answers with the same fields as v1/orders_info_no_deal.do
public class HistoryOrdersInfoBean extends CordersInfoNoDealData {
}
