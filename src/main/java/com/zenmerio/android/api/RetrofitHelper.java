/*
 * Builds the app's single ApiService on first use. An OkHttp interceptor copies each outgoing
 * request and sets appToken on it, and Retrofit adds RxJava2 call adapters and Gson conversion.
 */
package com.zenmerio.android.api;

import com.zenmerio.android.App.MyApp;
import com.zenmerio.android.Untils.SPUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 全局唯一的 Retrofit；第一次 getInstance 时建立。
 * 服务器地址取设置 BASE_URL（默认 CurrentURL.BASE_URL），须以 / 结尾；
 * 每个请求带请求头 appToken（发送时读取 MyApp.getToken()）。
 */
public class RetrofitHelper {
    private static RetrofitHelper instance;
    private final ApiService api;

    private RetrofitHelper() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .header("appToken", MyApp.getToken()).build()))
                .build();
        api = new Retrofit.Builder()
                .baseUrl(SPUtils.getInstance().getString("BASE_URL", CurrentURL.BASE_URL))
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public ApiService getApi() {
        return api;
    }
}
