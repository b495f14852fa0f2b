/*
 * Runs a phone-number sign-up screen: the user requests an SMS code, a one-shot location fix
 * supplies the city and coordinates, and the user must tick the agreement box before submitting.
 * initView asks for location and storage permissions and starts the fix; onLocationChanged fills
 * region, calcuLat and calcuLon, which doRegister reads when it builds the request. sendMsg posts
 * the phone number and, on success, starts a 60-second MyCount that keeps tvSendMsg disabled. A
 * successful registration stores the returned token and mobile, then opens MainActivity; onDestroy
 * cancels the timer and releases the location client.
 */
package com.zenmerio.android.UI.user;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.App.MyApp;
import com.zenmerio.android.App.ParamManager;
import com.zenmerio.android.Bean.RegisterDataBean;
import com.zenmerio.android.MainActivity;
import com.zenmerio.android.R;
import com.zenmerio.android.Untils.JsonUtil;
import com.zenmerio.android.Untils.MyToast;
import com.zenmerio.android.Untils.PhoneUtils;
import com.zenmerio.android.Untils.SPUtils;
import com.zenmerio.android.Window.MyDialog;
import com.zenmerio.android.api.BaseResultEntity;
import com.zenmerio.android.api.RetrofitHelper;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements AMapLocationListener so that initLocation can register the activity itself to receive
 * fixes.
 */
public class RegisterActivity extends BaseActivity implements AMapLocationListener {

    /**
     * The value is in kilometres, so distanceOfTwoPoints returns kilometres.
     */
    private static final double EARTH_RADIUS = 6378.137;    //地球半径

