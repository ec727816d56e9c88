/*
 * After a host switch, resets ApiClient so that later requests build their services against the
 * new host.
 */
package com.lanvilio.lbanknew.network.hostchange;

import com.lanvilio.lbanknew.api.ApiClient;

/**
 * 切换主机后：丢弃旧的接口服务，下次请求按新主机重新创建
 */
public class HostChangeHandler {

    public static void onHostChanged() {
        ApiClient.reset();
    }
}
