/*
 * Declares the Retrofit endpoints for orders, login, registration and payment. Each method POSTs a
 * RequestBody built by the caller and returns an RxJava Observable that emits one
 * BaseResultEntity. That entity wraps the endpoint's data bean or a plain String, and observers
 * such as DefaultObserver consume it. Look up an endpoint by its @POST path, since a method name
 * and its path can name different things: orderDetail posts to the order list path.
 */
package com.zenmerio.android.api;

import com.zenmerio.android.Bean.CustomData;
import com.zenmerio.android.Bean.HomePageData;
import com.zenmerio.android.Bean.LoginDataBean;
import com.zenmerio.android.Bean.OrderDetailBean;
import com.zenmerio.android.Bean.OrderListDataBean;
import com.zenmerio.android.Bean.RegisterDataBean;
import com.zenmerio.android.Bean.ReleaseOrderBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries. Nothing here sets headers; the RequestBody passed in
 * supplies its own media type. Subscribing runs the call, so creating the Observable alone sends
 * nothing.
 */
public interface ApiService {
    /***************呼叫中心接口Start***************************/

    /**
     * 呼叫中心 - 提交订单
     */
    @POST("/custom/order/sendOrder")
    Observable<BaseResultEntity<ReleaseOrderBean.DataBean>> commitOrder(@Body RequestBody params);
    /**
     * 呼叫中心 - 获取客服信息
     */
    @POST("/employer/order/getCustomService")
    Observable<BaseResultEntity<CustomData.DataBean>> pageCustomer(@Body RequestBody params);
    /**
     * 呼叫中心 - 获取订单详情
     */
    @POST("/custom/order/sendOrderDetail")
    Observable<BaseResultEntity<OrderDetailBean.DataBean>> myOrderDetails(@Body RequestBody params);
    /**
     * 呼叫中心 - 首页订单信息
     */
    @POST("/custom/order/pageOrderInfo")
    Observable<BaseResultEntity<HomePageData.DataBean>> HomePage(@Body RequestBody params);
    /**
     * 呼叫中心 - 用户端订单大列表
     */
    @POST("/custom/order/userMyOrderList")
    Observable<BaseResultEntity<OrderListDataBean.DataBean>> orderDetail(@Body RequestBody params);

    /**
     * 呼叫中心 - 取消订单
     */
    @POST("/custom/order/updateOrderState")
    Observable<BaseResultEntity<String>> cancelOrder(@Body RequestBody params);
    /***************呼叫中心接口End***************************/
    /***************登录注册接口Start***************************/

    /**
     * 登录 - 登录
     */
    @POST("/custom/user/login")
    Observable<BaseResultEntity<LoginDataBean.DataBean>> doLogin(@Body RequestBody params);
    /**
     * 登录 - 登出
     */
    @POST("/custom/user/logout")
    Observable<BaseResultEntity<String>> outLogin(@Body RequestBody params);
    /**
     * 注册 - 注册
     */
    @POST("/custom/user/register")
    Observable<BaseResultEntity<RegisterDataBean.DataBean>> doRegister(@Body RequestBody params);
    /**
     * 注册 - 获取验证码
     */
    @POST("/custom/user/sendMsg")
    Observable<BaseResultEntity<String>> sendMesg(@Body RequestBody params);
    /***************登录注册接口End***************************/
    /***************订单接口Start***************************/

    /**
     * 订单 - 预支付
     */
    @POST("/alipayPayment/getPaymentOrderInfo")
    Observable<BaseResultEntity<String>> prePay(@Body RequestBody params);
    /***************订单接口End***************************/
}
