/*
 * Checks the app's request helpers. VolleyUtils is sent to a local HttpServer that records each
 * request's method and body, appToken header and raw query, and always answers {"code":0}. The
 * JSON post must carry the token header, and the form post and GET must add Sign, TimeStamp and
 * RandomId, with Sign recomputed here as an MD5. DefaultObserver is fed parsed answers and one
 * error, and the test records the order of its callbacks. ComParamContact.sortByMap is checked
 * against its own signature rule, whose pair order depends on the timestamp. Heard keeps a
 * listener's result, and await polls it.
 */
package com.zenmerio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.zenmerio.android.App.MyApp;
import com.zenmerio.android.Untils.VolleyUtils;
import com.zenmerio.android.api.BaseResultEntity;
import com.zenmerio.android.api.DefaultObserver;
import com.zenmerio.android.api.ServiceListener;
import com.zenmerio.android.http.ComParamContact;
import com.zenmerio.android.http.OnRequestJsonListener;
import com.zenmerio.android.other.TokenManager;
import com.zenmerio.android.view.OnRequestListener;

import org.json.JSONObject;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

/** The Volley helpers, DefaultObserver and the parameter signature. */
public class RequestHelpersTest extends AppTest {

    /**
     * Produces lowercase hex, two digits per byte, so a byte 0x0a becomes "0a". The text is
     * encoded as UTF-8 before hashing.
     */
    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /** Keeps what a listener heard: "ok <answer>" or "fail <message>". */
    private static class Heard implements OnRequestListener, OnRequestJsonListener {
        /**
         * volatile so that a write from the thread delivering the result is seen by await's
         * polling.
         */
        volatile String what;

        public void onSuccess(int code, String response) {
            what = "ok " + response;
        }

        public void onFailure(int code, String message) {
            what = "fail " + message;
        }

        /**
         * JSON results are turned into the same "ok" text, so one Heard serves both listener
         * types.
         */
        public void onSuccess(int code, JSONObject result) {
            onSuccess(code, result.toString());
        }

        public void onError(int code, String message) {
            onFailure(code, message);
        }
    }

    /** The fields of a form body or query, decoded and sorted by name. */
    private static Map<String, String> decode(String form) throws Exception {
        // TreeMap keeps keys in ascending order, so the entrySet used for the signature check
        // below comes out sorted by name.
        Map<String, String> fields = new TreeMap<>();
        for (String pair : form.split("&")) {
            // The limit of 2 keeps any "=" inside a value. Every pair must contain "=", or kv[1]
            // throws.
            String[] kv = pair.split("=", 2);
            // URL decoding reverses the form encoding, so "a+b%26c" comes back as "a b&c".
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        return fields;
    }

    private static String await(Heard heard) {
        waitFor("the listener", () -> heard.what != null);
        return heard.what;
    }

    @Test
    public void volleyPostsJsonWithTokenAndSignedFormsAndReportsFailure() throws Exception {
        Map<String, String> got = new ConcurrentHashMap<>();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Each request is stored under its path. String.valueOf turns a missing header or query
        // into the text "null".
        http.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            got.put(path, ex.getRequestMethod() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            got.put(path + " appToken", String.valueOf(ex.getRequestHeaders().getFirst("appToken")));
            got.put(path + " query", String.valueOf(ex.getRequestURI().getRawQuery()));
            byte[] answer = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, answer.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(answer);
            }
        });
        http.start();
        // Port 0 was bound above, so the real port is read back from the server's address.
        String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";

        // The token set on MyApp is expected back as the appToken header of the JSON post.
        MyApp.setToken("token16");
        Heard json = new Heard();
        new VolleyUtils().postJson(1, url + "json", Collections.singletonMap("mobile", "13900016001"), json);
        assertEquals("ok {\"code\":0}", await(json));
        assertEquals("POST {\"mobile\":\"13900016001\"}", got.get("/json"));
        assertEquals("token16", got.get("/json appToken"));

        Heard form = new Heard();
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", "ZM16");
        // The space and the "&" in this value check that the form body is encoded, since a raw "&"
        // would split the field.
        params.put("note", "a b&c");
        new VolleyUtils().postRequestData(2, url + "form", params, form);
        assertEquals("ok {\"code\":0}", await(form));
        Map<String, String> fields = decode(got.get("/form").substring("POST ".length()));
        assertEquals(new HashSet<>(Arrays.asList("orderNo", "note", "Sign", "TimeStamp", "RandomId")), fields.keySet());
        // RandomId begins with the TimeStamp value.
        assertTrue(fields.get("RandomId").startsWith(fields.get("TimeStamp")));
        String sign = fields.remove("Sign");
        // Map.Entry prints as key=value, so the signed text is the remaining fields in name order
        // with raw values, such as "RandomId=…&TimeStamp=…&note=a b&c&orderNo=ZM16". Uppercase
        // names sort before lowercase ones.
        assertEquals(md5(fields.entrySet().stream().map(String::valueOf).collect(Collectors.joining("&"))), sign);

