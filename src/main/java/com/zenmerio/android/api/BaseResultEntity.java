/*
 * Has getters only, so its fields are set by reflection, as the Gson converter does; T is the type
 * of the data field.
 */
package com.zenmerio.android.api;

/**
 * 服务端统一返回：{"code":0,"message":"...","data":...}，code 为 0 表示成功。
 */
public class BaseResultEntity<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
