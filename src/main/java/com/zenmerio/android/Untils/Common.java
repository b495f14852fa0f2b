/*
 * Reads the app's version name from the package manager using the app's own package name.
 */
package com.zenmerio.android.Untils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 应用信息。
 */
public class Common {

    /** 清单中的 versionName，取不到时返回 "" */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
