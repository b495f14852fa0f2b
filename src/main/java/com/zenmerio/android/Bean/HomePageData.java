/*
 * Holds the home screen's current order summary as read-only fields filled by name from JSON.
 */
package com.zenmerio.android.Bean;

/**
 * 首页订单信息 data：当前订单号、价格（元）、说明、是否有订单（1 有，0 无）
 */
public class HomePageData {

    public static class DataBean {
        private String orderNo;
        private double configMoney;
        private String repairContent;
        /**
         * An absent key leaves 0, which reads as no order.
         */
        private int haveOrder;

        public String getOrderNo() {
            return orderNo;
        }

        public double getConfigMoney() {
            return configMoney;
        }

        public String getRepairContent() {
            return repairContent;
        }

        public int getHaveOrder() {
            return haveOrder;
        }
    }
}
