// Stand-in for the exchange's server: HTTP API and market WebSocket on 127.0.0.1 (okhttp MockWebServer), used by the tests and the start command.
package standin.exchange;

import com.google.gson.*;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.IntFunction;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class ExchangeServer {

    private final MockWebServer web = new MockWebServer();
    private final Exchange exchange;
    private final Set<Socket> sockets = ConcurrentHashMap.newKeySet();

    private ExchangeServer(Exchange exchange) { this.exchange = exchange; }

    /** Starts on 127.0.0.1 (port 0: any free port) with the seed "standin/exchange/seed.json" from the class path. */
    public static ExchangeServer start(int port) {
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        ExchangeServer server = new ExchangeServer(Exchange.fromResource("standin/exchange/seed.json"));
        server.web.setDispatcher(server.new Router());
        try {
            server.web.start(InetAddress.getByName("127.0.0.1"), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return server;
    }

    public int getPort() { return web.getPort(); }

    /** The code last sent to an e-mail or phone for a purpose (type) and not yet used, as the log shows it. */
    public String sentCode(String type, String address) { return exchange.sentCode(type, address); }

    public void shutdown() {
        sockets.forEach(s -> s.ws.close(1001, "server shutting down"));
        sockets.clear();
        try {
            web.shutdown();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the server on the port in args[0] (default 8181) until the process ends. */
    public static void main(String[] args) throws InterruptedException {
        ExchangeServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8181);
        System.out.println("exchange stand-in on http://127.0.0.1:" + server.getPort() + "/ and ws://127.0.0.1:"
                + server.getPort() + "/ws/V2/");
        Runtime.getRuntime().addShutdownHook(new Thread(server::shutdown));
        Thread.currentThread().join();
    }

    /** The state of a pair changed: push its fresh depth, tick and latest k-bars to the sockets subscribed to it. */
    void changed(String pair) {
        String name = exchange.pair(pair).name;
        for (Socket s : sockets) {
            Integer levels = s.depthSubs.get(name);
            if (levels != null) s.send(depthFrame(name, levels));
            if (s.tickSubs.contains(name)) s.send(tickFrame(name));
            for (String kbar : s.kbarSubs.getOrDefault(name, Set.of())) s.send(kbarFrame(name, kbar, null, Exchange.now(), 1));
        }
    }

    // ---- HTTP

    private final class Router extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
            while (web.takeRequest(0, TimeUnit.SECONDS) != null) continue;   // keep no history: the server may run for long
            String path = request.getRequestUrl().encodedPath().replaceFirst("^/+", "");
            if (path.equals("ws/V2/") || path.equals("ws/V2")) return new MockResponse().withWebSocketUpgrade(new Socket());
            Map<String, String> params = params(request);
            String html = html(path, params);
            if (html != null) return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(html);
            byte[] file = path.startsWith("img/") ? picture(path) : exchange.files.get(path);
            if (file != null) return new MockResponse().setHeader("Content-Type", "image/png").setBody(new okio.Buffer().write(file));
            JsonElement body;
            try {
                body = route(path, params, request.getHeader("Accept-Language"));
            } catch (RuntimeException e) {
                body = obj("error_code", e instanceof Exchange.ApiError ? ((Exchange.ApiError) e).code : 10000);
            }
            if (body == null) return new MockResponse().setResponseCode(404);
            return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
        }
    }

    /** A picture the seed names (banners, games), from img/ beside it on the class path, or null. */
    private static byte[] picture(String path) {
        try (java.io.InputStream in = ExchangeServer.class.getResourceAsStream(path)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The pages a web view opens (notices, games), or null for another path. */
    private String html(String path, Map<String, String> p) {
        if (path.matches("notices/\\d+\\.html")) {
            int index = Integer.parseInt(path.replaceAll("\\D", "")) - 1;
            if (index >= exchange.notices.size()) return null;
            JsonObject notice = exchange.notices.get(index).getAsJsonObject();
            return "<html><body><h1>" + notice.get("title").getAsString() + "</h1><p>" + notice.get("body").getAsString() + "</p></body></html>";
        }
        if (path.matches("h5/\\w+\\.html")) {
            String game = path.substring(3, path.length() - 5), player = exchange.player(p.get("access_code"), game);
            return "<html><body><h1>" + game + "</h1><p>" + (player == null ? "The access code is not valid." : "Playing as " + player) + "</p></body></html>";
        }
        return null;
    }

    /** A record with the path in one of its fields (a payment account's QR code, a banner's page), if any, made an address on this server. */
    private JsonObject withUrl(JsonObject record, String field) {
        if (!record.get(field).getAsString().isEmpty()) record.addProperty(field, url(record.get(field).getAsString()));
        return record;
    }

    /**
     * AdvListBean's row: a live ad as customers see it, with its merchant's pay types (1 bank card, 2 Alipay, 3 WeChat) and record:
     * the average handling time (paid to released) of the merchant's finished orders, none while there are none.
     */
    private JsonObject ad(Exchange.Ad ad) {
        String[] units = exchange.c2cUnits();
        List<Exchange.C2cOrder> finished = exchange.c2cOrders.stream().filter(o -> o.ad.merchant == ad.merchant && o.status == 3).toList();
        long done = finished.size(), handling = (long) finished.stream().mapToLong(o -> o.released - o.paid).average().orElse(-1);
        long cancelled = exchange.c2cOrders.stream().filter(o -> o.ad.merchant == ad.merchant && o.status == 4).count();
        return obj("uuid", ad.uuid, "category", exchange.c2c.get("category"), "tradeType", ad.tradeType, "nickName", ad.merchant.username,
                "nickColor", ad.merchant.merchant.get("color"), "payType", String.join(",", exchange.openPayChannels(ad.merchant).stream()
                        .map(c -> c.get("channelType").getAsString()).toList()), "amountUnit", units[0], "priceUnit", units[1],
                "price", ad.price, "priceView", plain(ad.price), "minAmount", ad.min, "maxAmount", ad.max, "minAmountView", plain(ad.min),
                "maxAmountView", plain(ad.max), "realAmountView", plain(ad.left), "successOrderCnt", done,
                "proportion", done + cancelled == 0 ? 100 : done * 100 / (done + cancelled),
                "avgHandleTime", handling < 0 ? JsonNull.INSTANCE : handling < 60 ? handling + " s" : handling / 60 + " min");
    }

    /** A merchant's own ad (a row of AcceptantMylistBean, AdvDetailsBean's advertisement): its state, amounts and limits. */
    private JsonObject myAd(Exchange.Ad ad) {
        String[] units = exchange.c2cUnits();
        return obj("uuid", ad.uuid, "category", exchange.c2c.get("category"), "tradeType", ad.tradeType, "adStatus", String.valueOf(ad.adStatus),
                "saleStatus", String.valueOf(ad.saleStatus), "amountUnit", units[0], "priceUnit", units[1], "priceView", plain(ad.price),
                "amountView", plain(ad.amount), "realAmountView", plain(ad.left), "dealAmountView", plain(ad.dealt), "freezeAmountView", plain(ad.dealing),
                "totalMoneyView", money(ad.amount.multiply(ad.price)), "minAmountView", plain(ad.min), "maxAmountView", plain(ad.max),
                "createTime", LOCAL_TIME.format(Instant.ofEpochSecond(ad.time)),
                "successOrderCnt", exchange.c2cOrders.stream().filter(o -> o.ad == ad && o.status == 3).count());
    }

    /** Money as the C2C views show it, to the cent. */
    private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    /** A C2C order as one of its parties sees it (a row of AcceptantOrderBean, AcceptantOrderInfoBean's order): its side, the other party. */
    private JsonObject c2cOrder(Exchange.C2cOrder o, Exchange.Account a) {
        String[] units = exchange.c2cUnits();
        Exchange.Account other = a == o.customer ? o.ad.merchant : o.customer;
        return obj("uuid", o.uuid, "category", exchange.c2c.get("category"), "source", a == o.customer ? "1" : "2",
                "tradeType", a == o.buyer() ? "buy" : "sell", "orderStatus", String.valueOf(o.status), "appeal", o.appeal,
                "appealId", o.number + "-" + o.appeals, "orderNum", o.number, "remark", o.number, "userUuid", a.username,
                "createTime", LOCAL_TIME.format(Instant.ofEpochSecond(o.time)), "amountUnit", units[0], "priceUnit", units[1],
                "priceView", plain(o.ad.price), "amountView", plain(o.amount),
                "totalMoneyView", money(o.amount.multiply(o.ad.price)), "opponentName", other.username,
                "opponentMobile", other.info.getAsJsonObject("customerInfo").get("mobile"));
    }

    /** Times of C2C orders as the app reads them: in this machine's zone. */
    private static final DateTimeFormatter LOCAL_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault());

    /** An address on this server. */
    public String url(String path) { return web.url("/" + path).toString(); }

    /** Query and form parameters in one map. */
    private static Map<String, String> params(RecordedRequest request) {
        Map<String, String> params = new HashMap<>();
        HttpUrl url = request.getRequestUrl();
        for (String name : url.queryParameterNames()) params.put(name, url.queryParameter(name));
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            for (String field : request.getBody().readUtf8().split("&")) {
                if (field.isEmpty()) continue;
                int eq = field.indexOf('=');
                params.put(decode(eq < 0 ? field : field.substring(0, eq)), eq < 0 ? "" : decode(field.substring(eq + 1)));
            }
        }
        return params;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    /** The answer to a request (wrapped {"error_code":0,"data":..} or raw) in its language (Accept-Language), or null for an unknown path. */
    private JsonElement route(String path, Map<String, String> p, String language) {
        switch (path) {
            case "v1/basicConfig.do": return ok(basicConfig());
            case "v1/errorCodes.do": return ok(exchange.errors.deepCopy());
            case "v1/currencyPairs.do": return array(exchange.pairs.keySet(), JsonPrimitive::new);
            case "v1/usdToCny.do": return obj("USD2CNY", exchange.usdToCny);
            case "v1/original.do": return ok(array(List.of(hostAsNumber()), JsonPrimitive::new));
            case "v1/login_verify_type.do":
                return ok(obj("verifyType", exchange.verifyType(exchange.login(p.get("username"), p.get("password")))));
            case "v1/login.do": return keys(exchange.login(p));
            case "v1/register.do": return keys(exchange.register(p));
            case "v1/sendMobileCode.do":
            case "v1/mobile/sendCode.do": exchange.sendCode("mobile", p, null); return ok(new JsonObject());
            case "v1/sendEmailCode.do":
            case "v1/email/sendCode.do": exchange.sendCode("email", p, null); return ok(new JsonObject());
            case "v1/mobile/send.do": exchange.sendCode("mobile", p, exchange.auth(p)); return ok(new JsonObject());
            case "v1/email/send.do": exchange.sendCode("email", p, exchange.auth(p)); return ok(new JsonObject());
            case "v1/setPayPassword.do": exchange.setPassword(exchange.auth(p), p, true); return ok(new JsonObject());
            case "v1/updatePassword.do": exchange.setPassword(exchange.auth(p), p, false); return ok(new JsonObject());
            case "v1/bindMobile.do": exchange.bind(exchange.auth(p), p, "bindMobile"); return ok(new JsonObject());
            case "v1/bindEmail.do": exchange.bind(exchange.auth(p), p, "bindEmail"); return ok(new JsonObject());
            case "v1/updateMobile.do": exchange.bind(exchange.auth(p), p, "updateMobile"); return ok(new JsonObject());
            case "v1/api/customerIdentify/identify": exchange.identify(exchange.auth(p), p); return ok(new JsonObject());
            case "v1/api/customerIdentify/secondIdentifyQualification": return ok(obj("qualification", exchange.mayIdentify(exchange.auth(p))));
            case "v1/api/customerIdentify/unconfirmed": {
                JsonObject data = exchange.auth(p).unconfirmed;
                return ok(data == null ? new JsonObject() : data.deepCopy());
            }
            case "v1/api/file/upload": return ok(obj("filePathName", exchange.upload(exchange.auth(p), p)));
            case "v1/api/payChannel/getPayChannelStatus": return ok(obj("payChannelStatus", exchange.payChannelStatus(exchange.auth(p))));
            case "v1/api/payChannel/payChannelSwitch": exchange.switchPayChannel(exchange.auth(p), p); return ok(new JsonObject());
            case "v1/api/payChannel/checkCredentialsCode": return ok(obj("status", exchange.credentialsStatus(exchange.auth(p))));
            case "v1/api/payChannel/getByPayType":
                return ok(obj("payChannelInfos", array(exchange.payChannels(exchange.auth(p), p.get("payType")), c -> withUrl(c, "qrcode"))));
            case "v1/api/payChannel/open":
            case "v1/api/payChannel/delete": exchange.openPayChannel(exchange.auth(p), p.get("id"), path.endsWith("open")); return ok(new JsonObject());
            case "v1/api/payChannelInfo/bind":
            case "v1/api/bankInfo/bind": exchange.bindPayChannel(exchange.auth(p), p); return ok(new JsonObject());
            case "v1/api/bankInfo/bankInfoCheck": exchange.auth(p); exchange.checkBankCard(p); return ok(new JsonObject());
            case "v1/api/payChannel/checkPayChannel": return ok(obj("status", exchange.openPayChannels(exchange.auth(p)).isEmpty() ? 1 : 0));
            case "v1/api/acceptant/asset": {
                Exchange.Account a = exchange.auth(p);
                BigDecimal free = exchange.free(a, exchange.c2cCoin()), freeze = exchange.freeze(a, exchange.c2cCoin());
                return ok(obj("acceptantMerchant", a.merchant == null ? JsonNull.INSTANCE : a.merchant, "noticeFlag", a.noticeFlag,
                        "asset", obj(exchange.c2cCoin(), obj("assetAmt", plain(free.add(freeze)), "usableAmt", plain(free), "freezeAmt", plain(freeze)))));
            }
            case "v1/api/acceptant/accuracy":
                exchange.auth(p);
                return ok(obj("list", array(List.of(exchange.c2c), c -> obj("assetCode", c.get("category"), "value", c.get("accuracy")))));
            case "v1/api/advertisement/list":
                exchange.c2cCategory(p.get("category"));
                return ok(obj("acceptantAdvertisementList", page(exchange.ads(p.get("trade_type")).stream().map(this::ad).toList(), p).get("list")));
            case "v1/api/advertisement/prepare":
                exchange.c2cCategory(p.get("category"));
                return ok(obj("acceptantConfigList", obj("priceUnit", exchange.c2cUnits()[1], "amountUnit", exchange.c2cCoin(), "minAmount", exchange.c2c.get("minAmount"))));
            case "v1/api/advertisement/add": exchange.addAd(exchange.auth(p), p); return ok(new JsonObject());
            case "v1/api/advertisement/myList": {
                Exchange.Account a = exchange.auth(p);
                exchange.c2cCategory(p.get("category"));
                List<JsonObject> mine = exchange.myAds(a, p.getOrDefault("adStatus", "")).stream().map(this::myAd).toList();
                return ok(obj("acceptantAdvertisementList", page(mine, p).get("list"), "notice", exchange.c2c.get("advNotice")));
            }
            case "v1/api/advertisement/info": {
                Exchange.Ad ad = exchange.myAd(exchange.auth(p), p.get("uuid"));
                List<Exchange.C2cOrder> orders = exchange.c2cOrders.stream().filter(o -> o.ad == ad).toList();
                IntFunction<Long> count = status -> orders.stream().filter(o -> o.status == status && !o.appeal).count();
                return ok(obj("advertisement", myAd(ad), "orderAmount", obj("pendingPaymentOrderAmount", count.apply(1), "alreadyPaidOrderAmount", count.apply(2),
                        "dealOrderAmount", count.apply(3), "cancalOrderAmount", count.apply(4),
                        "appealOrderAmount", orders.stream().filter(o -> o.appeal).count(), "totalOrderAmount", orders.size())));
            }
            case "v1/api/advertisement/delete": exchange.withdrawAd(exchange.auth(p), p.get("uuid")); return ok(new JsonObject());
            case "v1/api/advertisement/saleStatus": exchange.saleStatus(exchange.auth(p), p.get("uuid"), p.get("sale_status")); return ok(new JsonObject());
            case "v1/api/advertisement/notice": return ok(obj("notice", exchange.c2c.get("advNotice")));
            case "v1/api/acceptant/noticeFlag": exchange.auth(p).noticeFlag = "1".equals(p.get("flag")) ? "1" : "0"; return ok(new JsonObject());
            case "v1/api/acceptant/order/add": return ok(obj("uuid", exchange.addC2cOrder(exchange.auth(p), p).uuid, "source", "1"));
            case "v1/api/acceptant/order/list": {
                Exchange.Account a = exchange.auth(p);
                exchange.c2cCategory(p.get("category"));
                List<JsonObject> orders = exchange.c2cOrders(a, p.getOrDefault("order_status", ""), "1".equals(p.get("is_appeal"))).stream()
                        .filter(o -> o.ad.uuid.equals(p.getOrDefault("advertisement_uuid", o.ad.uuid))).map(o -> c2cOrder(o, a)).toList();
                return ok(obj("orderList", page(orders, p).get("list")));
            }
            case "v1/api/acceptant/order/info": {
                Exchange.Account a = exchange.auth(p);
                Exchange.C2cOrder o = exchange.c2cOrder(a, p.get("uuid"));
                return ok(obj("order", c2cOrder(o, a), "dealPocess", exchange.c2c.get("process"), "notice", exchange.c2c.get("notice"),
                        "payChannelInfoWithOpen", array(exchange.openPayChannels(o.seller()), c -> withUrl(c, "qrcode")),
                        "appealFrom", o.appealFrom == null ? "" : o.appealFrom.username, "appealCount", o.appeals,
                        "userCancelCount", a.c2cCancels, "timeOut", exchange.c2c.get("timeOut")));
            }
            case "v1/api/acceptant/order/complete": exchange.completeC2cOrder(exchange.auth(p), p.get("uuid")); return ok(new JsonObject());
            case "v1/api/acceptant/order/submit": exchange.cancelC2cOrder(exchange.auth(p), p.get("order_uuid")); return ok(new JsonObject());
            case "v1/api/acceptant/order/remind": exchange.remindC2cOrder(exchange.auth(p), p.get("order_uuid")); return ok(new JsonObject());
            case "v1/api/acceptant/appeal/surplusCount": return ok(obj("appealCount", exchange.c2cOrder(exchange.auth(p), p.get("uuid")).appeals));
            case "v1/api/acceptant/appeal/submit": exchange.appeal(exchange.auth(p), p); return ok(new JsonObject());
            case "v1/api/acceptant/appeal/close": exchange.closeAppeal(exchange.auth(p), p.get("uuid")); return ok(new JsonObject());
            case "v1/api/acceptant/config": return ok(obj("acceptantConfigList", exchange.c2c.get("reasons")));
            case "v1/api/acceptant/cancelConfig": return ok(obj("acceptantConfigList", exchange.c2c.get("cancelReasons")));
            case "v1/version.do": return ok(exchange.version.deepCopy());
            case "v1/api/account/checkGoogle":
                return ok(obj("google", !exchange.account(p.get("username")).info.getAsJsonObject("customerInfo")
                        .get("googleIdentifier").getAsString().isEmpty()));
            case "v1/api/account/resetPwd": exchange.resetPassword(p); return ok(new JsonObject());
            case "v1/account/info.do": {
                Exchange.Account a = exchange.auth(p);
                JsonObject info = a.info.deepCopy();
                info.getAsJsonObject("customerInfo").addProperty("username", a.username);
                return ok(info);
            }
            case "v1/customerAsset.do": return ok(customerAsset(exchange.auth(p), p.get("assetCode")));
            case "v1/user_info.do": return userInfo(exchange.auth(p));
            case "v1/ticker.do": return tickerData(exchange.tick(p.get("symbol")));
            case "v1/tickers.do": return array(exchange.pairs.keySet(), name -> tickerData(exchange.tick(name)));
            case "v1/area/pairs.do": return ok(array(exchange.area(p.get("area")), name -> marketBean(exchange.tick(name))));
            case "v1/owner/ticker.do": return ok(array(exchange.favorites(exchange.auth(p)), name -> selfPairTick(exchange.tick(name))));
            case "v1/symbol/own/get.do": return ok(array(exchange.favorites(exchange.auth(p)), JsonPrimitive::new));
            case "v1/symbol/own/save.do":
            case "v1/symbol/own/delete.do":
                exchange.favorite(exchange.auth(p), p.get("symbol"), path.endsWith("save.do"));
                return obj("error_code", 0);
            case "v1/create_order.do": {
                Exchange.Order order = exchange.createOrder(exchange.auth(p), p);
                changed(order.pair);
                return obj("error_code", 0, "order_id", String.valueOf(order.id));
            }
            case "v1/cancel_order.do":
                changed(exchange.cancelOrder(exchange.auth(p), p.get("symbol"), p.get("order_id")));
                return obj("error_code", 0);
            case "v1/orders_info_no_deal.do":
            case "v1/orders_info_history.do":
                return orders(exchange.orders(exchange.auth(p), p.get("symbol"), path.endsWith("no_deal.do")), p);
            case "v1/api/asset/config": {
                exchange.auth(p);
                JsonObject coin = exchange.coins.get(exchange.coin(p.get("assetCode")));
                return ok(obj("isDerateFee", false, "assetConfig", obj(coin.get("assetCode").getAsString(), obj("fee",
                        array(List.of(coin.get("withdrawFee").getAsString().split(",")), JsonPrimitive::new), "withdrawMin", coin.get("withdrawMin")))));
            }
            case "v1/api/walletInfo/getDepositAddress": return ok(exchange.depositAddress(exchange.auth(p), p.get("assetCode")));
            case "v1/api/walletInfo/getDepositNotice": {
                JsonObject coin = exchange.coins.get(exchange.coin(p.get("assetCode")));
                String code = coin.get("assetCode").getAsString().toUpperCase();
                return ok(obj("notice", "Send only " + code + " to this address" + (coin.get("isHasMemo").getAsBoolean()
                        ? ", with its memo: a deposit without the memo is lost." : ": other coins sent to it are lost.")));
            }
            case "v1/api/depositOrder/depositOrderJsonList": return ok(page(exchange.records(exchange.auth(p).deposits, p.get("assetCode")), p));
            case "v1/api/drawOrder/drawOrderJsonList": return ok(page(inLanguage(exchange.records(exchange.auth(p).draws, p.get("assetCode")), language), p));
            case "v1/api/transfer/getList": return ok(page(inLanguage(exchange.records(exchange.auth(p).transfers, p.get("assetCode")), language), p));
            case "v1/api/drawOrder/createDrawOrder": {
                JsonObject draw = exchange.draw(exchange.auth(p), p);
                return ok(obj("simpleDto", obj("id", draw.get("id"), "assetCode", draw.get("assetCode"))));
            }
            case "v1/api/drawOrder/cancelDrawOrder": exchange.cancelDraw(exchange.auth(p), p.get("id")); return ok(new JsonObject());
            case "v1/api/drawOrder/getOrderDetail":
                return ok(obj("drawOrder", inLanguage(List.of(exchange.record(exchange.auth(p).draws, p.get("id"))), language).get(0)));
            case "v1/api/transfer/get": return ok(obj("result", inLanguage(List.of(exchange.record(exchange.auth(p).transfers, p.get("id"))), language).get(0)));
            case "v1/api/drawOrder/getRecent5List":
                return ok(obj("list", array(exchange.recentAddresses(exchange.auth(p), p.get("assetCode")), a -> a)));
            case "v1/api/walletInfo/getDrawWalletInfoList":
                return ok(obj("list", array(exchange.records(exchange.auth(p).addresses, p.get("assetCode")), a -> a)));
            case "v1/api/walletInfo/add": exchange.addAddress(exchange.auth(p), p); return ok(new JsonObject());
            case "v1/api/walletInfo/del": exchange.deleteAddress(exchange.auth(p), p.get("id")); return ok(new JsonObject());
            case "v1/homeBanner.do": return ok(array(exchange.banners, b -> withUrl(b.getAsJsonObject().deepCopy(), "adUrl")));
            case "v1/infos.do": {
                List<JsonObject> notices = new ArrayList<>();
                for (int i = exchange.notices.size(); i > 0; i--) {
                    notices.add(obj("title", exchange.notices.get(i - 1).getAsJsonObject().get("title"), "url", url("notices/" + i + ".html")));
                }
                return ok(page(notices, p).getAsJsonObject("list"));
            }
            case "v1/markets.do": {
                List<Exchange.Tick> ticks = new ArrayList<>();
                exchange.pairs.keySet().forEach(name -> ticks.add(exchange.tick(name)));
                ticks.sort(Comparator.comparing(Exchange.Tick::change));
                if (number(p.get("type"), 2) == 2) Collections.reverse(ticks);   // 2: top gainers, 1: top losers
                return ok(array(ticks.subList(0, (int) Math.min(ticks.size(), number(p.get("size"), 10))), ExchangeServer::marketBean));
            }
            case "v1/api/customerInfo1/yearPoster": {
                Exchange.Account a = exchange.auth(p);
                int orders = 0;
                for (String pair : exchange.pairs.keySet()) orders += exchange.orders(a, pair, false).size() + exchange.orders(a, pair, true).size();
                return ok(obj("content", obj("username", a.username, "orders", orders)));
            }
            case "v1/api/ad/banners":
                return ok(obj("banners", array(exchange.games, g -> obj("name", g.getAsJsonObject().get("name"), "adUrl", gameUrl(g),
                        "adPic", g.getAsJsonObject().get("pic")))));
            case "v1/api/game/list": return ok(obj("games", array(exchange.games, g -> {
                JsonObject game = g.getAsJsonObject().deepCopy();
                game.addProperty("url", gameUrl(game));
                return game;
            })));
            case "v1/api/oauth2/getAccessCode": return ok(obj("access_code", exchange.accessCode(exchange.auth(p), p.get("name"))));
            case "v1/api/qrcodelogin/scan":
            case "v1/api/qrcodelogin/authorize":
            case "v1/api/qrcodelogin/cancel":
                return ok(obj("status", exchange.qrStep(exchange.auth(p), p.get("lgToken"), path.substring(path.lastIndexOf('/') + 1))));
            case "web/qrcode":   // the web page's side of a QR log-in: a new token, or the state of one
                return p.containsKey("lgToken") ? exchange.qrToken(p.get("lgToken")) : obj("lgToken", exchange.newQrToken(), "expiresIn", 120);
            case "v1/api/invite/getInviteCode": {
                String code = exchange.auth(p).inviteCode;
                return ok(obj("inviteCode", code, "inviteUrl", url("register.html?iCode=" + code)));
            }
            case "v1/api/invite/myInvite": return ok(obj("inviteCount", exchange.invitees(exchange.auth(p)).size()));
            case "v1/api/invite/getMyRevenueRecord": return ok(obj("totalAmount", plain(exchange.auth(p).inviteIncome())));
            case "v1/api/invite/inviteRankings":
                exchange.auth(p);
                return ok(obj("list", array(exchange.topInviters(), a -> obj("name", a.username.charAt(0) + "***", "amount", exchange.invitees(a).size()))));
            case "v1/api/invite/getIncomeStatistics": {
                Exchange.Account a = exchange.auth(p);
                List<Exchange.Account> invited = exchange.invitees(a);
                long kyc = invited.stream().filter(x -> x.info.getAsJsonObject("customerInfo").get("kycStatus").getAsString().equals("2")).count();
                return ok(obj("result", obj("inviteCnt", String.valueOf(invited.size()), "kycCnt", String.valueOf(kyc),
                        "noKycCnt", String.valueOf(invited.size() - kyc), "inviteAmt", plain(a.inviteReward), "rebateAmt", plain(a.inviteRevenue),
                        "totalAmt", plain(a.inviteIncome()))));
            }
            case "v1/area/ticker.do": return ok(array(exchange.area(p.get("area")), name -> selfPairTick(exchange.tick(name))));
            case "v1/depth.do": return exchange.depth(p.get("symbol"), (int) number(p.get("size"), 20));
            case "v1/kline.do": {
                Long start = p.containsKey("time") ? number(p.get("time"), 0) : null;
                List<BigDecimal[]> bars = new ArrayList<>(exchange.bars(p.get("symbol"), p.get("type"), start,
                        number(p.get("end"), Exchange.now()), (int) number(p.get("size"), 100)));
                if (start == null) Collections.reverse(bars);   // history up to end comes newest first: the app reverses it
                return records(bars);
            }
            default: return null;
        }
    }

    private static JsonObject ok(JsonElement data) { return obj("error_code", 0, "data", data); }

    /** LoginData: the keys a logged-in app signs with. */
    private static JsonObject keys(Exchange.Account a) { return ok(obj("api_key", a.apiKey, "secret_key", a.secretKey, "name", a.username)); }

    private static long number(String s, long otherwise) {
        if (s == null || s.isEmpty()) return otherwise;
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            throw new Exchange.ApiError(10002);
        }
    }

    /** The server's own IPv4 address as an unsigned decimal number. */
    private String hostAsNumber() {
        try {
            long n = 0;
            for (byte b : InetAddress.getByName(web.getHostName()).getAddress()) n = (n << 8) | (b & 0xff);
            return Long.toString(n);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- payloads (keys are the app's bean fields)

    /** A JSON object from key, value pairs (values: JsonElement, String, Number or Boolean). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static <T> JsonArray array(Iterable<T> items, java.util.function.Function<T, JsonElement> f) {
        JsonArray a = new JsonArray();
        items.forEach(item -> a.add(f.apply(item)));
        return a;
    }

    private JsonObject basicConfig() {
        return obj("assetConfig", array(exchange.coins.values(), c -> {
                    JsonObject asset = c.deepCopy();
                    asset.remove("usdPrice");
                    return asset;
                }),
                "tradeArea", array(exchange.areas.keySet(), JsonPrimitive::new),
                "symbolConfig", array(exchange.pairs.values(), pair -> pair.config.deepCopy()));
    }

    /** asset_<code> (free) and freeze_<code> of the asked coin (of every coin without assetCode), and their value. */
    private JsonObject customerAsset(Exchange.Account a, String assetCode) {
        JsonObject o = new JsonObject();
        BigDecimal usd = BigDecimal.ZERO;
        for (String code : assetCode == null ? exchange.coins.keySet() : List.of(assetCode)) {
            String coin = exchange.coin(code);
            BigDecimal free = exchange.free(a, coin), freeze = exchange.freeze(a, coin);
            o.addProperty("asset_" + code, plain(free));
            o.addProperty("freeze_" + code, plain(freeze));
            usd = usd.add(free.add(freeze).multiply(exchange.usdOf(coin)));
        }
        o.addProperty("exchange_usd", plain(usd.setScale(8, RoundingMode.HALF_UP)));
        o.addProperty("exchange_btc", plain(usd.divide(exchange.usdOf("btc"), 8, RoundingMode.HALF_UP)));
        o.addProperty("exchange_cny", plain(usd.multiply(exchange.usdToCny).setScale(8, RoundingMode.HALF_UP)));
        return o;
    }

    /** UserAssetsInfoBean: info.free / info.freeze / info.asset (their sum), by lower-case coin. */
    private JsonObject userInfo(Exchange.Account a) {
        JsonObject free = new JsonObject(), freeze = new JsonObject(), asset = new JsonObject();
        for (String coin : exchange.coins.keySet()) {
            free.addProperty(coin, plain(exchange.free(a, coin)));
            freeze.addProperty(coin, plain(exchange.freeze(a, coin)));
            asset.addProperty(coin, plain(exchange.free(a, coin).add(exchange.freeze(a, coin))));
        }
        return obj("info", obj("free", free, "freeze", freeze, "asset", asset));
    }

    /** TickerData.TickerBean; dir is "sell" when the price fell over 24 h (the app shows that as down), else "buy". */
    private static JsonObject tickerBean(Exchange.Tick t) {
        return obj("latest", t.latest().doubleValue(), "change", t.change().doubleValue(), "high", t.high().doubleValue(),
                "low", t.low().doubleValue(), "vol", t.vol().doubleValue(), "cny", round(t.latest().multiply(t.toCny())),
                "usd", round(t.latest().multiply(t.toUsd())), "to_cny", round(t.toCny()), "to_usd", round(t.toUsd()),
                "dir", t.change().signum() < 0 ? "sell" : "buy");
    }

    private static JsonObject tickerData(Exchange.Tick t) { return obj("symbol", t.pair(), "ticker", tickerBean(t)); }

    /** The states of withdrawals and transfers in Chinese, as the app's own strings read them; the records keep them in English. */
    private static final Map<String, String> CHINESE = Map.of("Applying", "申请中", "Withdrawal failed", "提现失败", "Withdrawal completed", "提现完成",
            "Pending review", "待审核", "Approved", "审核通过", "Cancelled", "已取消", "Transferred", "已转账");

    /** Records (copies) with their state (status, approveStatus) in a request's language: Chinese for zh, else English. */
    private static List<JsonObject> inLanguage(List<JsonObject> records, String language) {
        if (language != null && language.startsWith("zh")) {
            for (JsonObject r : records) {
                for (String field : List.of("status", "approveStatus")) r.addProperty(field, CHINESE.getOrDefault(r.get(field).getAsString(), r.get(field).getAsString()));
            }
        }
        return records;
    }

    /** A page (pageNo, pageSize) of records: list.resultList, with totalPages and totalCount. */
    private static JsonObject page(List<JsonObject> all, Map<String, String> p) {
        int size = (int) number(p.get("pageSize"), 10);
        List<JsonObject> shown = slice(all, number(p.get("pageNo"), 1), size);
        return obj("list", obj("totalPages", (all.size() + size - 1) / size, "totalCount", all.size(), "resultList", array(shown, r -> r)));
    }

    /** A page of orders (OrdersData) and the number of pages (total). */
    private static JsonObject orders(List<Exchange.Order> all, Map<String, String> p) {
        int length = (int) number(p.get("page_length"), 100);
        List<Exchange.Order> shown = slice(all, number(p.get("current_page"), 1), length);
        return obj("error_code", 0, "total", (all.size() + length - 1) / length, "orders", array(shown, o -> obj("symbol", o.pair,
                "type", o.type, "price", o.price.doubleValue(), "amount", o.original.doubleValue(),
                "deal_amount", o.dealt.doubleValue(), "create_time", o.time, "order_id", String.valueOf(o.id))));
    }

    /** The items of page number page (from 1) of size items. */
    private static <T> List<T> slice(List<T> all, long page, int size) {
        if (page < 1 || size < 1) throw new Exchange.ApiError(10002);
        return all.subList((int) Math.min(all.size(), (page - 1) * size), (int) Math.min(all.size(), page * size));
    }

    /** A game's page on this server. */
    private String gameUrl(JsonElement game) { return url("h5/" + game.getAsJsonObject().get("name").getAsString() + ".html"); }

    /** MarketBean: c the latest price (and in CNY and USD), h and l the 24 h high and low. */
    private static JsonObject marketBean(Exchange.Tick t) {
        return obj("symbol", t.pair(), "vol", t.vol().doubleValue(), "change", t.change().doubleValue(),
                "c", obj("price", t.latest().doubleValue(), "cny", round(t.latest().multiply(t.toCny())),
                        "usd", round(t.latest().multiply(t.toUsd()))),
                "h", obj("price", t.high().doubleValue()), "l", obj("price", t.low().doubleValue()));
    }

    private static JsonObject selfPairTick(Exchange.Tick t) {
        return obj("symbol", t.pair(), "lastPrice", t.latest().doubleValue(),
                "lastPriceToCny", round(t.latest().multiply(t.toCny())), "lastPriceToUsd", round(t.latest().multiply(t.toUsd())),
                "highPrice", t.high().doubleValue(), "lowPrice", t.low().doubleValue(), "change", t.change().doubleValue(),
                "vol", t.vol().doubleValue());
    }

    /** [[time (s), open, high, low, close, volume], ...] */
    private static JsonArray records(List<BigDecimal[]> bars) {
        return array(bars, bar -> {
            JsonArray r = new JsonArray();
            r.add(bar[0].longValue());
            for (int i = 1; i < bar.length; i++) r.add(bar[i].doubleValue());
            return r;
        });
    }

    private static double round(BigDecimal v) { return v.setScale(8, RoundingMode.HALF_UP).doubleValue(); }

    private static String plain(BigDecimal v) { return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString(); }

    // ---- WebSocket (ws/V2/)

    private JsonObject kbarFrame(String pair, String kbar, Long start, long end, int size) {
        List<BigDecimal[]> bars = exchange.bars(pair, kbar, start, end, size);
        return obj("pair", pair, "kbar", kbar, "count", bars.size(), "records", records(bars));
    }

    private JsonObject depthFrame(String pair, int levels) { return obj("pair", pair, "depth", exchange.depth(pair, levels)); }

    private JsonObject tickFrame(String pair) {
        return obj("pair", pair, "tick", tickerBean(exchange.tick(pair)), "type", "tick", "SERVER", "standin",
                "TS", Long.toString(System.currentTimeMillis()));
    }

    /** One client connection and its subscriptions (pair -> depth levels; pairs with ticks). */
    private final class Socket extends WebSocketListener {
        volatile WebSocket ws;
        final Map<String, Integer> depthSubs = new ConcurrentHashMap<>();
        final Set<String> tickSubs = ConcurrentHashMap.newKeySet();
        final Map<String, Set<String>> kbarSubs = new ConcurrentHashMap<>();   // pair -> k-bar periods requested from a start

        void send(JsonObject frame) { ws.send(frame.toString()); }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            ws = webSocket;
            sockets.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            String action = null;
            try {
                JsonObject m = JsonParser.parseString(text).getAsJsonObject();
                action = string(m, "action");
                handle(m, action == null ? "" : action);
            } catch (RuntimeException e) {   // never a "ping" key in a reply: the app would answer it forever
                int code = e instanceof Exchange.ApiError ? ((Exchange.ApiError) e).code : 10000;
                send(obj("action", String.valueOf(action), "error_code", code));
            }
        }

        private void handle(JsonObject m, String action) {
            switch (action) {
                case "ping":
                    send(obj("action", "pong", "pong", String.valueOf(string(m, "ping"))));
                    break;
                case "pong":
                    break;
                case "subscribe":
                case "unsubscribe": {
                    String pair = exchange.pair(string(m, "pair")).name, what = string(m, "subscribe");
                    boolean on = action.equals("subscribe");
                    if ("depth".equals(what)) {
                        int levels = (int) number(string(m, "depth"), 20);
                        if (on) depthSubs.put(pair, levels); else depthSubs.remove(pair);
                        if (on) send(depthFrame(pair, levels));
                    } else if ("tick".equals(what)) {
                        if (on) tickSubs.add(pair); else tickSubs.remove(pair);
                        if (on) send(tickFrame(pair));
                    } else {
                        throw new Exchange.ApiError(10002);
                    }
                    break;
                }
                case "request": {
                    String pair = exchange.pair(string(m, "pair")).name, what = string(m, "request");
                    if ("tick".equals(what)) {
                        send(tickFrame(pair));
                    } else if ("kbar".equals(what)) {
                        String kbar = string(m, "kbar");
                        Long start = m.has("start") ? number(string(m, "start"), 0) : null;
                        send(kbarFrame(pair, kbar, start, number(string(m, "end"), Exchange.now()), (int) number(string(m, "size"), 96)));
                        if (start != null) kbarSubs.computeIfAbsent(pair, k -> ConcurrentHashMap.newKeySet()).add(kbar);
                    } else {
                        throw new Exchange.ApiError(10002);
                    }
                    break;
                }
                default:
                    throw new Exchange.ApiError(10002);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            sockets.remove(this);
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) { sockets.remove(this); }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) { sockets.remove(this); }
    }

    private static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
