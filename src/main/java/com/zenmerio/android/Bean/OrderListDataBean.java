/*
 * Holds the order lists of one response: orders in progress and finished orders. Each entry gives
 * a number, role name, state code, creation time and content.
 */
package com.zenmerio.android.Bean;

import java.util.List;

/**
 * 订单列表 data：进行中订单 handOrderList 与已完成订单 finishOrderList
 */
public class OrderListDataBean {

    public static class DataBean {
        /**
         * Either list is null when its key is missing from the JSON, so check before iterating.
         */
        private List<HandOrderListBean> handOrderList;
        private List<FinishOrderListBean> finishOrderList;

        public List<HandOrderListBean> getHandOrderList() {
            return handOrderList;
        }

        public List<FinishOrderListBean> getFinishOrderList() {
            return finishOrderList;
        }

        /** 一条订单 */
        public static class HandOrderListBean {
            private String orderNo;
            private String roleName;
            /**
             * Raw server code; an absent key leaves 0.
             */
            private int orderState;
            /**
             * Kept in the server format; DateUtils.getCreateTime turns it into the date plus HH:mm
             * for a list row.
             */
            private String createDate;
            private String orderContent;

            public String getOrderNo() {
                return orderNo;
            }

            public String getRoleName() {
                return roleName;
            }

            public int getOrderState() {
                return orderState;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getOrderContent() {
                return orderContent;
            }
        }

        /** 已完成订单，字段同 HandOrderListBean */
        public static class FinishOrderListBean extends HandOrderListBean {
        }
    }
}
