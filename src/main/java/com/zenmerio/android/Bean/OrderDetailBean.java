/*
 * Holds one order's full detail as read-only fields that JSON fills by name. These are the order
 * number and four state codes, the work address and customer contact, the stated problem and order
 * text, and bank details. It also holds the creation, order and visit times as strings, the
 * receiving user's id, name, mobile and role, plus startLevel, orderCount and deposit.
 */
package com.zenmerio.android.Bean;

/**
 * 订单详情 data（sendOrderDetail），字段名即 JSON 名
 */
public class OrderDetailBean {

    public static class DataBean {
        private String orderNo;
        /**
         * The state codes are kept as raw server integers with no mapping here; an absent key
         * leaves 0, which cannot be told apart from a sent 0.
         */
        private int orderState;
        private int checkStatus;
        private int depositState;
        private int paymentState;
        private String workAddress;
        private String doorNo;
        private String userName;
        private String sex;
        private String mobile;
        private String repairContent;
        private String orderContent;
        /**
         * Bank card number, bank and holder name are plain strings exactly as received.
         */
        private String bankCardNo;
        private String bankName;
        private String bankUserName;
        /**
         * The three times stay strings; DateUtils parses the server's yyyy-MM-dd HH:mm:ss form,
         * for example timeCat(createDate, visitDate) for the minutes between creation and visit.
         */
        private String orderDate;
        private String createDate;
        private String visitDate;
        private String receiveUserId;
        private String receiveUserName;
        private String receiveMobile;
        private String receiveRole;
        /**
         * Kept as sent, with no range check.
         */
        private int startLevel;
        private int orderCount;
        /**
         * Read as a double, so a JSON number with a fraction keeps it; when absent it is 0.0.
         */
        private double deposit;

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderState() {
            return orderState;
        }

        public int getCheckStatus() {
            return checkStatus;
        }

        public int getDepositState() {
            return depositState;
        }

        public int getPaymentState() {
            return paymentState;
        }

        public String getWorkAddress() {
            return workAddress;
        }

        public String getDoorNo() {
            return doorNo;
        }

        public String getUserName() {
            return userName;
        }

        public String getSex() {
            return sex;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRepairContent() {
            return repairContent;
        }

        public String getOrderContent() {
            return orderContent;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankUserName() {
            return bankUserName;
        }

        public String getOrderDate() {
            return orderDate;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getVisitDate() {
            return visitDate;
        }

        public String getReceiveUserId() {
            return receiveUserId;
        }

        public String getReceiveUserName() {
            return receiveUserName;
        }

        public String getReceiveMobile() {
            return receiveMobile;
        }

        public String getReceiveRole() {
            return receiveRole;
        }

        public int getStartLevel() {
            return startLevel;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public double getDeposit() {
            return deposit;
        }
    }
}
