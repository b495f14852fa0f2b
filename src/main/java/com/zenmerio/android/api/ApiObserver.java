/*
 * Base RxJava observer for BaseResultEntity streams that also acts as its own ServiceListener,
 * leaving only onSuccess for subclasses. onNext and onError each wrap their private handler in a
 * try block and show a toast on any exception. next logs the entity and calls onAllFinish, while
 * error calls onUnSuccessFinish, then onAllFinish, then toasts. Toasts appear only when
 * isNeedShowSystemMsg is true.
 */
package com.zenmerio.android.api;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.zenmerio.android.Untils.MyToast;
import com.google.gson.Gson;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 描述：服务层监听的抽象
 */
public abstract class ApiObserver<T> implements Observer<BaseResultEntity<T>>, ServiceListener<T> {

    private static final String TAG = "ApiObserver";
    /**
     * 是否把无数据的返回码视为成功
     */
    boolean isNeed1012IsSuccess;

    /**
     * 是否需要显示 系统ToastMsg
     */
    boolean isNeedShowSystemMsg;

    /**
     * By default the no-data code is not treated as success and toasts are shown.
     */
    public ApiObserver() {
        this(false);
    }

    public ApiObserver(boolean isNeed1012IsSuccess) {
        this(isNeed1012IsSuccess, true);
    }

    public ApiObserver(boolean isNeed1012IsSuccess, boolean isNeedShowSystemMsg) {
        this.isNeed1012IsSuccess = isNeed1012IsSuccess;
        this.isNeedShowSystemMsg = isNeedShowSystemMsg;
    }

    /**
     * Ignores the Disposable, so this observer gives no way to cancel the stream.
     */
    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull BaseResultEntity<T> baseResultEntity) {
        try {
            next(baseResultEntity);
        } catch (Exception e) {
            toast("系统异常");
        }
    }

    /**
     * 解析BaseResultEntity -> model
     *
     * @param baseResultEntity httpResultModel
     */
    private void next(@NonNull BaseResultEntity<T> baseResultEntity) {
        Log.i(TAG, "next: " + new Gson().toJson(baseResultEntity));
        onAllFinish();
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        try {
            error(throwable);
        } catch (Exception exception) {
            toast("系统异常");
        }
    }

    /**
     * 错误解析
     *
     * @param throwable retrofit2.adapter.rxjava2.HttpException.HttpException
     */
    private void error(@NonNull Throwable throwable) {
        // The finish hooks run before the toast. If they throw, onError catches it and toasts
        // instead.
        onUnSuccessFinish();
        onAllFinish();
        toast("系统异常");
    }

    @Override
    public void onComplete() {
    }

    @Override
    public boolean onOther(@NonNull Object throwableOrResultEntity) {
        // Reports every error code as unhandled.
        return false;
    }

    @Override
    public void onUnSuccessFinish() {
        Log.i(TAG, "onUnSuccessFinish: ");
    }

    @Override
    public void onSuccessFinish() {
        Log.i(TAG, "onSuccessFinish: ");
    }

    @Override
    public void onAllFinish() {
    }

    /**
     * 拦截登陆，当出现令牌错误时
     *
     * @param code
     */
    private void interceptLogin(int code) {
    }

    private void showDialog(String str) {

    }

    private void toast(String str) {
        if (isNeedShowSystemMsg) {
            MyToast.show(str);
        }
    }

    /**
     * Takes a string resource id but shows nothing, even when toasts are enabled.
     */
    private void toast(@StringRes int id) {
        if (isNeedShowSystemMsg) {
        }
    }
}
