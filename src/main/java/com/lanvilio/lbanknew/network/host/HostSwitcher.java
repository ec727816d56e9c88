/*
 * Keeps parallel lists of hosts, schemes, ports and environments indexed alike, and derives HTTP,
 * API and WebSocket URL lists from them in rebuildUrls. selectHost publishes one index's URLs,
 * updates HttpClientProvider, reconnects WebSocketManager and notifies HostChangeHandler.
 * rebuildUrls must run before selectHost, because selectHost does nothing for an index beyond the
 * URL lists. Extra hosts come from AppSettings and from the server's getOriginal call. They are
 * appended as fallbacks, and switchToNextHost cycles through them.
 */
package com.lanvilio.lbanknew.network.host;

import com.blankj.utilcode.util.ObjectUtils;
import com.lanvilio.lbanknew.Common.ToastHelper;
import com.lanvilio.lbanknew.Common.debug.TestProperties;
import com.lanvilio.lbanknew.Common.debug.DebugSwitch;
import com.lanvilio.lbanknew.Modules.Common.AppContextUtils;
import com.lanvilio.lbanknew.Modules.Common.Data.HttpResult;
import com.lanvilio.lbanknew.Modules.Common.persistence.AppSettings;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;
import com.lanvilio.lbanknew.network.client.HttpClientProvider;
import com.lanvilio.lbanknew.network.hostchange.HostChangeHandler;
import com.lanvilio.lbanknew.net.ws.WebSocketManager;

import java.util.ArrayList;
import java.util.List;

public class HostSwitcher {
    /**
     * Indices below this are primary entries that take their API and WebSocket URLs from index 2.
     * isOnFallback is true from this index on.
     */
    private static final int PRIMARY_COUNT = 2;
    /**
     * hosts, schemes, ports and environments must stay the same length. addHosts appends to all
     * four together.
     */
    private static ArrayList<String> hosts = new ArrayList<String>() {
        private static final long serialVersionUID = -5617944820473550259L;

        {
            add("172.16.1.92");
            add("203.0.113.10");
            add("203.0.113.20");
        }
    };
    private static ArrayList<String> schemes = new ArrayList<String>() {
        private static final long serialVersionUID = 9084055995695907672L;

        {
            add("https");
            add("https");
            add("https");
        }
    };
    /**
     * A port of 0 means no port is written into the URLs.
     */
    private static ArrayList<Integer> ports = new ArrayList<Integer>() {
        private static final long serialVersionUID = -4303346020905603999L;

        {
            add(8181);
            add(9999);
            add(0);
        }
    };
    private static ArrayList<String> environments = new ArrayList<String>() {
        private static final long serialVersionUID = 6726656220719896778L;

        {
            add("test");
            add("origin");
            add("release");
        }
    };
    private static List<String> httpUrls = new ArrayList<>();
    private static List<String> apiUrls = new ArrayList<>();
    private static List<String> wsUrls = new ArrayList<>();
    public static String currentUrl;
    public static String currentApiUrl;
    public static String currentWsUrl;
    private static int currentIndex = 0;

    /**
     * Accepts a raw List and passes it to addHosts unchecked, so elements must be strings.
     */
    static void addHostList(List list) {
        addHosts(list);
    }

    public static String getBaseUrl(){
        return schemes.get(currentIndex)+"://" + hosts.get(currentIndex) +"/";
    }

    /**
     * Rebuilds the HTTP, API and WebSocket URL lists; the primary entries take
     * their API and WebSocket URLs from the third host.
     */
    public static void rebuildUrls() {
        // 配置了 host/port/scheme（assets/test.properties）时，内置的各环境都指向该主机
        if (ObjectUtils.isNotEmpty(TestProperties.getHost())) {
            // Covers indices 0, 1 and 2. Integer.parseInt throws NumberFormatException if the
            // configured port is not numeric.
            for (int i = 0; i <= PRIMARY_COUNT; i++) {
                hosts.set(i, TestProperties.getHost());
                ports.set(i, Integer.parseInt(TestProperties.getPort()));
                schemes.set(i, TestProperties.getScheme());
            }
        }
        httpUrls = new ArrayList<>();
        apiUrls = new ArrayList<>();
        wsUrls = new ArrayList<>();
        for (int i=0; i<hosts.size(); ++i) {
            httpUrls.add(i, schemes.get(i) + "://" + hosts.get(i));
            if (ports.get(i) != 0) {
                httpUrls.set(i, httpUrls.get(i) + ":" + ports.get(i));
            }
            httpUrls.set(i, httpUrls.get(i) + "/");
            if (i < PRIMARY_COUNT) {
                apiUrls.add(i, schemes.get(2) + "://" + hostWithPort(2) + "/");
            } else {
                apiUrls.add(i, schemes.get(i) + "://" + hostWithPort(i) + "/");
            }
            if(i < PRIMARY_COUNT){
                wsUrls.add(i, (schemes.get(2).contains("s") ? "wss://" : "ws://") + hostWithPort(2) + "/ws/V2/");
            } else {
                if (schemes.get(i).contains("s")) {
                    wsUrls.add(i, "wss://" + hostWithPort(i) + "/ws/V2/");
                } else {
                    wsUrls.add(i, "ws://" + hostWithPort(i) + "/ws/V2/");
                }
            }
        }
    }

