package com.lanvilio.lbanknew.Modules.C2C.Data;

/**
 * 取消订单事件
 */
public class CancleOrdersEvent {
}
