/*
 * Builds the signature string from request parameters. pairs copies the map into a TreeMap so keys
 * come out in natural String order, then the key=value pieces are joined with &.
 */
package com.zenmerio.android.Untils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 签名用的参数排序：按 key 排序后拼成 key=value&key=value。
 */
public class MapSortUtils {

    /** 空的按 key 排序的 Map */
    public static <K, V> TreeMap<K, V> sortMap() {
        return new TreeMap<>();
    }

    /** key 升序拼接 */
    public static String sort(Map<String, ?> map) {
        return TextUtils.join("&", pairs(map, true));
    }

    /** ascending 为 false 时 key 降序；extra 作为最后一段拼在末尾 */
    public static String sort(Map<String, ?> map, boolean ascending, String extra) {
        List<String> pairs = pairs(map, ascending);
        // Example: {b=2, a=1} with ascending false and extra k=x gives b=2&a=1&k=x.
        pairs.add(extra);
        return TextUtils.join("&", pairs);
    }

    private static List<String> pairs(Map<String, ?> map, boolean ascending) {
        List<String> pairs = new ArrayList<>();
        // Keys must be non-null, as a naturally ordered TreeMap rejects null; a null value prints
        // as null.
        for (Map.Entry<String, ?> e : new TreeMap<>(map).entrySet()) {
            pairs.add(e.getKey() + "=" + e.getValue());
        }
        if (!ascending) {
            Collections.reverse(pairs);
        }
        return pairs;
    }
}
