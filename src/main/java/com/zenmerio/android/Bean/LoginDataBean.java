/*
 * Holds the token and phone number returned by login, with getters only; RegisterDataBean reuses
 * this class by extending it.
 */
package com.zenmerio.android.Bean;

/**
 * 登录返回的 data：{"token","mobile"}
 */
public class LoginDataBean {

    public static class DataBean {
        private String token;
        private String mobile;

        public String getToken() {
            return token;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
