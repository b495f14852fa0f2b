/*
 * Registration data reuses the login DataBean's token and mobile getters by extending it.
 */
package com.zenmerio.android.Bean;

/**
 * 注册返回的 data：与登录相同，{"token","mobile"}
 */
public class RegisterDataBean {

    public static class DataBean extends LoginDataBean.DataBean {
    }
}
