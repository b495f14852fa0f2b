/*
 * Builds the signed parameter map sent with requests and names the constants for its keys,
 * response codes and endpoints. sortByMap copies the caller's parameters into a map from
 * MapSortUtils, adds a timestamp, a random id and the current token from TokenManager, then
 * computes an MD5 sign over everything added so far. The nested classes hold parameter names,
 * server result codes and path strings; several of these paths repeat the ones in APIConstant.
 */
package com.zenmerio.android.http;

import com.zenmerio.android.Untils.DateUtils;
import com.zenmerio.android.Untils.MD5Utils;
import com.zenmerio.android.Untils.MapSortUtils;
import com.zenmerio.android.Untils.MathUtils;
import com.zenmerio.android.other.TokenManager;

import java.util.Map;

public class ComParamContact {

    /**
     * The caller's map is copied, not changed; a null map throws on isEmpty(), and a caller key
     * equal to one of the Common keys is overwritten below.
     */
    public static Map sortByMap(Map<String, Object> map) {
        Map sortMap = MapSortUtils.sortMap();
        if (!map.isEmpty()) {
            sortMap.putAll(map);
        }

        // The timestamp and random number are read once, so the randomId value and the salt passed
        // to the signer both use the same pair.
        String time = DateUtils.getCurTime();
        long randomN = MathUtils.randomN();
        
        sortMap.put(Common.TIMESTAMP, time);              //当前时间戳
        // time is a String, so + concatenates: a time of "1700" and random 42 gives "170042", not
        // a sum.
        sortMap.put(Common.RANDOMID, time + randomN);               //由随机数和时间戳组成
        // The token, timestamp and randomId must all be in the map before the sign is computed,
        // because the sign covers them.
        sortMap.put(Common.TOKEN, TokenManager.getInstance().getToken());
        // The boolean passed to sort is whether the char code of the timestamp's last character is
        // odd; for a final digit '7' (code 55), 55 % 2 is 1, giving true, while '4' (code 52)
        // gives false.
        sortMap.put(Common.SIGN, MD5Utils.md5(MapSortUtils.sort(sortMap,
                time.charAt(time.length() - 1) % 2 > 0, time + randomN)));    //签名
        return sortMap;
    }

    public static final class Common {   //公共参数
        public static final String SIGN = "sign";
        public static final String TIMESTAMP = "timeStamp";
        public static final String RANDOMID = "randomId";
        public static final String TOKEN = "token";
    }

    public static final class Token {
        public static final String PATH = "/v1/account/token/refresh";
        public static final String AUTH_TOKEN = "authToken";
    }

    /**
     * Result codes from the server; 0 means success, and the token-related codes tell an expired
     * access token apart from an expired refresh token.
     */
    public static final class Code {
        public static final int HTTP_SUCESS = 0;                    //正常返回
        public static final int NO_ACCESS_TOKEN = 100010100;        //未携带Token参数
        public static final int ACCESS_TOKEN_EXPIRED = 100010101;   //Token过期
        public static final int REFRESH_TOKEN_EXPIRED = 100010102;  //Refresh Token过期
        public final static int TIMESTAMP_ERROR = 100010104;        //时间戳错误
        public final static int ERROR_SIGN = 100010105;             //签名错误
        public final static int UN_LOGIN = 401;                     //未登录
        public final static int DEVICE_NO_BIND = 100022001;         //设备未绑定
        public final static int OTHER_PHONE_LOGINED = 100021006;    //其他手机已登录
    }    
    
    
     public static final class APP {            //内部常量
        public static final String version = "version";
        public static final String apptype = "apptype";
    }
    
    public static final class Login {            //内部常量
        public static final String USER_LOGIN = "/custom/user/login";
        public static final String USER_REGISTER ="/custom/user/register";
        public static final String USER_SENDMSG ="/custom/user/sendMsg";
        public static final String USER_OUTLOGIN ="/custom/user/logout";
    }
    
    
    public static final class user {
 	   
    }
    
    public static final class order {  //订单相关
    	public static final String CANCEL_ORDER="/custom/order/updateOrderState";   //取消
    	public static final String ORDER_DETAIL="/custom/order/userMyOrderList";
    	
    	public static final String COMMIT_ADDRESS="";   //提交位置信息
    	public static final String COMMIT_DESCRIPTION="";   //提交故障描述 接口1
    	public static final String COMMIT_ORDERDETAIL="/custom/order/sendOrderDetail";   //提交故障描述 接口2
    	public static final String COMMIT_SENDORDER="/custom/order/sendOrder";   //提交订单
    }
    
    public static final class page {  
    	public static final String PAGE_HOME="/custom/order/pageOrderInfo"; //首页列表
    	
    	public static final String PAGE_CUSTOMER="/employer/order/getCustomService";   //呼叫客服
    	

    }
    
    public static final class pay { 
    	public static final String PAY="/alipayPayment/getPaymentOrderInfo";
    }
}
