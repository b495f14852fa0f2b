/*
 * Holds server base addresses and endpoint paths grouped by feature area (user, order, device,
 * activities, transactions, page, pay). A caller joins getBaseUrl() with one of the nested path
 * constants to form a request address. The same user, order, page and pay paths are also kept as
 * separate constants in ComParamContact, so a path changed here must also be changed there.
 */
package com.zenmerio.android.http;

public class APIConstant {

    public static final String ONLINE_SERVER_URL = "http://online.example:16101/";

    public static final String TEST_SERVER_URL = "http://test.example/";

    public static final String OTHER_TEST_URL="http://other-test.example/";



    /**
     * Always returns TEST_SERVER_URL; ONLINE_SERVER_URL and OTHER_TEST_URL are not picked by any
     * branch here.
     */
    public static String getBaseUrl() {
                return TEST_SERVER_URL;
    }

    
    public static class User{
    	
    	public static final String login= "/custom/user/login";
    	public static final String register= "/custom/user/register";
    	public static final String sendMsg= "/custom/user/sendMsg";
    	public static final String outLogin= "/custom/user/logout";
    }
    
    
    /**
     * Two entries are empty strings, so joining them with the base address yields only the base
     * address.
     */
    public static class Order{
    	public static final String cancelOrder="/custom/order/updateOrderState";   //取消
    	public static final String orderDetail="/custom/order/userMyOrderList";
    	
    	public static final String submitAddress="";   //提交位置信息
    	public static final String submitDescription="";   //提交故障描述 接口1
    	public static final String submitOrderDetail="/custom/order/sendOrderDetail";   //提交故障描述 接口2
    	public static final String submitOrder="/custom/order/sendOrder";   //提交订单
    	
    }
    
    public static class Device{
    	public static final String appHomeSearch="/device/device/AppHomeSearch";
    	
    	public static final String appRecentlyOnlineStation="/device/device/appRecentlyOnlineStation";  
    }
    
    public static class Activities{
    	public static final String appHomeActivity="/activities/activitys/selectActivitys";  
    	public static final String appMyRedEnvelope="/activities/usersActivityAccount/myRedEnvelope"; 
    	
    	/**
    	 * Unlike the other paths, this one has no leading slash, and its name matches
    	 * Transactions.walletCharge, which holds a different path.
    	 */
    	public static class Wallet{
    		public static final String walletCharge="user/appChargeDetail"; 
    	}
    }
    
    public static class Transactions{
    	public static final String appRecharge="/business/transactions/appRecharge";  //钱包充值
    	public static final String appPay="/business/transactions/appPay";
    	public static final String appOpenDoor="/business/transactions/appOpenDoor";
    	public static final String appRefund ="/business/transactions/appRefund";  //退款
    	public static final String appRetryOpenDoor="/business/transactions/appRetryOpenDoor";
    	public static final String walletCharge="/business/transactions/appRechargeBalance";
    }
    
    public static class Page{
    	public static final String homePage="/custom/order/pageOrderInfo"; //首页列表
    	
    	public static final String customerPage="/employer/order/getCustomService";   //呼叫客服
    }
    
    
    public static class Pay{
    	public static final String prePay="/alipayPayment/getPaymentOrderInfo";
    }


}
