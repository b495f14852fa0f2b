/*
 * Holds the customer-service phone, WeChat number and QQ account as read-only fields, filled by
 * name from the response JSON.
 */
package com.zenmerio.android.Bean;

/**
 * 客服信息 data：电话、微信、QQ，缺少的为 null
 */
public class CustomData {

    public static class DataBean {
        private String mobile;
        private String wechatNo;
        private String qqAccount;

        public String getMobile() {
            return mobile;
        }

        public String getWechatNo() {
            return wechatNo;
        }

        public String getQqAccount() {
            return qqAccount;
        }
    }
}
