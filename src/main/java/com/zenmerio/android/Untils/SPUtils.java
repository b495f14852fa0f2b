/*
 * Wraps the app's private preference file behind one shared instance. sp looks the file up through
 * Utils.getApp on every call, so any method used before Utils.init has no context to work with.
 */
package com.zenmerio.android.Untils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的 SharedPreferences（文件名 spUtils）读写；需先调用 Utils.init。
 * 每次调用都取当前应用的 SharedPreferences，写入用 apply()，写后立即可读。
 */
public class SPUtils {
    private static final SPUtils INSTANCE = new SPUtils();

    public static SPUtils getInstance() {
        return INSTANCE;
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences("spUtils", Context.MODE_PRIVATE);
    }

    /** 没有值时返回 "" */
    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    /** 没有值时返回 false */
    public boolean getBoolean(String key) {
        // A key stored as a string makes this throw ClassCastException, since SharedPreferences
        // checks the stored type.
        return sp().getBoolean(key, false);
    }

    public void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }
}
