/*
 * Holds alternative server base URLs, each ending in an api path segment with a trailing slash;
 * only BASE_URL uses https.
 */
package com.zenmerio.android.api;

public class CurrentURL {
    public static final String LOCAL_URL = "http://192.168.0.122:8081/api/";

    public static final String LOCAL_XIAOXU_URL = "http://192.168.0.113:8081/api/";

    public static final String TEST_URL = "http://203.0.113.20:8090/api/";
    public static final String COMPRESS_URL = "http://203.0.113.10:8019/api/";
    public static final String BASE_URL = "https://app.example/api/";
}
