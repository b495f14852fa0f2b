/*
 * Logs info messages under one tag; enabled starts false, so messages sent before init are
 * dropped.
 */
package com.zenmerio.android.Untils;

import android.util.Log;

/**
 * 应用日志（android.util.Log），init 之后才输出。
 */
public class LogUtils {
    private static final String TAG = "zenmerio";
    private static boolean enabled;

    public static void init() {
        enabled = true;
    }

    public static void i(String msg) {
        if (enabled) {
            Log.i(TAG, msg);
        }
    }
}
