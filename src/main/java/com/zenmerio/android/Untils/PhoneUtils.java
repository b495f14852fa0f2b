/*
 * Validates phone strings; matches covers the whole string, so 13900020003 passes and a 12-digit
 * number fails.
 */
package com.zenmerio.android.Untils;

/**
 * 手机号校验。
 */
public class PhoneUtils {

    /** 11 位大陆手机号：1 开头，第二位 3-9 */
    public static boolean checkPhoneNumber(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }
}
