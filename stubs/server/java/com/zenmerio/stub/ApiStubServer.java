/*
 * Stand-in for the app's backend API server (the real one can't be had here): the eleven
 * endpoints of com.zenmerio.android.api.ApiService on 127.0.0.1, with users, tokens, SMS codes
 * and orders kept in memory. The SMS gateway is stood in by printing the code to System.out.
 * Prices, texts, contacts, the platform's bank account and the worker come from
 * api-stub.properties. Every answer is HTTP 200 with {"code", "message", "data"}, code 0 for success.
 */
package com.zenmerio.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ApiStubServer {
    private static final int UN_LOGIN = 1005;
    private static final int ORDER_FAIL = 1015;
    private static final Properties CFG = loadSettings();
    /** Last SMS code per mobile, shared by all servers in the JVM. */
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private static final Random RANDOM = new Random();
    private static final String[] ORDER_FIELDS = {"skillType", "repairType", "workAddress", "doorNo",
            "userName", "sex", "mobile", "appointmentDate", "longitude", "latitude", "orderMoney", "orderContent"};

    private final HttpServer server;
    private final Set<String> users = new HashSet<>();
    /** token -> mobile */
    private final Map<String, String> tokens = new HashMap<>();
    /** orderNo -> order as answered by sendOrderDetail, plus "_owner" and "_skill" (removed on answer) */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();

    private ApiStubServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static ApiStubServer start(int port) {
        try {
            return new ApiStubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The last SMS code sent to this mobile, or null. */
    public static String codeFor(String mobile) {
        return CODES.get(mobile);
    }

    /** Test hook: puts an order into a server state. */
    public synchronized void setOrderState(String orderNo, int orderState, int checkStatus, int depositState, int paymentState) {
        JsonObject o = order(orderNo);
        o.addProperty("orderState", orderState);
        o.addProperty("checkStatus", checkStatus);
        o.addProperty("depositState", depositState);
        o.addProperty("paymentState", paymentState);
    }

    /** Test hook: a worker takes the order; a null name or mobile comes from the settings file. */
    public synchronized void assignWorker(String orderNo, String name, String mobile) {
        JsonObject o = order(orderNo);
        o.addProperty("receiveUserId", cfg("worker.id"));
        o.addProperty("receiveUserName", name != null ? name : cfg("worker.name"));
        o.addProperty("receiveMobile", mobile != null ? mobile : cfg("worker.mobile"));
        o.addProperty("receiveRole", cfg("role." + o.get("_skill").getAsInt()));
        o.addProperty("startLevel", Integer.parseInt(cfg("worker.startLevel")));
        o.addProperty("orderCount", Integer.parseInt(cfg("worker.orderCount")));
    }

    private JsonObject order(String orderNo) {
        JsonObject o = orders.get(orderNo);
        if (o == null) {
            throw new IllegalArgumentException("unknown order " + orderNo);
        }
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        JsonObject answer;
        try {
            JsonObject body = readBody(ex.getRequestBody());
            synchronized (this) {
                answer = dispatch(ex.getRequestURI().getPath(), body, ex.getRequestHeaders().getFirst("appToken"));
            }
        } catch (RuntimeException e) {
            answer = result(500, "服务器错误: " + e, null);
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject dispatch(String path, JsonObject p, String token) {
        String user = token == null ? null : tokens.get(token);
        switch (path) {
            case "/custom/user/sendMsg": {
                String mobile = str(p, "mobile");
                if (mobile.isEmpty()) {
                    return result(1, "请输入手机号", null);
                }
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                CODES.put(mobile, code);
                System.out.println("SMS to " + mobile + ": " + code);
                return result(0, "验证码已发送", new JsonPrimitive(""));
            }
            case "/custom/user/register":
            case "/custom/user/login": {
                String mobile = str(p, "mobile");
                boolean register = path.endsWith("register");
                if (mobile.isEmpty() || !str(p, "msgCode").equals(CODES.get(mobile))) {
                    return result(1, "验证码错误", null);
                }
                if (register && users.contains(mobile)) {
                    return result(1, "该手机号已注册", null);
                }
                if (!register && !users.contains(mobile)) {
                    return result(1, "用户不存在", null);
                }
                users.add(mobile);
                String newToken = UUID.randomUUID().toString().replace("-", "");
                tokens.put(newToken, mobile);
                JsonObject data = new JsonObject();
                data.addProperty("token", newToken);
                data.addProperty("mobile", mobile);
                return result(0, register ? "注册成功" : "登录成功", data);
            }
            case "/custom/user/logout":
                if (token != null) {
                    tokens.remove(token);
                }
                return result(0, "已退出登录", new JsonPrimitive(""));
            case "/custom/order/pageOrderInfo": {
                String key = num(p, "roleType", 0) + "." + num(p, "repairType", 0);
                JsonObject data = new JsonObject();
                String orderNo = "";
                for (JsonObject o : orders.values()) {
                    if (o.get("_owner").getAsString().equals(user) && isOpen(o)) {
                        orderNo = o.get("orderNo").getAsString();
                    }
                }
                data.addProperty("orderNo", orderNo);
                data.addProperty("configMoney", Double.parseDouble(cfg("price." + key)));
                data.addProperty("repairContent", cfg("content." + key));
                data.addProperty("haveOrder", orderNo.isEmpty() ? 0 : 1);
                return result(0, "成功", data);
            }
            case "/employer/order/getCustomService": {
                JsonObject data = new JsonObject();
                data.addProperty("mobile", cfg("service.mobile"));
                data.addProperty("wechatNo", cfg("service.wechatNo"));
                data.addProperty("qqAccount", cfg("service.qqAccount"));
                return result(0, "成功", data);
            }
            default:
                break;
        }
        if (!path.startsWith("/custom/order/") && !path.startsWith("/alipayPayment/")) {
            return result(404, "接口不存在: " + path, null);
        }
        if (user == null) {
            return result(UN_LOGIN, "未登录", null);
        }
        if (path.equals("/custom/order/sendOrder")) {
            return sendOrder(p, user);
        }
        if (path.equals("/custom/order/userMyOrderList")) {
            return orderList(num(p, "pageSize", 10), num(p, "curPage", 1), user);
        }
        JsonObject o = orders.get(str(p, "orderNo"));
        if (o == null || !o.get("_owner").getAsString().equals(user)) {
            return result(ORDER_FAIL, "订单不存在", null);
        }
        switch (path) {
            case "/custom/order/sendOrderDetail": {
                JsonObject data = o.deepCopy();
                data.remove("_owner");
                data.remove("_skill");
                return result(0, "成功", data);
            }
            case "/custom/order/updateOrderState":
                if (str(p, "orderState").isEmpty()) {
                    return result(1, "orderState不能为空", null);
                }
                o.addProperty("orderState", num(p, "orderState", 0));
                return result(0, "操作成功", new JsonPrimitive(""));
            case "/alipayPayment/getPaymentOrderInfo": {
                // Without a type the unpaid part is asked for: the deposit first, then the final payment.
                int type = num(p, "type", o.get("depositState").getAsInt() == 1 ? 2 : 1);
                String money = type == 2 ? cfg("pay.finalMoney")
                        : String.format("%.2f", o.get("deposit").getAsDouble());
                String info = "out_trade_no=" + o.get("orderNo").getAsString() + "&total_amount=" + money
                        + "&subject=" + cfg("role." + o.get("_skill").getAsInt()) + cfg("pay.subject." + type);
                return result(0, "成功", new JsonPrimitive(info));
            }
            default:
                return result(404, "接口不存在: " + path, null);
        }
    }

    private JsonObject sendOrder(JsonObject p, String user) {
        for (String field : ORDER_FIELDS) {
            if (str(p, field).isEmpty()) {
                return result(1, field + "不能为空", null);
            }
        }
        double money;
        try {
            money = Double.parseDouble(str(p, "orderMoney"));
        } catch (NumberFormatException e) {
            return result(1, "orderMoney格式错误", null);
        }
        int skill = num(p, "skillType", 0);
        String orderNo = "ZM" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + COUNTER.incrementAndGet();
        String date = str(p, "appointmentDate");
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", orderNo);
        for (String field : new String[]{"workAddress", "orderContent", "doorNo", "userName", "sex", "mobile"}) {
            o.addProperty(field, str(p, field));
        }
        o.addProperty("repairContent", cfg("content." + skill + "." + num(p, "repairType", 0)));
        o.addProperty("bankCardNo", cfg("bank.cardNo"));
        o.addProperty("bankName", cfg("bank.name"));
        o.addProperty("bankUserName", cfg("bank.userName"));
        for (String field : new String[]{"checkStatus", "orderState", "depositState", "paymentState", "startLevel", "orderCount"}) {
            o.addProperty(field, 0);
        }
        for (String field : new String[]{"receiveUserId", "receiveUserName", "receiveMobile", "receiveRole"}) {
            o.addProperty(field, "");
        }
        o.addProperty("orderDate", date);
        o.addProperty("visitDate", date);
        o.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("deposit", money);
        o.addProperty("_owner", user);
        o.addProperty("_skill", skill);
        orders.put(orderNo, o);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", orderNo);
        return result(0, "下单成功", data);
    }

    /** One page of the caller's orders, newest first, split into open and ended ones. */
    private JsonObject orderList(int pageSize, int curPage, String user) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            if (o.get("_owner").getAsString().equals(user)) {
                mine.add(0, o);
            }
        }
        JsonArray hand = new JsonArray();
        JsonArray finish = new JsonArray();
        int from = Math.max(0, (curPage - 1) * pageSize);
        for (int i = from; i < Math.min(mine.size(), from + pageSize); i++) {
            JsonObject o = mine.get(i);
            JsonObject item = new JsonObject();
            for (String field : new String[]{"orderNo", "orderState", "createDate", "orderContent"}) {
                item.add(field, o.get(field));
            }
            item.addProperty("roleName", cfg("role." + o.get("_skill").getAsInt()));
            (isOpen(o) ? hand : finish).add(item);
        }
        JsonObject data = new JsonObject();
        data.add("handOrderList", hand);
        data.add("finishOrderList", finish);
        return result(0, "成功", data);
    }

    /** Open: not cancelled (3, 4), not closed (8), not finished with the final payment done (7 and paid). */
    private static boolean isOpen(JsonObject o) {
        int s = o.get("orderState").getAsInt();
        return s != 3 && s != 4 && s != 8 && !(s == 7 && o.get("paymentState").getAsInt() == 1);
    }

    private static JsonObject result(int code, String message, JsonElement data) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        r.add("data", data == null ? JsonNull.INSTANCE : data);
        return r;
    }

    private static JsonObject readBody(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        String text = new String(buf.toByteArray(), StandardCharsets.UTF_8).trim();
        JsonElement e = text.isEmpty() ? null : new JsonParser().parse(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A field as text: numbers and strings alike, "" when absent or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** A field as int, whether sent as 1 or "1"; def when absent or not a number. */
    private static int num(JsonObject o, String key, int def) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String cfg(String key) {
        return CFG.getProperty(key, "");
    }

    private static Properties loadSettings() {
        Properties props = new Properties();
        try (InputStream in = ApiStubServer.class.getResourceAsStream("/api-stub.properties")) {
            props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("api-stub.properties not readable", e);
        }
        return props;
    }

    /** Runs the stand-in alone: port from args[0] or 8080. */
    public static void main(String[] args) {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("API stub server at " + s.baseUrl());
    }
}
