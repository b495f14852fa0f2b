/*
 * Keeps only the application context, so no Activity is retained; show needs init to have run
 * first.
 */
package com.zenmerio.android.Untils;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局 Toast；MyApp 中 init 一次，之后在主线程调用 show。
 */
public class MyToast {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
