/*
 * Holds the order number returned when an order is submitted, with a getter only.
 */
package com.zenmerio.android.Bean;

/**
 * 提交订单返回的 data：{"orderNo"}
 */
public class ReleaseOrderBean {

    public static class DataBean {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }
    }
}
