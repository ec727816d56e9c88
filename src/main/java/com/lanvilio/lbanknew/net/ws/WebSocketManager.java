/*
 * Manages one OkHttp WebSocket to HostSwitcher.currentWsUrl through static state. Outgoing
 * messages are string maps that sendMessage serialises with Gson. sendMessage also records
 * subscribes and drops unsubscribes in subscriptions, so resubscribeAll can replay them after a
 * reconnect. Incoming frames go to SocketListener.handleMessage, which dispatches on the top-level
 * key and posts EventBus holders. The static webSocket, connected and needsResubscribe fields are
 * shared with the listener callbacks and with MarketPushScheduler, which polls HTTP while
 * connected is false. K-bar requests first consult the local history cache on SerialTaskExecutor
 * before anything is sent.
 */
package com.lanvilio.lbanknew.net.ws;

import android.util.Log;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanvilio.lbanknew.Common.flags.AppFlags;
import com.lanvilio.lbanknew.Common.executor.SerialTaskExecutor;
import com.lanvilio.lbanknew.Modules.Common.DateFormatter;
import com.lanvilio.lbanknew.Modules.Common.http.TradingPair;
import com.lanvilio.lbanknew.Modules.Common.persistence.KBarHistoryStorage;
import com.lanvilio.lbanknew.Modules.Exchange.Data.SubscribeDepthWebSocketBean;
import com.lanvilio.lbanknew.Modules.Exchange.util.DepthHolder;
import com.lanvilio.lbanknew.Modules.KBar.Data.KBarHistoryWebSocketBean;
import com.lanvilio.lbanknew.Modules.KBar.Data.SubscribeTickWebSocketBean;
import com.lanvilio.lbanknew.Modules.KBar.chart.KBarChartManager;
import com.lanvilio.lbanknew.Modules.KBar.chart.TimeAxisFormatter;
import com.lanvilio.lbanknew.Modules.KBar.util.KBarHistoryHolder;
import com.lanvilio.lbanknew.Modules.KBar.util.SubscribeTickHolder;
import com.lanvilio.lbanknew.Modules.Monitor.MonitorManager;
import com.lanvilio.lbanknew.network.client.HttpClientProvider;
import com.lanvilio.lbanknew.network.host.HostSwitcher;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public class WebSocketManager {
    private static final int NORMAL_CLOSE_CODE = 1000;
    /**
     * Default bar count for subscribeKBarDefault. DEFAULT_KBAR_LIMIT is the default for history
     * requests.
     */
    private static final int DEFAULT_KBAR_SIZE = 96;
    public static final int DEFAULT_KBAR_LIMIT = 400;

    private static OkHttpClient client;
    private static WebSocket webSocket;
    /**
     * Set when a send throws. The next onOpen then replays every recorded subscription instead of
     * sending a ping.
     */
    private static boolean needsResubscribe = false;
    /**
     * The key is the lowercased pair plus the subscribe type: pair "ABC" with "tick" gives
     * "abctick". The stored map is a copy taken before sendMessage lowercases the pair, so it
     * keeps the caller's case.
     */
    private static ConcurrentHashMap<String, Map<String, String>> subscriptions = new ConcurrentHashMap<>();
    /**
     * Starts true, so no HTTP polling happens before a failure. It is set false by a send failure
     * or clearSocket, and true by every received message.
     */
    private static boolean connected = true;

    static void logInfo(String log) {
        log(log);
    }

    static ConcurrentHashMap<String, Map<String, String>> getSubscriptions() {
        return subscriptions;
    }

    /**
     * Shares the class lock with close, shutdown and clearSocket. It opens a socket only when none
     * is held, so repeated calls from the send-failure path do not stack connections while a
     * socket reference exists.
     */
    public synchronized static void init() {
        if(client == null) {
            client = HttpClientProvider.getClient();
        }
        if (webSocket == null) {
            connect();
        }
    }

    private static void log(String log) {
        // Writes to Logcat only when AppFlags.enabled is false.
        if(!AppFlags.enabled) {
            Log.i("webSocket", log);
        }
    }

    public static boolean isConnected() {
        return connected;
    }

    /**
     * Unlike init, this always creates a socket and overwrites the field without closing the old
     * one. reconnect calls close first for that reason. OkHttp connects asynchronously and queues
     * messages sent before the socket opens.
     */
    public static void connect() {
        if(client == null) {
            client = HttpClientProvider.getClient();
        }
        Request request = new Request.Builder().url(HostSwitcher.currentWsUrl).build();
        SocketListener listener = new SocketListener();
        webSocket = client.newWebSocket(request, listener);
    }

    /**
     * The order matters. close nulls the field, so late callbacks from the old socket no longer
     * match in clearSocket. connect reads the currentWsUrl that HostSwitcher.selectHost has just
     * set. resubscribeAll then queues the recorded subscriptions on the new socket.
     */
    public static void reconnect() {
        close();
        connect();
        resubscribeAll();
    }

    /**
     * Both branches use the subscribe type "depth", so an unsubscribe removes the same
     * subscriptions key that the subscribe stored.
     */
    public static void subscribeDepth(TradingPair pair, boolean isSubscribe ,int depth) {
        Map<String, String> map = new HashMap<>();
        if (isSubscribe) {
            map.put("action", "subscribe");
            map.put("subscribe", "depth");
        } else {
            map.put("action", "unsubscribe");
            map.put("subscribe", "depth");
        }
        map.put("pair", pair.getRequestPair());
        map.put("depth", String.valueOf(depth));
        sendMessage(map);
    }

    public static void subscribeTick(TradingPair pair, boolean isSubscribe) {
        // pairs still watched by the monitor keep their tick subscription
        if (!isSubscribe && MonitorManager.INSTANCE.isMonitored(pair)) {
            return;
        }
        // Every call that gets this far sends a one-off tick request first, including an
        // unsubscribe.
        requestTick(pair);
        Map<String, String> map = new HashMap<>();
        if (isSubscribe) {
            map.put("action", "subscribe");
            map.put("subscribe", "tick");
        } else {
            map.put("action", "unsubscribe");
            map.put("subscribe", "tick");
        }
        map.put("pair", pair.getRequestPair());
        sendMessage(map);
    }

    /**
     * A "request" action is neither subscribe nor unsubscribe, so it is not recorded in
     * subscriptions and is not replayed after a reconnect.
     */
    public static void requestTick(TradingPair pair) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "request");
        map.put("request", "tick");
        map.put("pair", pair.getRequestPair());
        sendMessage(map);
    }

    /**
     * Sent from onOpen when no resubscribe is pending.
     */
    public static void sendPing() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "ping");
        map.put("ping", "test-ping");
        sendMessage(map);
    }

    /**
     * Echoes the server's ping value back unchanged.
     */
    private static void sendPong(String pong) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "pong");
        map.put("pong", pong);
        sendMessage(map);
    }

    /**
     * The cache key joins the request pair and the k-bar type, for example "abc" and "1min" give
     * "abc1min". The check runs on SerialTaskExecutor, so cache reads happen off the caller's
     * thread and in submission order.
     */
    private static void fetchKBarHistory(TradingPair pair, String kBarType, String time, int size,
                                         boolean isSubscribe) {
        String key = pair.getRequestPair() + kBarType;
        SerialTaskExecutor.getInstance().execute(() -> {
            KBarHistoryWebSocketBean entity = KBarHistoryStorage.getKbarBean(key);
            if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.isNotEmpty(entity.getRecords())
                    && entity.getRecords().size() > 0) {
                // The first element of the last record is read as a timestamp in seconds.
                long lastPoint = entity.getRecords().get(entity.getRecords().size() - 1).get(0).longValue();
                // cached history is recent enough: publish it and only request bars after its last point
                if (System.currentTimeMillis() / 1000 - lastPoint < (long) TimeAxisFormatter.getIntervalSeconds() *
                        size) {
                    EventBus.getDefault().post(new KBarHistoryHolder(entity));
                    // Always requested as a "start" request from the cached last point, whatever
                    // isSubscribe was.
                    sendKBarRequest(pair, kBarType, lastPoint + "", size, true);
                    return;
                }
            }
            // With no cache, or a stale one, the caller's time and mode are used unchanged.
            sendKBarRequest(pair, kBarType, time, size, isSubscribe);
        });
    }

    /**
     * isSubscribe chooses "start" (forward from time) or "end" (back to time).
     * MarketPushScheduler.handleKBarRequest reads the same keys when it falls back to HTTP.
     */
    private static void sendKBarRequest(TradingPair pair, String kBarType, String time, int size,
                                        boolean isSubscribe) {
        Map<String, String> map = new HashMap<>();
        map.put("action", "request");
        map.put("request", "kbar");
        map.put("pair", pair.getRequestPair());
        map.put("kbar", kBarType);
        if (isSubscribe) {
            map.put("start", time);
        } else {
            map.put("end", time);
        }


        map.put("size", size + "");

        sendMessage(map);
    }

    public static void requestKBarHistoryDefault(TradingPair pair, String kBarType, String time) {
        requestKBarHistory(pair, kBarType, time, DEFAULT_KBAR_LIMIT);
    }

    public static void requestKBarHistory(TradingPair pair, String kBarType, String time, int size) {
        fetchKBarHistory(pair, kBarType, time, size, false);
    }

    public static void subscribeKBarDefault(TradingPair pair, String kBarType, String time) {
        subscribeKBar(pair, kBarType, time, DEFAULT_KBAR_SIZE);
    }

    public static void subscribeKBar(TradingPair pair, String kBarType, String time, int size) {
        fetchKBarHistory(pair, kBarType, time, size, true);
    }

    public static void requestLatestKBar(TradingPair pair, String kBarType) {
        // Passes DateFormatter.formatTimestamp(0.0) as the end time, with the default limit.
        requestKBarHistoryDefault(pair, kBarType, DateFormatter.formatTimestamp(0.0));
    }

    /**
     * Requests default history for every label in KBarChartManager.PERIOD_LABELS except currKBar.
     * Each request goes through the cache check in fetchKBarHistory.
     */
    public static void requestOtherKBars(TradingPair pair, String currKBar) {
        for (int i = 0; i < KBarChartManager.PERIOD_LABELS.length; i++) {
            if (!KBarChartManager.PERIOD_LABELS[i].equals(currKBar)) {
                requestKBarHistoryDefault(pair, KBarChartManager.PERIOD_LABELS[i], DateFormatter.formatTimestamp(0.0));
            }
        }
    }


    /**
     * sendMessage puts each map back under the same key while this loop runs. ConcurrentHashMap
     * iteration tolerates that.
     */
    public static void resubscribeAll() {
        for (Map<String, String> map : subscriptions.values()) {
            sendMessage(map);
        }
    }

    /**
     * Every map must have "action". Subscribe and unsubscribe maps also need "pair" and
     * "subscribe". Bookkeeping happens before the pair is lowercased in place, and that change
     * also reaches the caller's map.
     */
    private static void sendMessage(Map<String, String> map) {
        if (map.get("action").equals("subscribe")) {
            String key = map.get("pair").toLowerCase() + map.get("subscribe");
            subscriptions.put(key, new HashMap<>(map));
        }
        if (map.get("action").equals("unsubscribe")) {
            String key = map.get("pair").toLowerCase() + map.get("subscribe");
            subscriptions.remove(key);
        }
        if (map.containsKey("pair")) {
            map.put("pair", map.get("pair").toLowerCase());
        }

        String data = (new Gson()).toJson(map);
        log("sending: " + data);
        // A null webSocket, after close or clearSocket, also ends in this catch. The failed
        // message is not resent, but a subscribe was already recorded, so the onOpen that init
        // triggers replays it. K-bar requests get the HTTP fallback instead.
        try {
            webSocket.send(data);
        } catch (Exception e) {
            e.printStackTrace();
            needsResubscribe = true;
            connected = false;
            WebSocketManager.init();
            MarketPushScheduler.handleKBarRequest(map);
        }
    }

    /**
     * Drops the reference straight after requesting close, so this socket's later callbacks do not
     * match in clearSocket.
     */
    public synchronized static void close() {
        if (webSocket != null) {
            webSocket.close(NORMAL_CLOSE_CODE, "Goodbye!");
            webSocket = null;
        }
    }

    /**
     * Stops OkHttp's dispatcher executor and drops the client. The next init or connect asks
     * HttpClientProvider again.
     */
    public synchronized static void shutdown() {
        if (client != null) {
            client.dispatcher().executorService().shutdown();
            client = null;
        }
    }

    // a socket closed by reconnect() must not clear the one that replaced it; the current one gone, MarketPushScheduler polls HTTP until a message arrives again
    private static void clearSocket(WebSocket socket){
        // Locking the class object shares the lock used by the static synchronized methods.
        synchronized (WebSocketManager.class) {
            if (webSocket == socket) {
                webSocket = null;
                connected = false;
            }
        }
    }

    /**
     * One listener is created for each connect call.
     */
    public static class SocketListener extends WebSocketListener {
        private static final String TAG = "webSocket";

        public void handleMessage(String text) {
            // Any incoming frame marks the socket connected, which idles MarketPushScheduler's
            // polling.
            connected = true;
            logInfo("Receiving: len = " + text.length() + " text = " + text);
            // The keys are checked in the order ping, tick, records, depth, and the first match
            // wins. A message with none of them is parsed and then ignored.
            JsonObject data = (JsonObject) new JsonParser().parse(text);
            if (data.has("ping")) {
                sendPong(data.get("ping").getAsString());
            } else if (data.has("tick")) {
                SubscribeTickWebSocketBean entity =
                        new Gson().fromJson(text, SubscribeTickWebSocketBean.class);
                // Ticks go to MonitorManager before they are posted to EventBus.
                MonitorManager.INSTANCE.onTick(entity);
                EventBus.getDefault().post(new SubscribeTickHolder(entity));
            } else if (data.has("records")) {
                KBarHistoryWebSocketBean entity =
                        new Gson().fromJson(text, KBarHistoryWebSocketBean.class);
                // Socket k-bar records are merged with the stored history before posting, the same
                // as in the HTTP fallback.
                EventBus.getDefault().post(new KBarHistoryHolder(KBarHistoryStorage.mergeKbarBean(entity)));
            } else if (data.has("depth")) {
                SubscribeDepthWebSocketBean entity =
                        new Gson().fromJson(text, SubscribeDepthWebSocketBean.class);
                EventBus.getDefault().post(new DepthHolder(entity));
            }
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            // After a send failure, opening replays all recorded subscriptions. Otherwise it only
            // sends a ping.
            if (needsResubscribe) {
                needsResubscribe = false;
                resubscribeAll();
            } else {
                sendPing();
            }
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            handleMessage(text);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are decoded as UTF-8 and handled like text frames.
            handleMessage(bytes.utf8());
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            // Answers the server's close with code 1000, then clears state only if this is still
            // the current socket.
            webSocket.close(NORMAL_CLOSE_CODE, null);
            logInfo("Closing: " + code + " " + reason);
            clearSocket(webSocket);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            // Only logs. State was already cleared in onClosing.
            logInfo("Closed: " + code + " " + reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Clears state the same way as onClosing. The next sendMessage then hits a null
            // socket, and its catch calls init.
            t.printStackTrace();
            clearSocket(webSocket);
        }
    }
}