    /**
     * Assigned by RegisterActivity$$ViewBinder, so these fields cannot be private.
     */
    @Bind(R.id.et_phone_number)
    EditText etPhoneNumber;
    @Bind(R.id.et_verification_code)
    EditText etVerificationCode;
    @Bind(R.id.tv_sendMsg)
    TextView tvSendMsg;
    @Bind(R.id.et_register_address)
    TextView etRegisterAddress;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.ll_register_back)
    LinearLayout llRegsiterBack;
    @Bind(R.id.ll_choice_address)
    LinearLayout llChoiceAddress;
    @Bind(R.id.ll_register_C)
    LinearLayout llRegisterC;
    @Bind(R.id.tv_pro)
    TextView tv_pro;
    @Bind(R.id.cb_pro)
    CheckBox cb_pro;


    /**
     * Holds the most recently opened agreement dialog so its close row can dismiss it.
     */
    AlertDialog dialog_tip;

    /**
     * The running countdown, replaced on each successful code request and cancelled in onDestroy.
     */
    private MyCount count;

    /**
     * City from the last successful fix; it stays null until one arrives, and doRegister refuses
     * to submit while it is empty.
     */
    private String region;
    private String calcuLatitude;
    private String calcuLongitude;
    private double lat;
    private double lon;
    AMapLocationClient mLocationClient;

    /**
     * Raw degrees from the last successful fix, 0.0 before any.
     */
    double calcuLat;
    double calcuLon;
    /**
     * The open address picker, set to null once a choice has been made.
     */
    BottomDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {

        // initLocation is also called directly, so a fix is requested without waiting for the
        // permission result; when the granted callback later runs, the existing client is simply
        // restarted.
        initPermission();

        initLocation();


    }

    /**
     * Requests one high-accuracy fix with reverse-geocoded address. The result arrives in
     * onLocationChanged. Each call reuses mLocationClient, which onDestroy releases.
     */
    private void initLocation() {
        // A client that already exists keeps its options, so each later call only requests another
        // single fix.
        if (mLocationClient != null) {
            mLocationClient.startLocation();
            return;
        }
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        option.setOnceLocation(true);

        option.setWifiScan(true);
        // Rejects mock locations, so a spoofed fix is not used as the registration position.
        option.setMockEnable(false);
        option.setInterval(2000);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();

    }

    public void initPermission() {
        // Asks for the permissions at runtime; granting them restarts the fix, and denying them
        // only shows a toast.
        AndPermission.with(this)
                .runtime()
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        initLocation();
                        initLocation();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        MyToast.show("权限不足，请去手机设置界面打开权限");
                    }
                })
                .start();
    }

    @Override
    public void initData() {


    }

    @Override
    public void initListener() {


    }


    /**
     * Checks run in this order: agreement box, then location fix, then verification code, then
     * phone format, then empty phone. The first failure shows a toast and stops the request.
     */
    public void doRegister() {
        // Submission is blocked until the agreement box is ticked.
        if(!cb_pro.isChecked())
        {
            MyToast.show("A");
            return;
        }
        // Six fixed decimals, e.g. 120.15507 becomes "120.155070". Before any fix the fields are
        // 0.0 and format as "0.000000", so these strings are never empty; region, the located
        // city, tells whether a fix arrived.
        DecimalFormat decimalFormat = new DecimalFormat("0.000000");
        String phone = etPhoneNumber.getText().toString();
        String lon = decimalFormat.format(calcuLon);
        String lat = decimalFormat.format(calcuLat);
        if ((TextUtils.isEmpty(region) || TextUtils.isEmpty(lon) || TextUtils.isEmpty(lat))) {
            MyToast.show("定位失败");
            return;
        }
        String VerificationCode = etVerificationCode.getText().toString();
        if (TextUtils.isEmpty(VerificationCode)) {
            MyToast.show("请填写验证码");
            return;
        }
        if (!PhoneUtils.checkPhoneNumber(phone)) {
            MyToast.show("手机号码格式不对");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            MyToast.show("请填写手机号");
            return;
        }
        // Six keys are sent; type 1 matches the type that sendMsg sends with the code request.
        Map<String, Object> data = new HashMap<>();
        //“mobile”:验证手机
        data.put("mobile", phone);
        //“msgCode”:验证码
        data.put("msgCode", VerificationCode);
        //“longitude”: 经度
        data.put("longitude", lon);
        //“latitude”: 纬度
        data.put("latitude", lat);
        //“region”: 地区
        data.put("region", region);
        data.put("type", 1);

        String json = JsonUtil.jsonEnclose(data).toString();
        // The map is serialised to JSON and posted as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), json);
        RetrofitHelper.getInstance()
                .getApi()
                .doRegister(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<RegisterDataBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity<RegisterDataBean.DataBean> registerDataBeanBaseResultEntity) {
                        // A code of 0 is success; any other code only shows the server message and
                        // leaves the screen open.
                        if (registerDataBeanBaseResultEntity.getCode() == 0) {
                            MyToast.show(registerDataBeanBaseResultEntity.getMessage());
                            RegisterDataBean.DataBean dataBean = registerDataBeanBaseResultEntity.getData();
                            // Token and mobile are each saved to preferences and to the in-memory
                            // holder only when non-empty, so an empty value leaves the earlier
                            // stored one in place.
                            if (!TextUtils.isEmpty(dataBean.getToken())) {
                                SPUtils.getInstance().put("APP_TOKEN", dataBean.getToken());
                                MyApp.setToken(dataBean.getToken());
                            }
                            if (!TextUtils.isEmpty(dataBean.getMobile())) {
                                SPUtils.getInstance().put("APP_PHONE", dataBean.getMobile());
                                ParamManager.getInstance().setMobile(dataBean.getMobile());
                            }
                            // Finishing removes this screen, so Back from MainActivity does not
                            // return here.
                            startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                            finish();
                        } else {
                            MyToast.show(registerDataBeanBaseResultEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures show the throwable's message.
                        MyToast.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * The five ids match the click listeners set by the ViewBinder; each click is dispatched on
     * the view's id.
     */
    @OnClick({R.id.btn_register, R.id.tv_sendMsg, R.id.et_register_address, R.id.ll_register_back, R.id.tv_pro})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_register_back:
                finish();
                break;
            case R.id.et_register_address:
                initAddressSelected();
                break;
            case R.id.tv_sendMsg:
                sendMsg();
                break;
            case R.id.btn_register:
                doRegister();
                break;
            // Each tap inflates a fresh agreement view and dialog, and dialog_tip is overwritten
            // to point at the newest one.
            case R.id.tv_pro: {
                View view_pro = LayoutInflater.from(this)
                        .inflate(R.layout.activity_pro, null);
                MyDialog myDialog = new MyDialog(this);
                dialog_tip = myDialog.showDialog(true, view_pro, Gravity.CENTER, true);
                LinearLayout ll_pro_close = view_pro.findViewById(R.id.ll_pro_close);
                dialog_tip.show();
                ll_pro_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The guard makes a tap on close do nothing once the dialog has already
                        // been dismissed.
                        if (dialog_tip != null && dialog_tip.isShowing()) {
                            dialog_tip.dismiss();
                        }
                    }
                });
            }
            break;
        }
    }

    public void sendMsg() {
        // Only emptiness is checked here; the format check happens in doRegister.
        String phone = etPhoneNumber.getText().toString();
        Log.i(TAG, "sendMsg: " + phone);
        if (TextUtils.isEmpty(phone)) {
            MyToast.show("请输入手机号");
            return;
        }

        Map<String, Object> data = new HashMap<>();
        data.put("mobile", phone);
        data.put("type", 1);
        data.put("appType", 0);

        String sendMsg = JsonUtil.jsonEnclose(data).toString();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), sendMsg);
        RetrofitHelper.getInstance().getApi().sendMesg(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity<String> stringBaseResultEntity) {
                        if (stringBaseResultEntity.getCode() == 0) {
                            MyToast.show("发送验证码成功");
                            // 60,000 ms in 1,000 ms steps gives about sixty ticks before onFinish
                            // re-enables the button.
                            count = new MyCount(60000, 1000);
                            count.start();
                        } else {
                            MyToast.show(stringBaseResultEntity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        MyToast.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Stores the city and the raw coordinates that doRegister formats at submit time; a failed
     * fix (non-zero error code) stores nothing. The full address is the text left in the address
     * field.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        Log.i(TAG, "onLocationChanged: " + amapLocation.getLongitude() + amapLocation.getLatitude());
        // On a failed fix nothing changes: region stays as before (null if no fix has arrived) and
        // the address field keeps its text.
        if (amapLocation.getErrorCode() != 0) {
            return;
        }
        region = amapLocation.getCity();
        etRegisterAddress.setText(amapLocation.getCity());
        etRegisterAddress.setText(amapLocation.getAddress());
        calcuLat = amapLocation.getLatitude();
        calcuLon = amapLocation.getLongitude();
    }

    /**
     * Great-circle distance between two points given in degrees, using the haversine formula, in
     * kilometres rounded to four decimals; for example 1.234567 km becomes 12345.67, rounds to
     * 12346 and returns 1.2346.
     */
    public static double distanceOfTwoPoints(double beginLat, double beginLng, double endLat, double endLng) {
        final double UNIT = 10000;    //单位换算

        beginLat = rad(beginLat);
        endLat = rad(endLat);
        double a = beginLat - endLat;
        double b = rad(beginLng) - rad(endLng);
        // Haversine term h = sin²(Δlat/2) + cos(lat1)·cos(lat2)·sin²(Δlng/2), with every angle in
        // radians.
        double distance = (Math.sin(a / 2) * Math.sin(a / 2) +
                Math.cos(beginLat) * Math.cos(endLat) * Math.sin(b / 2) * Math.sin(b / 2));
        // 2·asin(√h) is the central angle; multiplying by the radius gives kilometres, and by UNIT
        // scales the value so that the round below keeps four decimals.
        distance = 2 * Math.asin(Math.sqrt(distance)) * EARTH_RADIUS * UNIT;
        distance = Math.round(distance);
        distance = distance / UNIT;
        Log.i("距离", distance + "");
        return distance;
    }


    /**
     * An inner class so that each tick can update tvSendMsg directly; onTick keeps the button
     * disabled and onFinish restores its text and enables it.
     */
    public class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        // 计时完毕时触发
        @Override
        public void onFinish() {
            tvSendMsg.setText("获取验证码");
            tvSendMsg.setEnabled(true);
        }

        //计时器计时过程中触发
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time, e.g. 59,400 ms shows 59.
            tvSendMsg.setText(millisUntilFinished / 1000 + "s 后重新获取");
            tvSendMsg.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from touching the views after destroy, and the location
        // client is released here rather than after each fix.
        super.onDestroy();
        // 如果计时器正在计时，那停止它
        if (count != null) {
            count.cancel();
            count = null;
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }


    /**
     * Opens a bottom address picker; the chosen names only replace the address field's text, and
     * region and the coordinates keep their located values, so doRegister still submits the fix.
     */
    public void initAddressSelected() {
        Log.i(TAG, "initAddressSelected: hh");

        AddressSelector addressSelector = new AddressSelector(this);

        OnAddressSelectedListener addressSelectedListener = new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // A missing level or name becomes "", so the joined address never contains "null";
                // for example province "P" and city "C" with no county or street give "PC".
                if (province != null && province.name != null) {
                    input_province = province.name;
                } else {
                    input_province = "";
                }

                if (city != null && city.name != null) {
                    input_city = city.name;
                } else {
                    input_city = "";
                }

                if (county != null && county.name != null) {
                    input_county = county.name;
                } else {
                    input_county = "";
                }
                if (street != null && street.name != null) {
                    input_street = street.name;
                } else {
                    input_street = "";
                }

                input_address = input_province + input_city + input_county + input_street;

                etRegisterAddress.setText(input_address);
                Log.i(TAG, "onAddressSelected: input_province" + input_province);
                Log.i(TAG, "onAddressSelected: input_city" + input_city);
                Log.i(TAG, "onAddressSelected: input_county" + input_county);
                Log.i(TAG, "onAddressSelected: input_street" + input_street);

                // The dialog is dismissed and released so the next open creates a fresh one.
                if (dialog != null) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        };
        dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(addressSelectedListener);
        dialog.show();

    }

    /**
     * Last picker selection, written only by the listener in initAddressSelected.
     */
    private String input_province;
    private String input_city;
    private String input_county;
    private String input_street;
    private String input_address;

    /**
     * Degrees to radians: 180 becomes π.
     */
    private static double rad(double d) {
        return d * Math.PI / 180.0;
    }
}
