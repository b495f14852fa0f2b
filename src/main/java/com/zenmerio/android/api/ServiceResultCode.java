package com.zenmerio.android.api;

/**
 * 描述：服务层结果CODE错误码
 */
public class ServiceResultCode {
    /**
     * 0 成功
     */
    public static int SUCCESS = 0;
    /**
     * 1002 无数据
     */
    public static int SUCCESS_NODATA = 1002;

    /**
     * 错误编号: 1005
     * 错误原因：未登录
     */
    public static int UN_LOGIN = 1005;

    /**
     * 错误编号：1015
     * 错误原因：获取订单信息失败
     */
    public static int GET_ORDER_INFO_FAIL = 1015;

}