        Heard get = new Heard();
        Map<String, String> query = new HashMap<>();
        query.put("page", "1");
        new VolleyUtils().getRequestData(3, url + "get", query, get);
        assertEquals("ok {\"code\":0}", await(get));
        assertEquals("GET ", got.get("/get"));
        // getRequestData adds its signing fields to the map it is given, so query now holds them
        // too, and it must equal the decoded query string. Without that, the RandomId and
        // TimeStamp read below would be null.
        assertEquals(query, decode(got.get("/get query")));
        assertEquals(md5("RandomId=" + query.get("RandomId") + "&TimeStamp=" + query.get("TimeStamp") + "&page=1"),
                query.get("Sign"));

        // With the server stopped, the next post finds nothing listening, and onFailure reports
        // the helper's timeout message.
        http.stop(0);
        Heard down = new Heard();
        new VolleyUtils().postRequestData(4, url + "form", new HashMap<>(), down);
        assertEquals("fail 网络连接超时...", await(down));
    }

    @Test
    public void defaultObserverSendsCodeZeroToSuccessOtherCodesToOther() {
        List<String> calls = new ArrayList<>();
        DefaultObserver<String> observer = new DefaultObserver<>(new ServiceListener<String>() {
            public boolean onOther(Object object) {
                calls.add("other " + (object instanceof Throwable ? ((Throwable) object).getMessage()
                        : ((BaseResultEntity<?>) object).getMessage()));
                return false;
            }

            public void onSuccess(BaseResultEntity<String> entity) {
                calls.add("success " + entity.getData());
            }

            public void onAllFinish() {
                calls.add("all");
            }

            public void onComplete() {
            }

            public void onUnSuccessFinish() {
                calls.add("unsuccess");
            }

            public void onSuccessFinish() {
                calls.add("successFinish");
            }
        });
        Type type = new TypeToken<BaseResultEntity<String>>() { }.getType();
        // Three answers: code 0 with data, code 1005 with null data, and code 1002 with no data
        // field at all.
        for (String answer : new String[]{"{\"code\":0,\"message\":\"成功\",\"data\":\"d\"}",
                "{\"code\":1005,\"message\":\"未登录\",\"data\":null}", "{\"code\":1002,\"message\":\"无数据\"}"}) {
            observer.onNext(new Gson().fromJson(answer, type));
        }
        observer.onError(new IOException("down"));
        // A code-0 answer gives success, then successFinish, then all. Any other code gives other
        // with its message, then unsuccess, then all. An error gives other with the exception's
        // message, then unsuccess, then all. onComplete records nothing.
        assertEquals(Arrays.asList("success d", "successFinish", "all", "other 未登录", "unsuccess", "all",
                "other 无数据", "unsuccess", "all", "other down", "unsuccess", "all"), calls);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void sortByMapSignsTheParametersInTheOrderTheTimeSays() throws Exception {
        // The token set here enters the signature as a token= pair.
        TokenManager.getInstance().setToken("token16");
        Set<Boolean> seen = new HashSet<>();
        // The loop repeats until timestamps with an odd and an even last digit have both been
        // seen. The 1 ms sleep lets the time change between rounds.
        while (seen.size() < 2) {
            Map<String, Object> params = new HashMap<>();
            params.put("orderNo", "ZM16");
            params.put("curPage", 2);
            Map<String, Object> map = ComParamContact.sortByMap(params);
            String time = (String) map.get("timeStamp");
            String random = (String) map.get("randomId");
            assertTrue(random.startsWith(time) && random.length() == time.length() + 6);
            List<String> pairs = new ArrayList<>(Arrays.asList("curPage=2", "orderNo=ZM16",
                    "randomId=" + random, "timeStamp=" + time, "token=token16"));
            // An odd last digit keeps the pairs in ascending order, and an even one reverses them.
            // The bare random id is then appended. For a timestamp ending in 4, the signed text is
            // "token=token16&timeStamp=…&randomId=…&orderNo=ZM16&curPage=2&" followed by the
            // random id.
            boolean odd = (time.charAt(time.length() - 1) - '0') % 2 == 1;
            if (!odd) {
                Collections.reverse(pairs);
            }
            pairs.add(random);
            assertEquals(md5(String.join("&", pairs)), map.get("sign"));
            seen.add(odd);
            Thread.sleep(1);
        }
    }
}
