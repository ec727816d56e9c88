/*
 * Serves market data over HTTP while the WebSocket is down. startPolling schedules a repeating
 * task through TimerManager, passing 3000. Each run that finds WebSocketManager disconnected walks
 * WebSocketManager's shared subscriptions map and fetches depth or ticker for each entry.
 * handleKBarRequest is called from WebSocketManager.sendMessage when a send throws, and fetches
 * k-bars over HTTP instead. Every result is wrapped in the same bean and EventBus holder types
 * that the socket listener posts, so subscribers treat both sources alike.
 */
package com.lanvilio.lbanknew.net.ws;

import com.lanvilio.lbanknew.Modules.Common.persistence.KBarHistoryStorage;
import com.lanvilio.lbanknew.Modules.Common.timer.TimerManager;
import com.lanvilio.lbanknew.Modules.Exchange.Data.SubscribeDepthWebSocketBean;
import com.lanvilio.lbanknew.Modules.Exchange.util.DepthHolder;
import com.lanvilio.lbanknew.Modules.KBar.Data.KBarHistoryWebSocketBean;
import com.lanvilio.lbanknew.Modules.KBar.Data.SubscribeTickWebSocketBean;
import com.lanvilio.lbanknew.Modules.KBar.Data.TickerData;
import com.lanvilio.lbanknew.Modules.KBar.util.KBarHistoryHolder;
import com.lanvilio.lbanknew.Modules.KBar.util.SubscribeTickHolder;
import com.lanvilio.lbanknew.api.ApiClient;
import com.lanvilio.lbanknew.api.BaseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class MarketPushScheduler {
    /**
     * Handle returned by TimerManager.scheduleTask. It is handed back to scheduleTask on the next
     * startPolling call and to cancelTask in stopPolling.
     */
    private static Timer timer;
    /**
     * Maps the k-bar labels used in socket requests to the type values sent to the HTTP k-bar
     * endpoint, for example "15min" to "minute15". A label not listed here maps to null.
     */
    private static HashMap<String, String> intervalTypes = new HashMap<String, String>() {
        private static final long serialVersionUID = 8395226615774959398L;

        {
            put("1min", "minute1");
            put("5min", "minute5");
            put("15min", "minute15");
            put("30min", "minute30");
            put("1hr", "hour1");
            put("day", "day1");
            put("week", "week1");
            put("month", "month1");
        }
    };

    /**
     * While the WebSocket is down, polls the HTTP API for the active depth and tick subscriptions.
     */
    public static void startPolling() {
        // The task does nothing while the socket counts as connected. Any received socket message
        // sets connected back to true, so the HTTP fetches stop once messages arrive again.
        timer = TimerManager.INSTANCE.scheduleTask(timer, () -> {
            if (!WebSocketManager.isConnected()) {
                // Iterating a ConcurrentHashMap's values does not throw if subscriptions change
                // during the loop.
                for (Map<String, String> map : WebSocketManager.getSubscriptions().values()) {
                    String pair = map.get("pair");
                    if (map.get("subscribe").equals("depth")) {
                        // Always asks for 20 levels, whatever "depth" value the subscription map
                        // holds.
                        ApiClient.getService().getDepth(pair, 20).enqueue(new BaseCallback<SubscribeDepthWebSocketBean.DepthBean>() {
                            @Override
                            public void onSuccess(SubscribeDepthWebSocketBean.DepthBean depth) {
                                SubscribeDepthWebSocketBean entity = new SubscribeDepthWebSocketBean();
                                entity.setPair(pair);
                                entity.setDepth(depth);
                                EventBus.getDefault().post(new DepthHolder(entity));
                            }
                        });
                    } else if (map.get("subscribe").equals("tick")) {
                        ApiClient.getService().getTicker(pair).enqueue(new BaseCallback<TickerData>() {
                            @Override
                            public void onSuccess(TickerData data) {
                                SubscribeTickWebSocketBean entity = new SubscribeTickWebSocketBean();
                                entity.setPair(pair);
                                // The HTTP ticker only supplies the tick payload, so pair and type
                                // are filled in here to build a tick bean.
                                entity.setType("tick");
                                entity.setTick(data.getTicker());
                                EventBus.getDefault().post(new SubscribeTickHolder(entity));
                            }
                        });
                    }
                }
            }
        }, 3000);
    }

    /**
     * Serves a k-bar request over HTTP when it could not be sent over the WebSocket.
     */
    static void handleKBarRequest(Map<String, String> params) {
        // Any request made while the socket counts as connected is ignored here.
        if (WebSocketManager.isConnected()) {
            return;
        }
        // Only k-bar requests have an HTTP fallback. Depth and tick data are covered by the
        // polling task instead.
        if (params.containsKey("request") && params.get("request").equals("kbar")) {
            HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("symbol", params.get("pair"));
            paramsMap.put("size", params.get("size"));
            // For example, kbar "1hr" becomes type "hour1".
            paramsMap.put("type", intervalTypes.get(params.get("kbar")));
            // A subscription-style request sends its "start" value as "time", and a history
            // request sends "end". If the map has neither key, "end" is put with a null value.
            if (params.containsKey("start")) {
                paramsMap.put("time", params.get("start"));
            } else {
                paramsMap.put("end", params.get("end"));
            }
            ApiClient.getService().getKBar(paramsMap).enqueue(new BaseCallback<List<List<Double>>>() {
                @Override
                public void onSuccess(List<List<Double>> data) {
                    // Results fetched back from an end time are reversed before merging.
                    // Start-based results are used in the order returned.
                    if (params.containsKey("end")) {
                        Collections.reverse(data);
                    }
                    KBarHistoryWebSocketBean entity = new KBarHistoryWebSocketBean();
                    entity.setKbar(params.get("kbar"));
                    entity.setRecords(data);
                    entity.setPair(params.get("pair"));
                    // The HTTP records are merged with the locally stored history, and the merged
                    // bean is posted, as the socket listener does for "records" messages.
                    EventBus.getDefault().post(new KBarHistoryHolder(KBarHistoryStorage.mergeKbarBean(entity)));
                }
            });
        }
    }

    /**
     * Cancels the polling task through the handle kept in timer.
     */
    private static void stopPolling() {
        TimerManager.INSTANCE.cancelTask(timer);
    }
}
