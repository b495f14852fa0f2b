/*
 * Sends Volley string and JSON requests on the shared MyApp.queue and reports results through
 * listener callbacks. Each send method stores its listener and request code in fields, builds a
 * request with a retry policy and enqueues it. This object is itself the string request's success
 * and error listener, so onResponse and onErrorResponse read those fields when the reply arrives.
 * The parameterised POST and GET add a timestamp, a random id and an MD5 signature to the caller's
 * map before sending.
 */
package com.zenmerio.android.Untils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.zenmerio.android.App.MyApp;
import com.zenmerio.android.http.MyJsonRequestObject;
import com.zenmerio.android.http.OnRequestJsonListener;
import com.zenmerio.android.view.OnRequestListener;
import com.google.gson.Gson;

import java.util.Map;

import org.json.JSONObject;

public class VolleyUtils implements Response.Listener<String>, Response.ErrorListener {
    private static final String TAG = "VolleyUtils";
    private int maxNumberRetries;
    private int intalTimeOut;
    private StringRequest stringRequest;
    /**
     * The listener and code are shared by every request from this instance. Each call replaces
     * them, so callbacks report to the values set last.
     */
    private OnRequestListener mlistener;
    private OnRequestJsonListener mJsonListener;
    private int mrequestcode;
    private JsonObjectRequest jsonObjectRequest;

    /**
     * 发送特制Json 请求
     *
     * @param requestCode
     * @param url
     * @param map
     * @param onRequestJsonListener
     */
    public void postJson(int requestCode, String url, Map<String, String> map, OnRequestJsonListener onRequestJsonListener) {
        mJsonListener = onRequestJsonListener;
        mrequestcode = requestCode;
        // The map's entries become the fields of the JSON body.
        JSONObject jsonObject = new JSONObject(map);
        jsonObjectRequest = new MyJsonRequestObject(Request.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                        mJsonListener.onSuccess(mrequestcode,response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mJsonListener.onError(mrequestcode, error.getMessage());
                // Gson serialises the whole VolleyError into the log line.
                Log.i(TAG, "onErrorResponse: " + new Gson().toJson(error));
            }
        });
        //设置超时
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,                                                                                             // 默认超时时间，应设置一个稍微大点儿的
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,                      // 默认最大尝试次数
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApp.queue.add(jsonObjectRequest);
    }

    /**
     * Signs and posts the map. The same signing steps are repeated in the parameterised
     * getRequestData.
     */
    public void postRequestData(int requestCode, String url, Map<String, String> map, OnRequestListener listener) {
        mlistener = listener;
        mrequestcode = requestCode;
        //当前时间戳
        String TimeStamp = DateUtils.getCurTime();

        //随机数
        long l = MathUtils.randomN();
        // sortedMap is the signing input. It holds the generated TimeStamp and RandomId first,
        // then the caller's entries, which replace those two on a duplicate key.
        Map<String, String> sortedMap = MapSortUtils.sortMap();
        sortedMap.put("TimeStamp", TimeStamp);
        // RandomId is the timestamp string with the random number appended: timestamp T and number
        // 42 give T42.
        sortedMap.put("RandomId", TimeStamp + l);
        if(!map.isEmpty()){
            sortedMap.putAll(map);
        }//整体有序Map
        // Sign is computed before it is added, so it never covers itself. The caller's map is then
        // changed to carry Sign, TimeStamp and RandomId, so it must be mutable.
        map.put("Sign", MD5Utils.md5(MapSortUtils.sort(sortedMap)));
        map.put("TimeStamp",TimeStamp);
        map.put("RandomId",TimeStamp + l);

        // The same string is hashed again here, giving the same Sign value as above.
        LogUtils.i(MD5Utils.md5(MapSortUtils.sort(sortedMap)));
        Log.i(TAG, "postRequestData: " + "Sign:" + MD5Utils.md5(MapSortUtils.sort(sortedMap))
                + "---TimeStamp:" + TimeStamp + "----RandomId:" + TimeStamp + l);

        // Volley posts the map returned by getParams as the form body, so the signed fields travel
        // there.
        stringRequest = new StringRequest(
                Request.Method.POST,
                url,
                this,
                this) {
            @Override
            protected Map<String, String> getParams() {
                return map;
            }
        };
        //设置超时
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,                                                                                             // 默认超时时间，应设置一个稍微大点儿的
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,                      // 默认最大尝试次数
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApp.queue.add(stringRequest);
    }

    /**
     * Plain GET with no signing and no parameters.
     */
    public void getRequestData(int requestCode, String url, OnRequestListener listener) {
        mlistener = listener;
        mrequestcode = requestCode;

        stringRequest = new StringRequest(
                Request.Method.GET,
                url,
                this,
                this);
        //设置超时
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                15000,                                                                                             // 默认超时时间，应设置一个稍微大点儿的
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,                      // 默认最大尝试次数
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApp.queue.add(stringRequest);
    }
    /**
     * 发送Get Request With Params
     *
     * @param requestCode
     * @param url
     * @param map
     * @param listener
     */
    public void getRequestData(int requestCode, String url, Map<String, String> map, OnRequestListener listener) {
        // Uses the same signing as postRequestData, then moves the signed map into the URL query.
        mlistener = listener;
        mrequestcode = requestCode;
        //当前时间戳
        String TimeStamp = DateUtils.getCurTime();

        //随机数
        long l = MathUtils.randomN();
        Map<String, String> sortedMap = MapSortUtils.sortMap();
        sortedMap.put("TimeStamp", TimeStamp);
        sortedMap.put("RandomId", TimeStamp + l);
        if(!map.isEmpty()){
            sortedMap.putAll(map);
        }//整体有序Map
        map.put("Sign", MD5Utils.md5(MapSortUtils.sort(sortedMap)));
        map.put("TimeStamp",TimeStamp);
        map.put("RandomId",TimeStamp + l);

        LogUtils.i(MD5Utils.md5(MapSortUtils.sort(sortedMap)));
        Log.i(TAG, "postRequestData: " + "Sign:" + MD5Utils.md5(MapSortUtils.sort(sortedMap))
                + "---TimeStamp:" + TimeStamp + "----RandomId:" + TimeStamp + l);

        // Volley sends getParams only as a POST or PUT body, so a GET carries them in its query.
        Uri.Builder query = Uri.parse(url).buildUpon();
        // Every entry, including Sign, TimeStamp and RandomId, is appended as an encoded query
        // parameter.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            query.appendQueryParameter(entry.getKey(), entry.getValue());
        }
        stringRequest = new StringRequest(
                Request.Method.GET,
                query.build().toString(),
                this,
                this) {
            @Override
            protected Map<String, String> getParams() {
                return map;
            }
        };
        //设置超时 和重试次数
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                50000,
                3,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // This request waits 50 seconds at first and retries up to 3 times, longer than the 15
        // seconds used by the other methods.
        MyApp.queue.add(stringRequest);
    }

    @Override
    public void onResponse(String response) {
        // A null or empty body counts as a failure rather than a success.
        if (TextUtils.isEmpty(response)) {
            mlistener.onFailure(mrequestcode, "返回数据异常，请稍后进行尝试...");
        } else {
            mlistener.onSuccess(mrequestcode, response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every Volley error, whatever its cause, reaches the listener with the same fixed
        // message.
        mlistener.onFailure(mrequestcode, "网络连接超时...");
    }
}
