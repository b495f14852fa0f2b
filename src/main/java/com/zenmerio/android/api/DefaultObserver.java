/*
 * Routes each BaseResultEntity from an RxJava stream to a ServiceListener according to its result
 * code. On success next calls onSuccess, then onSuccessFinish. Otherwise it calls onOther, then
 * onUnSuccessFinish, and it always ends with onAllFinish. Stream errors and exceptions thrown
 * during next take the failure path, and onComplete is forwarded unchanged.
 */
package com.zenmerio.android.api;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;

/**
 * 描述：服务层监听的抽象
 */
public class DefaultObserver<T> implements Observer<BaseResultEntity<T>> {

    private static final String TAG = "DefaultObserver";
    /**
     * Set only by the ServiceListener constructor, which also fixes the two flags to false and
     * true. Every callback below goes through it.
     */
    private ServiceListener<T> serviceListener;
    /**
     * 是否把 SUCCESS_NODATA 的空数据视为成功
     */
    boolean isNeed1012IsSuccess;

    /**
     * 是否需要显示 系统Toast
     */
    boolean isNeedShowSystemMsg;

    public DefaultObserver(ServiceListener<T> serviceListener) {
        this(false);
        this.serviceListener = serviceListener;
    }

    public DefaultObserver(boolean isNeed1012IsSuccess) {
        this(isNeed1012IsSuccess, true);
    }

    public DefaultObserver(boolean isNeed1012IsSuccess, boolean isNeedShowSystemMsg) {
        this.isNeed1012IsSuccess = isNeed1012IsSuccess;
        this.isNeedShowSystemMsg = isNeedShowSystemMsg;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull BaseResultEntity<T> baseResultEntity) {
        try {
            next(baseResultEntity);
        } catch (Exception e) {
            toast("");
            // An exception from next, including one thrown by a listener callback, sends the
            // listener down the unsuccessful path.
            error(e);
        }
    }

    /**
     * 解析BaseResultEntity -> model
     *
     * @param baseResultEntity
     */
    private void next(@NonNull BaseResultEntity<T> baseResultEntity) {
        Log.i(TAG, "next: " + new Gson().toJson(baseResultEntity));
        Log.i(TAG, "next: " + baseResultEntity.getCode());
        int code = baseResultEntity.getCode();
        //code 是0 则是成功
        if (code == ServiceResultCode.SUCCESS || (code == ServiceResultCode.SUCCESS_NODATA && isNeed1012IsSuccess)) {
            serviceListener.onSuccess(baseResultEntity);
            serviceListener.onSuccessFinish();
        } else {
            // onOther returns true when the listener handled the code itself, and that skips
            // interceptLogin.
            boolean isOther = serviceListener.onOther(baseResultEntity);
            Log.i(TAG, "next: " + new Gson().toJson(baseResultEntity));
            if (!isOther) {//拦截处理
                interceptLogin(code);
            }
            serviceListener.onUnSuccessFinish();
        }
        serviceListener.onAllFinish();
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        Log.i(TAG, "onError: " + throwable.getMessage());
        Log.i(TAG, "onError: " + new Date().toString());
        // The result of onOther is ignored here, and the failure hooks run either way.
        serviceListener.onOther(throwable);
        serviceListener.onUnSuccessFinish();
        serviceListener.onAllFinish();
    }

    /**
     * 错误解析
     *
     * @param throwable retrofit2.adapter.rxjava2.HttpException.HttpException
     */
    private void error(@NonNull Throwable throwable) {
        Log.i("RetrofitLog", "error: " + throwable.getMessage());
        serviceListener.onUnSuccessFinish();
        serviceListener.onAllFinish();

    }

    @Override
    public void onComplete() {
        serviceListener.onComplete();
    }

    /**
     * 拦截登陆，当出现令牌错误时
     *
     * @param code
     */
    private void interceptLogin(int code) {
        // Only logs the not-logged-in code. The order-info code has an empty branch, and other
        // codes do nothing.
        if (code == ServiceResultCode.UN_LOGIN) {
            Log.i(TAG, "interceptLogin: " + code);
        } else if (code == ServiceResultCode.GET_ORDER_INFO_FAIL) {

        }
    }

    private void toast(String str) {
        if (isNeedShowSystemMsg) {
        }
    }

    private void toast(@StringRes int id) {
        if (isNeedShowSystemMsg) {
        }
    }

    private void showDialog(String str) {

    }
}
