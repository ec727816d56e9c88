/*
 * Keeps one lazily built OkHttpClient whose interceptor runs on every request. The interceptor
 * rewrites the request's scheme, host and port to the host set by setHost, adds an Accept-Language
 * header from LanguageManager and shows the loading dialog unless NoLoadingUrlChecker exempts the
 * URL. The host lives in a volatile field that is read on each request, so setHost takes effect on
 * the next call without rebuilding the client.
 */
package com.lanvilio.lbanknew.network.client;

import com.lanvilio.lbanknew.Common.CustomView.Loading.LoadingDialog;
import com.lanvilio.lbanknew.Modules.Common.language.LanguageManager;
import com.lanvilio.lbanknew.api.loading.NoLoadingUrlChecker;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 唯一的 OkHttp 客户端：每个请求（HTTP 与 WebSocket）都发往当前选中的主机、协议和端口
 */
public class HttpClientProvider {
    private static OkHttpClient client;
    /**
     * Volatile so a host set on one thread is seen by requests running on other threads; it stays
     * null until setHost is first called.
     */
    private static volatile HttpUrl host;

    /**
     * Synchronized so concurrent first calls build a single client and share its interceptor.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(chain -> {
                        Request request = chain.request();
                        // Read once into a local so a single request uses one host even if setHost
                        // runs meanwhile; with no host set, the URL is left as built.
                        HttpUrl target = host;
                        if (target != null) {
                            request = request.newBuilder().url(request.url().newBuilder()
                                    .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
                        }
                        request = request.newBuilder().header("Accept-Language", LanguageManager.INSTANCE.getLangCode()).build();
                        // Checked after the rewrite, so the patterns see the URL that is actually
                        // sent.
                        if (NoLoadingUrlChecker.showsLoading(request.url().toString())) {
                            LoadingDialog.show();
                        }
                        return chain.proceed(request);
                    })
                    .build();
        }
        return client;
    }

    public static void setHost(String host, String scheme, int port) {
        HttpUrl.Builder builder = new HttpUrl.Builder().scheme(scheme).host(host);
        // Port 0 leaves the port unset, so HttpUrl uses the scheme's default; for example, https
        // with 0 gives 443.
        if (port != 0) {
            builder.port(port);
        }
        HttpClientProvider.host = builder.build();
    }

    public static String getBaseUrl() {
        // Before any setHost, a localhost base is returned; requests built on it are redirected
        // once a host is set.
        return host == null ? "http://localhost/" : host.toString();
    }
}
