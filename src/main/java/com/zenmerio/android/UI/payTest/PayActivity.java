/*
 * Test screen that asks the server for a prepay payload for a fixed order number and hands it to
 * the AliPayEntry singleton. A tap on the bound pay button reaches onViewClicked, which calls
 * doPay. doPay posts a JSON body through Retrofit on an IO thread and handles the reply on the
 * main thread. There it configures AliPayEntry with the returned data and this activity, then
 * starts the payment. The outcome comes back through onPayResult, which only logs it.
 */
package com.zenmerio.android.UI.payTest;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmerio.android.App.BaseActivity;
import com.zenmerio.android.R;
import com.zenmerio.android.Untils.JsonUtil;
import com.zenmerio.android.Untils.MyToast;
import com.zenmerio.android.api.BaseResultEntity;
import com.zenmerio.android.api.RetrofitHelper;
import com.zenmerio.android.pay.AliPayEntry;
import com.zenmerio.android.pay.PayEntry;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayActivity extends BaseActivity implements PayEntry.OnPayListener {
    @Bind(R.id.btn_pay)
    Button btnPay;
    Button btn_pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind field and attaches the @OnClick handler once the base setup has run. The
        // binder throws if the pay button is missing from the view tree.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    public void doPay() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("orderNo", "2020849346451176");

        // JsonUtil wraps the map into a JSON object, which is sent as a UTF-8 JSON request body.
        String params = JsonUtil.jsonEnclose(paramsMap).toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), params);
        RetrofitHelper.getInstance().getApi().prePay(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResultEntity<String> response) {
                        Log.i(TAG, "onNext: "+ new Gson().toJson(response));
                        // The shared entry gets its data, pay type 2, listener and activity before
                        // pay() is called last. Registering this activity as the listener is how
                        // onPayResult receives the result.
                        AliPayEntry.getInstance().setModel(response.getData());
                        AliPayEntry.getInstance().setPayType(2);
                        AliPayEntry.getInstance().registerListener(PayActivity.this);
                        AliPayEntry.getInstance().setActivity(PayActivity.this);
                        AliPayEntry.getInstance().pay();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures only log and toast the message, and nothing retries the
                        // request.
                        Log.i(TAG, "onError: " + e.getMessage());
                        MyToast.show(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    @Override
    public void initListener() {

    }

    @OnClick(R.id.btn_pay)
    public void onViewClicked(View view) {
        // Only the pay button is routed here, so the switch has a single case.
        switch (view.getId()) {
            case R.id.btn_pay:
                doPay();
                break;
        }
    }

    @Override
    public void onPayResult(int payType, int code, String model, int subCode) {
        Log.i(TAG, "onPayResult: " + code + "result:" + model);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_test;
    }
}
