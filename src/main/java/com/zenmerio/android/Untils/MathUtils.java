/*
 * Produces random numbers.
 */
package com.zenmerio.android.Untils;

import java.util.Random;

/**
 * 随机数，用于请求签名的 RandomId。
 */
public class MathUtils {

    /** 6 位随机数 */
    public static long randomN() {
        // nextInt(900000) gives 0 to 899999, so results span 100000 to 999999.
        return 100000 + new Random().nextInt(900000);
    }
}
