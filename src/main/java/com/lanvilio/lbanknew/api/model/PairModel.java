/*
 * Two public static, non-final strings that any code can read or reassign.
 */
package com.lanvilio.lbanknew.api.model;

/**
 * 演示交易使用的默认交易对
 */
public class PairModel {
    public static String TAG = "PairModel";
    public static String DEFAULT_SYMBOL = "eth_btc";
}
