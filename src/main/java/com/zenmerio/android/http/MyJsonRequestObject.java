/*
 * A Volley JSON request that always sends its auth header. Each constructor forwards to
 * JsonObjectRequest, and the two without an error listener supply one that does nothing, so
 * failures for those requests reach no caller. getHeaders sends only an appToken header, whose
 * value is taken from MyApp.getToken() rather than from TokenManager.
 */
package com.zenmerio.android.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.zenmerio.android.App.MyApp;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

//JsonObject 返回
public class MyJsonRequestObject extends JsonObjectRequest {

	private JSONObject mRequestBody;

	public MyJsonRequestObject(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener) {
		super(method, url, jsonRequest, listener,new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		this.mRequestBody = jsonRequest;
	}

	public MyJsonRequestObject(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener) {
		// Volley's form without a method uses GET when jsonRequest is null and POST otherwise.
		super(url, jsonRequest, listener,new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
			}
		});
		this.mRequestBody = jsonRequest;
	}

	public MyJsonRequestObject(String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {
		super(url, jsonRequest, listener, errorListener);
		this.mRequestBody = jsonRequest;
	}

	public MyJsonRequestObject(int Method,String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
			Response.ErrorListener errorListener) {

		super(Method,url, jsonRequest, listener, errorListener);
	}



	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {

		// The map is built fresh instead of extending super.getHeaders(), so appToken is the only
		// header this method adds.
		Map<String, String> headers = new LinkedHashMap<String, String>();
        headers.put("appToken", MyApp.getToken());
		return headers;
	}

}
