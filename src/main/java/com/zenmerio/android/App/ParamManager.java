/*
 * Keeps an order number and a mobile number in static fields behind a lazily created instance;
 * init must run before getInstance, which otherwise shows a toast and returns null.
 */
package com.zenmerio.android.App;

import com.zenmerio.android.Untils.MyToast;

public class ParamManager {
    private static ParamManager instance;

    /**
     * Static, so every instance and every caller shares one value.
     */
    private static String orderNo;
    private static String mobile;

    public static synchronized void init () {
        if (instance == null) {
            instance = new ParamManager();
        }
    }

    public static synchronized ParamManager getInstance(){
        if (instance == null) {
            MyToast.show("初始化参数失败");
        }
        return instance;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        ParamManager.mobile = mobile;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        ParamManager.orderNo = orderNo;
    }
}
