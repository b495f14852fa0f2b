package com.zenmerio.android.Bean;

/**
 * 注册返回的 data：{"token","mobile"}
 */
public class RegisterDataBean {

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