    private static String hostWithPort(int i) {
        return ports.get(i) != 0 ? hosts.get(i) + ":" + ports.get(i) : hosts.get(i);
    }

    public static int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * refreshHostsFromServer may rebuild the lists again but does not reselect, so the current
     * URLs stay as selected here.
     */
    public static void useFirstHost() {
        rebuildUrls();
        selectHost(0, false);
        refreshHostsFromServer();
    }

    public static void useSecondHost() {
        rebuildUrls();
        selectHost(1, false);
        refreshHostsFromServer();
    }

    /**
     * Converts a numeric IPv4 address given as a decimal string into dotted notation.
     */
    private static String longToIp(String ip) {
        long ipLong = Long.valueOf(ip);


        StringBuilder sb = new StringBuilder(15);

        for (int i = 0; i < 4; i++) {

            sb.insert(0, Long.toString(ipLong & 0xff));

            if (i < 3) {
                sb.insert(0, '.');
            }

            ipLong = ipLong >> 8;
        }

        return sb.toString();
    }

    private static void addHosts(List<String> list) {
        if (!ObjectUtils.isEmpty(list)){
            for(String host : list){
                String trueHost = longToIp(host);
                // Duplicates are detected on the dotted form. New entries get https, port 0 and
                // "release".
                if(!hosts.contains(trueHost)) {
                    hosts.add(trueHost);
                    schemes.add("https");
                    ports.add(0);
                    environments.add("release");
                }
            }
            // Rebuilds only when at least one host was given, even if all were duplicates.
            rebuildUrls();
        }
    }

    private static void refreshHostsFromServer() {
        // The stored host list is applied at once. The server's list arrives asynchronously and is
        // both saved and added.
        addHosts(AppSettings.getHostList());
        ApiClient.getService().getOriginal().enqueue(new BaseCallback<HttpResult<List<String>>>() {
            @Override
            public void onSuccess(HttpResult<List<String>> data) {
                if(data.getData() != null) {
                    AppSettings.setHostList(data.getData());
                    addHostList(data.getData());
                }
            }
        });
    }

    public static void useThirdHost() {
        rebuildUrls();
        selectHost(2, false);
        refreshHostsFromServer();
    }

    public static void switchToNextHost() {
        // Advances until the last index, then wraps to PRIMARY_COUNT and never back to 0 or 1.
        // With five entries the sequence runs 2, 3, 4, 2.
        if (currentIndex < apiUrls.size()-1  && currentIndex < httpUrls.size()-1 && currentIndex < wsUrls.size()-1) {
             ++currentIndex;
        } else {
            currentIndex = PRIMARY_COUNT;
        }
        selectHost(currentIndex, false);
    }

    public static void selectHost(int index, boolean changeChannel2Env) {
        currentIndex = index;
        // An out-of-range index still sets currentIndex but changes nothing else. The URLs are
        // assigned before reconnect because connect reads currentWsUrl.
        if (currentIndex < httpUrls.size()) {
            currentUrl = httpUrls.get(currentIndex);
            currentApiUrl = apiUrls.get(currentIndex);
            currentWsUrl = wsUrls.get(currentIndex);
            HttpClientProvider.setHost(hosts.get(currentIndex), schemes.get(currentIndex), ports.get(currentIndex));
            WebSocketManager.reconnect();
            if (changeChannel2Env) {
                // The channel name follows the environment list only when changeChannel2Env is
                // true.
                AppContextUtils.getGlobalData().setChannelName(environments.get(currentIndex));
            }
            HostChangeHandler.onHostChanged();
            if(DebugSwitch.isDebugEnabled()) {
                ToastHelper.showFailToast("change ip success" + currentUrl);
            }
        }
    }

    public static boolean isOnFallback() {
        return currentIndex >= PRIMARY_COUNT;
    }

    public static boolean isPrimary() {
        return currentIndex == 0;
    }
}
