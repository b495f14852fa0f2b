/*
 * Application subclass that sets up shared static state once per process. Its static block
 * registers default header and footer factories for SmartRefreshLayout when the class loads.
 * onCreate then stores the instance, initializes Utils with the application context and runs
 * initAction. initAction starts the parameter store, reads the saved token and quick-pay flag,
 * creates the Volley queue, and sets up logging, the update helper and toasts. Other code reads
 * the results through the public static fields and accessors.
 */
package com.zenmerio.android.App;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zenmerio.android.R;
import com.zenmerio.android.Untils.LogUtils;
import com.zenmerio.android.Untils.MyToast;
import com.zenmerio.android.Untils.SPUtils;
import com.zenmerio.android.Untils.UpdateUtils;
import com.zenmerio.android.Untils.Utils;
import com.zenmerio.android.other.TokenManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MyApp extends Application {
    private static final String TAG = MyApp.class.getSimpleName();

    public static MyApp   instance;
    /**
     * Starts empty and is reset to empty before the stored value is read, so getToken returns ""
     * rather than null when no token was saved and setToken has not been called.
     */
    public static String  token          = "";
    public static UpdateUtils updateUtils;
    public static boolean     isActivity;
    public static SharedPreferences sp;
    /**
     * Boxed Boolean, null until initCommonConstants runs; unboxing it before then throws
     * NullPointerException.
     */
    public static Boolean           quickpaySwitch;

    /**
     * One Volley queue for the process, created in initCommonConstants.
     */
    public static RequestQueue queue;

    static {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //设置Header水纹颜色
                layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white );
                //启动开始刷新
                layout.autoRefresh();
                //返回自定义头部 这里使用系统的一个头部 不使用系统可以返回自定义头部
                return new ClassicsHeader(context);
            }
        });

        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //返回经典样式的底部
                return new ClassicsFooter(context).setDrawableSize(20.0F);
            }
        });

    }

    @Override
    public void onCreate () {
        super.onCreate();
        // Assigned first so any init step that reaches MyApp.instance finds it set.
        instance = this;

        Utils.init(getApplicationContext());

        initAction();
    }

    public void initAction () {
        initManager();//初始化管理者
        initCommonConstants();
        initLog();
        initUpdate();
        initToast();
        initNetConfig();
    }

    /**
     * 初始化manager
     */
    public void initManager () {
        // ParamManager.init creates its instance only if none exists, so a second call keeps the
        // existing one.
        ParamManager.init();
    }

    private void initToast(){
        MyToast.init(this);
    }

    private void initUpdate(){
        updateUtils = new UpdateUtils(this);
    }

    private void initCommonConstants () {
        sp = getApplicationContext().getSharedPreferences("xx", Context.MODE_PRIVATE);
        token = "";
        // Read through SPUtils, not through the sp preferences opened just above.
        String tempToken = SPUtils.getInstance().getString("APP_TOKEN");
        if(!TextUtils.isEmpty(tempToken)){
            token = tempToken;
        }
        // TokenManager gets the raw stored value, which may be null or empty, while the static
        // token falls back to "".
        TokenManager.getInstance().setToken(tempToken);
        // False when the quickPay key has never been written.
        quickpaySwitch = sp.getBoolean("quickPay", false);

        queue = Volley.newRequestQueue(getApplicationContext());
    }

    private void initLog () {
        LogUtils.init();
    }


    public void initNetConfig () {
    }

    /**
     * Static flag, false until setIsActivity is called.
     */
    public static boolean isIsActivity() {
        return isActivity;
    }

    public static void setIsActivity(boolean isActivity) {
        MyApp.isActivity = isActivity;
    }

    public static String getToken () {
        return token;
    }

    public static void setToken (String token) {
        MyApp.token = token;
    }

}
