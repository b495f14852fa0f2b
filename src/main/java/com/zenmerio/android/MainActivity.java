/*
 * Runs the home screen for booking a repair or fitment visit. The two header panels pick a trade,
 * and the tabs pick a job kind. Each change calls getData for that pair's image, price and text.
 * Address, contact and description come back through onActivityResult, and the coordinates come
 * from the location callback. appointTime shows a day/hour/minute picker, while appointNearTime
 * takes the earliest slot at once. Both lead through setData and initTipDialog to releaseOrder,
 * which posts the order. The myDialog field holds whichever bottom dialog is showing, and each new
 * one closes the last.
 */
package com.zenmerio.android;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.aigestudio.wheelpicker.WheelPicker;
import com.aigestudio.wheelpicker.widgets.WheelDatePicker;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.App.ParamManager;
import com.zenmerio.android.Bean.HomePageData;
import com.zenmerio.android.Bean.ReleaseOrderBean;
import com.zenmerio.android.UI.AddressActivity;
import com.zenmerio.android.UI.NewsActivity;
import com.zenmerio.android.UI.home.CustomerActivity;
import com.zenmerio.android.UI.home.InAddressActivity;
import com.zenmerio.android.UI.home.InDescriptionActivity;
import com.zenmerio.android.UI.home.OrderDetailActivity;
import com.zenmerio.android.UI.home.SettingActivity;
import com.zenmerio.android.UI.order.MyOrderActivity;
import com.zenmerio.android.UI.user.LoginActivity;
import com.zenmerio.android.Untils.DensityUtils;
import com.zenmerio.android.Untils.JsonUtil;
import com.zenmerio.android.Untils.MyToast;
import com.zenmerio.android.Untils.SPUtils;
import com.zenmerio.android.Window.MyDialog;
import com.zenmerio.android.api.BaseResultEntity;
import com.zenmerio.android.api.RetrofitHelper;
import com.zenmerio.android.view.Animator.CYNumberSwitcher;
import com.zenmerio.android.view.Animator.PedometerArcView;
import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The activity is its own click listener (only the login button uses that), tab listener and
 * location listener. The bound fields below are package-private because the binder class in this
 * package assigns them directly.
 */
