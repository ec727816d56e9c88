/*
 * Lazily builds and caches one ApiService. Both methods are synchronized on the class, so
 * concurrent first calls create a single instance. The base URL and HTTP client are read only when
 * the service is built.
 */
package com.lanvilio.lbanknew.api;

import android.os.Handler;
import android.os.Looper;

import com.lanvilio.lbanknew.network.client.HttpClientProvider;
import com.lanvilio.lbanknew.network.host.GsonConverterFactory;

import retrofit2.Retrofit;

/**
 * 接口服务入口：一个 Retrofit 客户端，建在当前主机上（HttpClientProvider），回调在主线程
 */
public class ApiClient {
    private static ApiService service;

    public static synchronized ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(HttpClientProvider.getBaseUrl())
                    .client(HttpClientProvider.getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    /**
     * Drops the cached service, so the next getService rebuilds it with whatever base URL and
     * client HttpClientProvider returns then.
     */
    public static synchronized void reset() {
        service = null;
    }
}
