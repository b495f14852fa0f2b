/*
 * get returns a new ACache on every call, for a named subdirectory of the internal cache dir;
 * nothing is created on disk.
 */
package com.zenmerio.android.Untils;

import android.content.Context;

import java.io.File;

/**
 * 简单的文件缓存：getCacheDir() 下以 cacheName 命名的目录。
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context ctx, String cacheName) {
        return new ACache(new File(ctx.getCacheDir(), cacheName));
    }
}
