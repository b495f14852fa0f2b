/*
 * Stores the application context rather than the one passed in, so holding it statically keeps no
 * Activity alive; getApp returns null before init.
 */
package com.zenmerio.android.Untils;

import android.content.Context;

/**
 * 保存应用 Context，供 SPUtils 等工具类使用；MyApp.onCreate 中调用 init。
 */
public class Utils {
    private static Context app;

    public static void init(Context context) {
        app = context.getApplicationContext();
    }

    public static Context getApp() {
        return app;
    }
}
