/*
 * Wraps a parameter map in an org.json JSONObject whose string form is sent as a request body.
 */
package com.zenmerio.android.Untils;

import org.json.JSONObject;

import java.util.Map;

/**
 * 请求体 JSON：jsonEnclose(map).toString() 即为各接口的 body。
 */
public class JsonUtil {

    public static JSONObject jsonEnclose(Map<String, ?> map) {
        return new JSONObject(map);
    }
}