public class MainActivity extends BaseActivity implements
        View.OnClickListener, TabLayout.OnTabSelectedListener, AMapLocationListener {
    private static final String TAG = "MainActivity";

    @Bind(R.id.ll_home_get_address)
    LinearLayout llHomeGetAddress;
    @Bind(R.id.tv_my_address)
    TextView tvMyAddress;
    @Bind(R.id.tv_my_description)
    TextView tvMyDescription;
    @Bind(R.id.ll_home_get_description)
    LinearLayout llHomeGetDescription;
    @Bind(R.id.ll_home_my_order)
    LinearLayout llHomeMyOrder;
    @Bind(R.id.ll_appoint)
    LinearLayout llAppoint;
    @Bind(R.id.ll_seek)
    LinearLayout llSeek;
    @Bind(R.id.nav_view)
    NavigationView navView;
    @Bind(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Bind(R.id.ll_main_title_head)
    LinearLayout llMainTitleHead;
    @Bind(R.id.ll_main_wireman)
    LinearLayout llMainWireman;
    @Bind(R.id.ll_main_fitment)
    LinearLayout llMainFitment;
    @Bind(R.id.tblayout_main)
    TabLayout tblayoutMain;
    @Bind(R.id.iv_main_fitman)
    ImageView ivMainFitman;
    @Bind(R.id.iv_main_wireman)
    ImageView ivMainWireman;
    @Bind(R.id.iv_home_wireman)
    ImageView ivHomeWireman;
    @Bind(R.id.iv_home_fitment)
    ImageView ivHomeFitment;
    @Bind(R.id.iv_main)
    ImageView ivMain;
    @Bind(R.id.tv_main_context1)
    TextView tvMainContext1;
    @Bind(R.id.tv_main_context2)
    TextView tvMainContext2;
    @Bind(R.id.tv_main_context3)
    TextView tvMainContext3;
    @Bind(R.id.ll_main_drop_address)
    LinearLayout llMainDropAddress;
    @Bind(R.id.ll_main_news)
    LinearLayout llMainNews;
    @Bind(R.id.tv_main_address)
    TextView tvMainAddress;
    @Bind(R.id.pav_animator)
    PedometerArcView pedometerArcView;
    @Bind(R.id.cyn_view)
    CYNumberSwitcher cyNumberSwitcher;
    @Bind(R.id.btn_login)
    Button btnLogin;
    /**
     * Wheels of the time-picker dialog; appointTime creates new ones on every call.
     */
    private WheelPicker loopView_day;
    private WheelPicker loopView_time;
    private WheelPicker loopView_minute;
    WheelDatePicker wp_day;
    /**
     * Labels shown on each wheel. appointTime rotates the hour and minute lists so that index 0 is
     * the earliest slot. appointNearTime fills them in plain order, so an index equals its hour or
     * its tens of minutes.
     */
    private List<String> list_day;
    private List<String> list_hour;
    private List<String> list_minute;
    /**
     * Filled only by appointTime, in parallel with the label lists. Entry i holds the real day
     * offset, hour or tens of minutes behind wheel index i. The confirm button needs this because
     * the wheels are rotated.
     */
    private List<Integer> list_day_position;
    private List<Integer> list_hour_position;
    private List<Integer> list_minute_position;
    /**
     * Views inside navigation header 0, found in initNav rather than bound.
     */
    private TextView tvUsername;
    private ImageView ivAvatar;
    /**
     * Label views inside the two custom tab layouts, kept so that a trade switch can rename the
     * tabs. Both are null until initTabLayout runs, hence the null checks in onViewClicked.
     */
    private TextView tv_tab_simple;
    private TextView tv_tab_main;
    /**
     * roleType is CRAFT_WIRE for the wireman trade and CRAFT_FIT for fitment (see onViewClicked).
     * repairType is the selected tab index, SIMPLE or MAINTENANCE_DECORATE. Both are sent to
     * getData and, as skillType and repairType, with the order.
     */
    private int roleType = CRAFT_WIRE;
    private int repairType = SIMPLE;
    private static final int CRAFT_WIRE = 0;

    private static final int CRAFT_FIT = 1;
    private static final int SIMPLE = 0;
    private static final int MAINTENANCE_DECORATE = 1;

    /**
     * Message codes read by MyHandler, one per fixed card preset.
     */
    private static final int TYPE_1 = 1;
    private static final int TYPE_2 = 2;
    private static final int TYPE_3 = 3;
    /**
     * Wheel positions from the previous selection event. The listeners compare them with the new
     * position to see whether the hour or minute wheel crossed its wrap point.
     */
    private int last_day;
    private int last_hour;
    private int last_min;
    /**
     * In appointTime these are wheel indices. In appointNearTime they are the real day offset,
     * hour and tens of minutes. initTipDialog reads them as label indices in both cases, which
     * works because appointNearTime's lists are unrotated.
     */
    private int pos_hour;
    private int pos_min;
    private int pos_day;
    /**
     * Where appointTime's rotated hour and minute lists start. current_hour can reach 24 when the
     * earliest slot falls after midnight.
     */
    private int current_hour;
    private int current_min;
    private int max_time;
    private int current_day;
    /**
     * The one bottom dialog on screen, shared by the picker, the confirmation dialog and
     * setLlSeek. Each of them closes the old one before showing its own, and a successful order
     * closes it too.
     */
    private AlertDialog myDialog;
    /**
     * Taken when a booking starts and then changed by setData, so the booked date counts from the
     * moment the picker opened or appointNearTime ran.
     */
    private Calendar calendar;
    /**
     * Filled from the address screen (request code 1) and sent by releaseOrder; a successful order
     * clears them.
     */
    private String workAddress; // 工作地址
    private String doorNo; // 门牌号
    private String userName; // 真实姓名
    private String sex; // 性别
    private String mobile; // 手机号码
    /**
     * The price text from the last getData response with a non-zero amount, at two decimals. It is
     * not cleared after an order, so the next order reuses it.
     */
    private String orderMoney;
    /**
     * Set from the description screen (request code 2) and cleared after a successful order.
     */
    private String orderContent; // 订单描述

    /**
     * Created on the first initLocation call that passes the service check, then reused. It is
     * started there, stopped in onStop and destroyed in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    private double lat;
    private double lon;
    /**
     * The equatorial radius in kilometres, so distanceOfTwoPoints returns kilometres.
     */
    private static final double EARTH_RADIUS = 6378.137;
    double calcuLatitude = 0; // a tool for helping Calculate longitude && latitude
    double calcuLongitude = 0;
    /**
     * Filled only by onLocationChanged from a fix without error. Until one arrives they stay
     * null, and appointTime, appointNearTime and releaseOrder all stop with a location-failure toast.
     */
    private String longitude;
    private String latitude;
    double calcuLat;
    double calcuLon;
    /**
     * Uses one-shot mode, so each call brings at most one onLocationChanged. onResume calls this
     * again on each return once permissions are granted, which refreshes the fix.
     */
    private void initLocation() {
        // judge GPS is work ..
        // Returns before the client is created when both GPS and network location are off, so
        // mLocationClient can still be null afterwards.
        if(!isLocServiceEnable(this)){
            MyToast.show("请打开手机定位");
            return;
        }
        // The client and its options are built only once; later calls skip straight to restarting
        // the existing client.
        if (mLocationClient == null) {
            //初始化client
            mLocationClient = new AMapLocationClient(this);
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置定位参数
            AMapLocationClientOption option = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置是否返回地址信息
            option.setNeedAddress(true);
            //设置是否只定位一次
            option.setOnceLocation(true);
            //设置是否强制刷新WIFI
            option.setWifiScan(true);
            //设置是否允许模拟位置
            option.setMockEnable(false);
            //定位间隔，单位是毫秒
            option.setInterval(2000);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(option);
            Log.i(TAG, "initLocation: 2");
        }
        // From here the new or reused client is started with the options above and reports through
        // this activity's onLocationChanged.
        Log.i(TAG, "initLocation: 1");
        //启动定位
        mLocationClient.startLocation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * Needs the views already bound. Starts the two dial animations with fixed values, shows the
     * wireman image as the selected trade and asks for location permission. A tap on the city
     * label asks again, for example after an earlier denial.
     */
    @Override
    public void initView() {
        cyNumberSwitcher.setDataToShow(2000);
        cyNumberSwitcher.setShowTime(1500);
        pedometerArcView.setFull(360);
        pedometerArcView.setCurrent(29);
        pedometerArcView.setShowTime(1500);//动画时间
        cyNumberSwitcher.startAnim();
        pedometerArcView.startAnim();//执行动画
        ivHomeWireman.setBackgroundResource(R.drawable.home_wireman);
        initPermission();
        tvMainAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPermission();
            }
        });

    }

    /**
     * Loads the wireman and simple-repair pair, which matches the starting roleType and
     * repairType. The first tab selection therefore changes nothing and sends no second request.
     */
    @Override
    public void initData() {
        getData(CRAFT_WIRE, SIMPLE);
    }

    /**
     * Loads the home-page price and description for a trade/tab pair and shows them. Both
     * fitment tabs show the fitment image and fee label.
     */
    public void getData(int roleType, int repairType) {
        // The image and fee label change before the request, so they switch at once even if the
        // call fails. The price, content and order shortcut change only on a successful response.
        if (roleType == CRAFT_WIRE && repairType == SIMPLE) {
            ivMain.setBackground(getResources().getDrawable(R.drawable.home_resistance));
            tvMainContext2.setText("维修费");
        } else if (roleType == CRAFT_WIRE && repairType == MAINTENANCE_DECORATE) {
            ivMain.setBackground(getResources().getDrawable(R.drawable.factory));
            tvMainContext2.setText("维修费");
        } else if (roleType == CRAFT_FIT) {
            ivMain.setBackground(getResources().getDrawable(R.drawable.paint_tool));
            tvMainContext2.setText("装修费");
        }
        // The body carries repairType and roleType as JSON built by JsonUtil.jsonEnclose and sent
        // as UTF-8 application/json.
        Map<String, Object> params = new HashMap<>();
        params.put("repairType", repairType);
        params.put("roleType", roleType);
        String jsonString = JsonUtil.jsonEnclose(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonString);
        Observable<BaseResultEntity<HomePageData.DataBean>> baseEntityObservable = RetrofitHelper.getInstance().getApi().HomePage(requestBody);
        // The request runs on the IO scheduler, and the observer runs on the main thread because
        // onNext writes to views.
        baseEntityObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<HomePageData.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResultEntity<HomePageData.DataBean> dataBeanBaseResultEntity) {
                        // A non-zero code is ignored without a message, so the earlier price and
                        // text stay on screen.
                        if (dataBeanBaseResultEntity.getCode()==0){
                            HomePageData.DataBean data = dataBeanBaseResultEntity.getData();
                            // A non-empty order number from the home page becomes the one the
                            // my-order shortcut opens.
                            if (!TextUtils.isEmpty(data.getOrderNo())){
                                ParamManager.getInstance().setOrderNo(data.getOrderNo());
                            }

                            // A zero amount skips the whole block, so content, price, orderMoney
                            // and the shortcut's visibility keep their earlier values.
                            if (data.getConfigMoney()!=0){
                                double moneny = data.getConfigMoney();//元
                                // Two fixed decimals: 260 shows as 260.00 followed by the currency
                                // label, and orderMoney becomes "260.00".
                                DecimalFormat decimalFormat = new DecimalFormat("0.00");
                                tvMainContext3.setText(decimalFormat.format(moneny)+"元");
                                orderMoney = decimalFormat.format(moneny);
                                tvMainContext1.setText(data.getRepairContent());
                                // haveOrder 1 shows the shortcut and 0 hides it; any other value
                                // leaves it as it was.
                                if (data.getHaveOrder()==1){
                                    llHomeMyOrder.setVisibility(View.VISIBLE);
                                }else if (data.getHaveOrder()==0){
                                    llHomeMyOrder.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the user sees no message.
                        Log.i(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Only the login button goes through this activity's onClick; the other clickable panels go
     * through onViewClicked. The tab listener is attached inside initTabLayout.
     */
    @Override
    public void initListener() {
        btnLogin.setOnClickListener(this);
        initNav();
        initTabLayout();
    }

    /**
     * Shows the phone number from ParamManager when it is set, otherwise from the APP_PHONE
     * preference. With neither, the label keeps its layout text.
     */
    public void initNav() {
        tvUsername = navView.getHeaderView(0).findViewById(R.id.tv_username);
        ivAvatar = navView.getHeaderView(0).findViewById(R.id.iv_avatar);

        if (ParamManager.getInstance().getMobile() != null && !TextUtils.isEmpty(ParamManager.getInstance().getMobile())) {
            tvUsername.setText(ParamManager.getInstance().getMobile());
        } else {
            if (!TextUtils.isEmpty(SPUtils.getInstance().getString("APP_PHONE"))) {
                tvUsername.setText(SPUtils.getInstance().getString("APP_PHONE"));
            }
        }

        navView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            // Returning false keeps the tapped item from being shown as selected, so the drawer
            // menu never stays checked. Only the three listed ids give the intent a target class.
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
                Intent intent = new Intent();
                switch (menuItem.getItemId()) {
                    case R.id.nav_kefu:
                        intent.setClass(MainActivity.this, CustomerActivity.class);
                        break;
                    case R.id.nav_setting:
                        intent.setClass(MainActivity.this, SettingActivity.class);
                        break;
                    case R.id.nav_order:
                        intent.setClass(MainActivity.this, OrderDetailActivity.class);
                        break;
                }
                startActivity(intent);
                return false;
            }
        });

    }

    /**
     * Reached through the debounced listeners the binder attaches to these ten panels. Request
     * codes 0, 1 and 2 pick the branch in onActivityResult: 0 returns a city name, 1 the address
     * form and 2 the description.
     */
    @OnClick({R.id.ll_main_drop_address,R.id.ll_home_get_address, R.id.ll_home_get_description, R.id.ll_home_my_order, R.id.ll_main_news, R.id.ll_main_title_head, R.id.ll_main_wireman, R.id.ll_main_fitment, R.id.ll_appoint, R.id.ll_seek})
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_appoint:
                appointTime();
                break;
            case R.id.ll_seek:
                appointNearTime();
                break;
            case R.id.ll_main_drop_address:
                startActivityForResult(new Intent(MainActivity.this,AddressActivity.class),0);
                break;
            case R.id.ll_home_get_address:
                intent.setClass(MainActivity.this, InAddressActivity.class);
                // The current form values go out so the address screen can show them; both form
                // screens get type 0.
                intent.putExtra("work_place", workAddress);
                intent.putExtra("doorNo", doorNo);
                intent.putExtra("userName", userName);
                intent.putExtra("sex", sex);
                intent.putExtra("mobile", mobile);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_home_get_description:
                intent.setClass(this, InDescriptionActivity.class);
                intent.putExtra("des_context", orderContent);
                intent.putExtra("type", 0);
                startActivityForResult(intent, 2);
                break;
            case R.id.ll_home_my_order:
                // The order number comes from ParamManager, where getData or a successful
                // releaseOrder puts it. Without one, the shortcut only shows a toast.
                if (TextUtils.isEmpty(ParamManager.getInstance().getOrderNo())){
                    MyToast.show("订单不存在");
                    return;
                }
                Log.i(TAG, "onViewClicked: "+ParamManager.getInstance().getOrderNo());
                intent.setClass(MainActivity.this, MyOrderActivity.class);
                intent.putExtra("orderNo",ParamManager.getInstance().getOrderNo());
                startActivity(intent);
                break;
            case R.id.ll_main_news:
                startActivity(new Intent(MainActivity.this, NewsActivity.class));
                break;
            case R.id.ll_main_title_head:
                // The title head opens the start drawer, or closes it if it is already open.
                if (!drawerLayout.isDrawerOpen(Gravity.START)) {
                    drawerLayout.openDrawer(Gravity.START);
                } else {
                    drawerLayout.closeDrawer(Gravity.START);
                }
                break;
            case R.id.ll_main_wireman:
                // Acts only on a real trade change, so tapping the current trade sends no request.
                // It swaps the images, renames both tabs for the trade and reloads data for the
                // new trade with the current tab.
                if (roleType != CRAFT_WIRE) {
                    roleType = CRAFT_WIRE;
                    ivHomeWireman.setBackgroundResource(R.drawable.home_wireman);
                    ivHomeFitment.setBackgroundResource(R.drawable.home_fitment);
                    Glide.with(MainActivity.this).load(R.drawable.black_box).into(ivMainFitman);
                    Glide.with(MainActivity.this).load(R.drawable.strange).into(ivMainWireman);
                    if (tv_tab_simple != null) {
                        tv_tab_simple.setText("一般维修");
                    }
                    if (tv_tab_main != null) {
                        tv_tab_main.setText("厂房维修/商品房水电");
                    }
                    getData(roleType, repairType);
                }
                break;
            case R.id.ll_main_fitment:
                // Mirrors the wireman branch with the fitment images, the fitment tab names and
                // roleType CRAFT_FIT.
                if (roleType != CRAFT_FIT) {
                    roleType = CRAFT_FIT;
                    ivHomeWireman.setBackgroundResource(R.drawable.diangongdianqi);
                    ivHomeFitment.setBackgroundResource(R.drawable.zhuangxiu_2);
                    Glide.with(MainActivity.this).load(R.drawable.black_box).into(ivMainWireman);
                    Glide.with(MainActivity.this).load(R.drawable.strange).into(ivMainFitman);
                    if (tv_tab_simple != null) {
                        tv_tab_simple.setText("普通装修");
                    }
                    if (tv_tab_main != null) {
                        tv_tab_main.setText("精装修");
                    }
                    getData(roleType, repairType);
                }
                break;

        }
    }

    /**
     * The tab views are inflated with a null root, so the tab that takes each one gives it layout
     * params. The listener is added before the tabs because adding the first tab selects it and
     * calls onTabSelected.
     */
    public void initTabLayout() {
        View wireman_view = LayoutInflater.from(this).inflate(R.layout.tab_item_wireman, null, false);
        View fitment_view = LayoutInflater.from(this).inflate(R.layout.tab_item_fitment, null, false);
        tv_tab_simple = wireman_view.findViewById(R.id.tv_simple_op);
        tv_tab_main = fitment_view.findViewById(R.id.tv_main_op);
        tblayoutMain.addOnTabSelectedListener(this);
        tblayoutMain.addTab(tblayoutMain.newTab().setCustomView(wireman_view));
        tblayoutMain.addTab(tblayoutMain.newTab().setCustomView(fitment_view));
    }

    /**
     * Checks every form field, the location and the price in a fixed order and stops at the first
     * gap with a toast; only then does it build the picker. Nothing is sent here: confirming goes
     * to setData, then to the tip dialog, then to releaseOrder.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void appointTime() { // 预约上门时间

        if (TextUtils.isEmpty(workAddress)) {
            MyToast.show("请填写工作地址");
            return;
        }
        if (TextUtils.isEmpty(doorNo)){
            MyToast.show("请填写门牌号");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            MyToast.show("请填写用户姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            MyToast.show("请选择用户性别");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            MyToast.show("请填写用户手机号");
            return;
        }
        if (TextUtils.isEmpty(longitude)) {
            MyToast.show("定位失败");
            return;
        }
        if (TextUtils.isEmpty(latitude)) {
            MyToast.show("定位失败");
            return;
        }


        if (TextUtils.isEmpty(orderMoney)) {
            MyToast.show("请提交订单金额");
            return;
        }
        if (TextUtils.isEmpty(orderContent)) {
            MyToast.show("请填写订单描述");
            return;
        }
        // Each call inflates a new picker and new lists, so only the fields reassigned below carry
        // values between pickers.
        View inflate = View.inflate(this, R.layout.dialog_choice_time, null);
        TextView tv_appoint_time_cancel = inflate.findViewById(R.id.tv_appoint_time_cancel);
        TextView tv_appoint_time_sure = inflate.findViewById(R.id.tv_appoint_time_sure);
        loopView_day = inflate.findViewById(R.id.wp_date);
        loopView_time = inflate.findViewById(R.id.wp_hour);
        loopView_minute = inflate.findViewById(R.id.wp_minute);
        list_day = new ArrayList<>();
        list_hour = new ArrayList<>();
        list_minute = new ArrayList<>();
        list_day_position = new ArrayList<>();
        list_minute_position = new ArrayList<>();
        list_hour_position = new ArrayList<>();
        list_day.add("今天");
        list_day.add("明天");
        calendar = Calendar.getInstance();
        int min;
        min = calendar.get(Calendar.MINUTE);//获取当前分
        current_hour = calendar.get(Calendar.HOUR_OF_DAY);
        //获取当前小时，根据手机系统时间来获取
        pos_day = 0;
        pos_hour = 0;
        pos_min = 0;
        // Minutes round down to tens, and the first offered minute is four tens later, wrapping
        // into the next hour. At 9:05 it is 9:40, at 9:15 9:50, at 9:25 10:00 and at 9:55 10:30.
        // current_min is that first tens index and current_hour is the hour it falls in.
        int min_deci = (min / 10) * 10;
        if (min_deci < 10) {//判断是否 <10分
            current_min = 4;//设置开始选择 位置
            pos_hour = 0;
        } else if (min_deci < 20) {//判断是 10分<=time<20分
            current_min = 5;
        } else if (min_deci < 30) {//判断是 20分<=time<30分
            current_min = 0;
            current_hour = current_hour + 1;
            //开始选择时间变为下一个小时
        } else if (min_deci < 40) {//判断是 30分<=time<40分
            current_min = 1;
            current_hour = current_hour + 1;
            //开始选择时间变为下一个小时
        } else if (min_deci < 50) {//判断是 40分<=time<50分
            current_min = 2;
            current_hour = current_hour + 1;
        } else if (min_deci < 60) {//判断是 50分<=time<60分
            current_min = 3;
            current_hour = current_hour + 1;
        }
        // The picker starts on minute and hour index 0, which is the earliest offered slot, and on
        // day index 0 ("今天"), or on 1 ("明天") when that slot is past midnight.
        last_day = pos_day;
        last_hour = 0;
        last_min = 0;
        // At 23:25 current_hour becomes 24. The hour list below then starts at 0, and the day
        // wheel opens on the second entry.
        if (current_hour >= 24) {
            pos_day = pos_day + 1;
        }
        list_day_position.add(0);
        list_day_position.add(1);
        // The two loops rotate the list to start at the first slot. With current_min 4 the minutes
        // read 40,50,0,10,20,30 and list_minute_position holds 4,5,0,1,2,3.
        for (int i = current_min; i < 6; i++) {
            list_minute.add(i * 10 + "分");
            list_minute_position.add(i);
        }
        for (int i = 0; i < current_min; i++) {
            list_minute.add(i * 10 + "分");
            list_minute_position.add(i);
        }
        // Hours work the same way. With current_hour 22 the wheel reads 22,23,0 and on to 21, and
        // every index from 24 - 22 = 2 onward is an hour of the next day.
        for (int i = current_hour; i < 24; i++) {
            list_hour.add(i + "点");
            list_hour_position.add(i);
        }

        for (int i = 0; i < current_hour; i++) {
            list_hour.add(i + "点");
            list_hour_position.add(i);
        }
        loopView_day.setData(list_day);
        loopView_day.setIndicatorColor(Color.parseColor("#EDEDED"));
        loopView_day.setSelectedItemTextColor(Color.parseColor("#333333"));
        loopView_day.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // The day wheel only records its index and does not move the other wheels.
                pos_day = position;
            }
        });
        //设置显示的条目数
        loopView_day.setVisibleItemCount(4);
        loopView_day.setSelected(true);
        //设置选中位置
        loopView_day.setSelectedItemPosition(pos_day, true);
        loopView_day.setSelectedItemPosition(pos_day, true);
        loopView_time.setIndicatorColor(Color.parseColor("#EDEDED"));
        loopView_time.setSelectedItemTextColor(Color.parseColor("#333333"));
        loopView_time.setData(list_hour);
        loopView_time.setVisibleItemCount(3);
        // Hour indices at or above 24 - current_hour are hours after midnight. Crossing that
        // boundary turns the day wheel to 明天, or back to 今天.
        loopView_time.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                pos_hour = position;
                if (position >= 24 - current_hour) {
                    if (last_hour < 24 - current_hour) {
                        pos_day = 1;
                        loopView_day.setSelectedItemPosition(pos_day);
                        loopView_day.setSelectedItemPosition(pos_day);
                    }
                } else {
                    if (last_hour >= 24 - current_hour) {
                        pos_day = 0;
                        loopView_day.setSelectedItemPosition(pos_day);
                        loopView_day.setSelectedItemPosition(pos_day);
                    }
                }
                last_hour = position;
            }
        });
        //条目间是否有阴影
        loopView_time.setAtmospheric(true);
        loopView_time.setCurved(true);
        loopView_minute.setIndicatorColor(Color.parseColor("#EDEDED"));
        loopView_minute.setSelectedItemTextColor(Color.parseColor("#333333"));
        loopView_minute.setData(list_minute);
        loopView_minute.setVisibleItemCount(4);
        loopView_minute.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                pos_min = position;
                // Minute indices at or above 6 - current_min are the minutes that wrapped past the
                // hour, for example 0, 10, 20, 30 when current_min is 4. Crossing into or out of
                // them moves the hour wheel forward or back by one.
                if (position >= 6 - current_min) {
                    if (last_min < 6 - current_min) {
                        // For example, with current_min 4, scrolling from 50 (index 1) to 0 (index
                        // 2) moves the hour wheel one index forward, from 9 to 10.
                        pos_hour = pos_hour + 1;
                        loopView_time.setSelectedItemPosition(pos_hour);
                        loopView_time.setSelectedItemPosition(pos_hour);
                    }
                } else {
                    if (last_min >= 6 - current_min) {
                        pos_hour = pos_hour - 1;
                        loopView_time.setSelectedItemPosition(pos_hour);
                        loopView_time.setSelectedItemPosition(pos_hour);
                    }
                }
                last_min = position;
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        loopView_minute.setAtmospheric(true);
        loopView_minute.setCurved(true);
        tv_appoint_time_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        tv_appoint_time_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker closes first, and setData then opens the tip dialog, which replaces
                // myDialog. The three lookups turn wheel indices into real values: with
                // current_min 4, minute index 2 gives 0.
                myDialog.dismiss();
                MyToast.show("提交数据");
                //传入选中的日期、小时、分钟
                setData(list_day_position.get(pos_day), list_hour_position.get(pos_hour), list_minute_position.get(pos_min));
            }

        });
        // Any dialog still showing is closed, so only one bottom dialog exists at a time.
        if (myDialog != null) {
            myDialog.dismiss();
            myDialog = null;
        }
        MyDialog dialog = new MyDialog(this);
        myDialog = dialog.showDialog(true, inflate, Gravity.BOTTOM);
    }

    /**
     * Makes the same checks as appointTime, then books the earliest slot without a picker. The
     * lists are built in plain order, so pos_day, pos_hour and pos_min are real values that also
     * work as label indices in initTipDialog.
     */
    public void appointNearTime() {
        if (TextUtils.isEmpty(workAddress)) {
            MyToast.show("请填写工作地址");
            return;
        }
        if (TextUtils.isEmpty(doorNo)){
            MyToast.show("请填写门牌号");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            MyToast.show("请填写用户姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            MyToast.show("请选择用户性别");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            MyToast.show("请填写用户手机号");
            return;
        }

        if (TextUtils.isEmpty(longitude)) {
            MyToast.show("定位失败");
            return;
        }
        if (TextUtils.isEmpty(latitude)) {
            MyToast.show("定位失败");
            return;
        }


        if (TextUtils.isEmpty(orderMoney)) {
            MyToast.show("请提交订单金额");
            return;
        }
        if (TextUtils.isEmpty(orderContent)) {
            MyToast.show("请填写订单描述");
            return;
        }
        int min;
        list_day = new ArrayList<>();
        list_hour = new ArrayList<>();
        list_minute = new ArrayList<>();
        list_day.add("今天");
        list_day.add("明天");
        for (int i = 0; i < 24; i++) {
            list_hour.add(i + "点");
        }
        for (int i = 0; i < 6; i++) {
            list_minute.add(i * 10 + "分");
        }
        calendar = Calendar.getInstance();
        min = calendar.get(Calendar.MINUTE);//获取当前分
        pos_hour = calendar.get(Calendar.HOUR_OF_DAY);
        //获取当前小时，根据手机系统时间来获取
        pos_day = 0;

        // Uses the same rounding as appointTime: at 14:37 pos_hour becomes 15 and pos_min 1, so
        // the slot is 15:10.
        int min_deci = (min / 10) * 10;
        if (min_deci < 10) {//判断是否 <10分
            pos_min = 4;
        } else if (min_deci < 20) {//判断是 10分<=time<20分
            pos_min = 5;
        } else if (min_deci < 30) {//判断是 20分<=time<30分
            pos_min = 0;
            pos_hour = pos_hour + 1;
            //开始选择时间变为下一个小时
        } else if (min_deci < 40) {//判断是 30分<=time<40分
            pos_min = 1;
            pos_hour = pos_hour + 1;
        } else if (min_deci < 50) {//判断是 40分<=time<50分
            pos_min = 2;
            pos_hour = pos_hour + 1;
        } else if (min_deci < 60) {//判断是 50分<=time<60分
            pos_min = 3;
            pos_hour = pos_hour + 1;
        }
        // A slot past hour 23 wraps to the next day. At 23:45 pos_hour reaches 24, then becomes 0
        // with pos_day 1, giving 00:20 tomorrow.
        if (pos_hour >= 24) {
            pos_hour = pos_hour - 24;
            pos_day = 1;
        }
        setData(pos_day, pos_hour, pos_min);

    }

    /**
     * The parameters shadow the fields. The parameters hold real values for the calendar, while
     * this.pos_* pick the labels. Day offset 1, hour 9 and tens 3 give tomorrow at 09:30 as
     * yyyy-MM-dd HH:mm:ss, and the seconds stay as they were when calendar was taken. It needs
     * calendar and list_* from appointTime or appointNearTime.
     */
    public void setData(int pos_day, int pos_hour, int pos_min) {
        calendar.add(Calendar.DATE, pos_day);
        calendar.set(Calendar.HOUR_OF_DAY, pos_hour);
        calendar.set(Calendar.MINUTE, pos_min * 10);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String appoint_time = simpleDateFormat.format(calendar.getTime());
        Log.i(TAG, "setData: " + appoint_time);
        initTipDialog(list_day.get(this.pos_day), list_hour.get(this.pos_hour), list_minute.get(this.pos_min), appoint_time);
    }

    /**
     * Shows the slot as joined label text, such as the second day entry + 9点 + 30分, and keeps
     * appoint_time for the confirm button. Cancel only closes the dialog. Confirm calls
     * releaseOrder but leaves the dialog open; releaseOrder closes it only on success.
     */
    public void initTipDialog(String day, String hour, String min, final String appoint_time) {
        View view = View.inflate(this, R.layout.dialog_check_order, null);
        TextView tv_check_order_time = view.findViewById(R.id.tv_check_order_time);
        tv_check_order_time.setText("上门时间为" + day + hour + min + "左右");
        Button btn_check_order_cancel = view.findViewById(R.id.btn_check_order_cancel);
        Button btn_check_order_sure = view.findViewById(R.id.btn_check_order_sure);
        btn_check_order_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myDialog != null) {
                    myDialog.dismiss();
                    myDialog = null;
                }
            }
        });
        btn_check_order_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                releaseOrder(appoint_time);
            }
        });
        if (myDialog != null) {
            myDialog.dismiss();
            myDialog = null;

        }
        MyDialog dialog = new MyDialog(this);
        myDialog = dialog.showDialog(true, view, Gravity.BOTTOM);
    }

    /**
     * Shows the order-confirmation layout where both buttons only close it; the time text stays as
     * the layout defines it.
     */
    public void setLlSeek() {
        View inflate = View.inflate(this, R.layout.dialog_check_order, null);
        Button btn_check_order_cencle = inflate.findViewById(R.id.btn_check_order_cancel);

        Button btn_check_order_sure = inflate.findViewById(R.id.btn_check_order_sure);
        btn_check_order_cencle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        btn_check_order_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        if (myDialog != null) {
            myDialog.dismiss();
            myDialog = null;
        }
        MyDialog dialog = new MyDialog(this);
        myDialog = dialog.showDialog(true, inflate, Gravity.BOTTOM);
    }

    /**
     * Only the login button is registered with this listener; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                startActivity(new Intent(MainActivity.this, LoginActivity.class));
                break;
        }

    }

    /**
     * The tab index becomes repairType, and data reloads only when it changes. addTab selects the
     * first tab while repairType is already SIMPLE, so no extra request is made.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int tabPosition = tab.getPosition();
        switch (tabPosition) {
            case 0:
                if (repairType != SIMPLE) {
                    repairType = SIMPLE;
                    getData(roleType, repairType);
                }
                break;
            case 1:
                if (repairType != MAINTENANCE_DECORATE) {
                    repairType = MAINTENANCE_DECORATE;
                    getData(roleType, repairType);
                }
                break;
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Shows the city and stores the coordinates as fixed six-decimal strings for the order
     * request. A failed fix (non-zero error code) changes nothing.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Logged before the error check, so a failed fix is logged too.
        Log.i(TAG, "onLocationChanged: " + aMapLocation.getLatitude() + aMapLocation.getLongitude());
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }

        // The city label follows the fix, so a city picked through request code 0 is replaced by
        // the next fix.
        tvMainAddress.setText(aMapLocation.getCity());
        // The sign is dropped from both coordinates: -33.5 is stored as 33.500000.
        if (aMapLocation.getLongitude() < 0) {
            calcuLongitude = -aMapLocation.getLongitude();
        } else {
            calcuLongitude = aMapLocation.getLongitude();
        }
        if (aMapLocation.getLatitude() < 0) {
            calcuLatitude = -aMapLocation.getLatitude();
        } else {
            calcuLatitude = aMapLocation.getLatitude();
        }

        // Six fixed decimals with DecimalFormat's default half-even rounding: 120.1234567 becomes
        // "120.123457".
        DecimalFormat decimalFormat = new DecimalFormat("0.000000");
        longitude = decimalFormat.format(calcuLongitude);
        latitude = decimalFormat.format(calcuLatitude);

        Log.i(TAG, "onLocationChanged: " + longitude + latitude);
    }


    //  根据经纬度计算距离
    public static double distanceOfTwoPoints(double lat1, double lng1, double lat2, double lng2) {

        // Uses the haversine formula on a sphere of EARTH_RADIUS. The inputs are degrees and the
        // result is kilometres: two points one degree of longitude apart on the equator give about
        // 111.3195.
        double radLat1 = rad(lat1);

        double radLat2 = rad(lat2);

        double difference = radLat1 - radLat2;

        double mdifference = rad(lng1) - rad(lng2);

        double distance = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(difference / 2), 2) + Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(mdifference / 2), 2)));

        distance = distance * EARTH_RADIUS;

        // Keeps four decimals, about a tenth of a metre: 1.23456789 becomes 1.2346.
        distance = Math.round(distance * 10000) / 10000.0;
        Log.i("距离", distance + "");
        return distance;

    }

    /**
     * Converts degrees to radians: 180 gives π.
     */
    private static double rad(double latlonvalue) {
        return latlonvalue * Math.PI / 180.0;
    }



    /**
     * 预约上门
     * @param appointment_time
     */
    public void releaseOrder(String appointment_time) {
        // Repeats appointTime's checks with the time added. Each gap stops with a toast before any
        // request is built.
        if (TextUtils.isEmpty(workAddress)) {
            MyToast.show("请填写工作地址");
            return;
        }
        if (TextUtils.isEmpty(doorNo)){
            MyToast.show("请填写门牌号");
            return;
        }
        if (TextUtils.isEmpty(userName)) {
            MyToast.show("请填写用户姓名");
            return;
        }
        if (TextUtils.isEmpty(sex)) {
            MyToast.show("请选择用户性别");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            MyToast.show("请填写用户手机号");
            return;
        }
        if (TextUtils.isEmpty(appointment_time)) {
            MyToast.show("请选择预约时间");
            return;
        }
        if (TextUtils.isEmpty(longitude)) {
            MyToast.show("定位失败");
            return;
        }
        if (TextUtils.isEmpty(latitude)) {
            MyToast.show("定位失败");
            return;
        }


        if (TextUtils.isEmpty(orderMoney)) {
            MyToast.show("请提交订单金额");
            return;
        }
        if (TextUtils.isEmpty(orderContent)) {
            MyToast.show("请填写订单描述");
            return;
        }
        // Sets the order body's field names. roleType goes out as skillType, the coordinates are
        // the six-decimal strings and orderMoney is the two-decimal string from getData.
        Map<String, Object> params = new HashMap<>();
        params.put("skillType", roleType);
        params.put("repairType",repairType);
        params.put("workAddress", workAddress);
        params.put("doorNo",doorNo);
        params.put("userName", userName);
        params.put("sex", sex);
        params.put("mobile", mobile);
        params.put("appointmentDate", appointment_time);
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        params.put("orderMoney", orderMoney);
        params.put("orderContent", orderContent);
        String jsonString = JsonUtil.jsonEnclose(params).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), jsonString);
        Observable<BaseResultEntity<ReleaseOrderBean.DataBean>> observable = RetrofitHelper.getInstance().getApi().commitOrder(requestBody);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<ReleaseOrderBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity<ReleaseOrderBean.DataBean> dataBeanBaseResultEntity) {
                        Log.i(TAG, "onNext: "+ new Gson().toJson(dataBeanBaseResultEntity));
                        ReleaseOrderBean.DataBean data = dataBeanBaseResultEntity.getData();

                        // On success the form values and their two labels are cleared, and sex is
                        // reset to "0" rather than empty, so that check passes next time.
                        // orderMoney and the coordinates stay, so the next order needs the address
                        // and description again but not a new price.
                        if (dataBeanBaseResultEntity.getCode()==0){
                            tvMyAddress.setText("");
                            tvMyDescription.setText("");
                            workAddress = "";
                            doorNo = "";
                            userName = "";
                            sex = "0";
                            mobile = "";
                            orderContent = "";
                            if (myDialog != null) {
                                myDialog.dismiss();
                                myDialog = null;
                            }
                            // A returned order number is stored for the shortcut and opens the
                            // order screen; without one the user stays here.
                            if (data.getOrderNo()!=null&&!TextUtils.isEmpty(data.getOrderNo())){
                                ParamManager.getInstance().setOrderNo(data.getOrderNo());
                                Intent intent = new Intent(MainActivity.this,MyOrderActivity.class);
                                intent.putExtra("orderNo",data.getOrderNo());
                                startActivity(intent);
                            }

                        }else {
                            // A non-zero code keeps the form and the tip dialog and shows the
                            // server's message.
                            MyToast.show(dataBeanBaseResultEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors show the exception message as a toast and leave the
                        // form as it is.
                        Log.i(TAG, "onError: "+e.getMessage());
                        MyToast.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Switches the main card to one of three fixed presets chosen by msg.what, TYPE_1 to TYPE_3;
     * other codes do nothing. It writes this activity's views, so an instance has to be created on
     * the main thread's looper.
     */
    @SuppressLint("HandlerLeak")
    public class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case TYPE_1:
                    Glide.with(MainActivity.this).load(R.drawable.home_resistance).into(ivMain);
                    tvMainContext1.setText("电线、灯泡等一般维修");
                    tvMainContext2.setText("维修费100元");
                    break;
                case TYPE_2:
                    Glide.with(MainActivity.this).load(R.drawable.factory).into(ivMain);
                    tvMainContext1.setText("所有工厂厂房维修");
                    tvMainContext2.setText("维修费260元");
                    break;
                case TYPE_3:
                    Glide.with(MainActivity.this).load(R.drawable.paint_tool);
                    tvMainContext1.setText("刷油漆、贴墙纸、贴瓷砖等");
                    tvMainContext2.setText("装修费100元");
                    break;
            }
        }
    }

    /**
     * Ignores the result code and reads only the extras. A missing intent changes nothing, and in
     * each branch only non-empty extras replace stored values, so returning with a blank field
     * keeps the old value. Code 1 fills the address form, with the contact name under "constacts";
     * code 2 fills the description; code 0 fills the city label.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }

        if (requestCode == 1) {
            Log.i(TAG, "onActivityResult: " + data.getStringExtra("address"));
            if (!TextUtils.isEmpty(data.getStringExtra("address"))) {
                workAddress = data.getStringExtra("address");
                tvMyAddress.setText(workAddress);
            }
            if (!TextUtils.isEmpty(data.getStringExtra("house_number"))) {
                doorNo = data.getStringExtra("house_number");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("constacts"))) {
                userName = data.getStringExtra("constacts");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("sex"))) {
                sex = data.getStringExtra("sex");
            }
            if (!TextUtils.isEmpty(data.getStringExtra("mobile"))) {
                mobile = data.getStringExtra("mobile");
            }
        } else if (requestCode == 2) {
            if (!TextUtils.isEmpty(data.getStringExtra("des_context"))) {
                orderContent = data.getStringExtra("des_context");
                tvMyDescription.setText(orderContent);
            }
        }else if (requestCode==0){
            if (!TextUtils.isEmpty(data.getStringExtra("cityName"))){
                tvMainAddress.setText(data.getStringExtra("cityName"));
            }
        }
    }

    /**
     * Requests coarse and fine location together. Location starts only when both are granted,
     * otherwise a toast points to the system settings.
     */
    public void initPermission() {

        // AndPermission asks for both permissions together, and its callbacks come after the user
        // answers, so location may start well after this call returns.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .onGranted(permissions -> initLocation())
                .onDenied(permissions -> {
                    MyToast.show("权限不足，请去手机设置界面打开权限");
                }).start();

    }

    /**
     * The location is refreshed every time the screen returns to the foreground, once its
     * permissions are granted; asking for them is left to initView and the city label, so a
     * denial is not asked again on every return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        if (AndPermission.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            initLocation();
        }
        // Posted so it runs after the tab layout has laid out its children. It reads each
        // TabView's private textView field by reflection, removes the tab's padding and sets its
        // width to the text's width with 40 dp on each side. If that field is missing, the
        // exception is printed and the tabs keep their default size.
        tblayoutMain.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Child 0 of the TabLayout is taken as the strip that holds the tab views.
                    LinearLayout mTabStrip = (LinearLayout) tblayoutMain.getChildAt(0);
                    //tab的间隔
                    int tabMargin = DensityUtils.dp2px(tblayoutMain.getContext(), 40);
                    Log.i(TAG, "run: " + tabMargin);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //反射拿到TabView的 textView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        //清除tab的内边距
                        tabView.setPadding(0, 0, 0, 0);
                        //获取mTextView宽度
                        int width = mTextView.getWidth();
                        // Text that is not laid out yet reports width 0. It is then measured with
                        // an unspecified spec, which is 0, to get its natural width.
                        if (width == 0) {
                            //主动测量控件mTextView
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = tabMargin;
                        params.rightMargin = tabMargin;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A fix still pending when the screen leaves is dropped here; onResume starts a new one.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Releases the location client, which exists only if initLocation got past its service check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }


    /**
     * 判断定位是否开启
     * @param context
     * @return true 表示开启
     */
    public static boolean isLocServiceEnable(Context context) {
        // True when either the GPS provider or the network provider is on; permissions are not
        // checked here.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (gps || network) {
            return true;
        }
        return false;
    }
}
