/*
 * Measures and empties the internal and external cache directories by walking them recursively.
 * folderSize and clear both accept a null or missing directory, as getExternalCacheDir can return
 * null.
 */
package com.zenmerio.android.Untils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小与清理：应用的内部缓存目录和（如有）外部缓存目录。
 */
public class CacheUtil {

    /** 为空时返回 "0k"，否则如 "512B"、"12.5KB"、"1.2MB" */
    public static String getTotalCacheSize(Context context) {
        double size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        if (size <= 0) {
            return "0k";
        }
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 while the size is at least 1024 and the unit is below GB. For example,
        // 1536 bytes becomes 1.5 with unit KB, which the 0.# pattern prints as 1.5KB, and 1048576
        // bytes prints as 1MB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return new DecimalFormat("0.#").format(size) + units[i];
    }

    /** 删除两个缓存目录里的内容，目录本身保留 */
    public static void clearAllCache(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child);
                // Children are cleared first because File.delete fails on a non-empty directory;
                // the directory passed in is never deleted.
                child.delete();
            }
        }
    }
}
