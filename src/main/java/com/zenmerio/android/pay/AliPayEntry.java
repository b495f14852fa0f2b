package com.zenmerio.android.pay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: hands the order string to Alipay on a worker thread and reports Alipay's
 * resultStatus (9000 = paid) to the listener on the main thread as
 * onPayResult(payType, resultStatus, result or memo, payType).
 */
public class AliPayEntry extends PayEntry {
    private static AliPayEntry instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private AliPayEntry() {
    }

    public static synchronized AliPayEntry getInstance() {
        if (instance == null) {
            instance = new AliPayEntry();
        }
        return instance;
    }

    @Override
    public void pay() {
        final String orderInfo = model;
        final int type = payType;
        final OnPayListener l = listener;
        final PayTask task = new PayTask(activity);
        new Thread(() -> {
            Map<String, String> result = task.payV2(orderInfo, true);
            int status;
            try {
                status = Integer.parseInt(result.get("resultStatus"));
            } catch (NumberFormatException e) {
                status = -1;
            }
            String text = TextUtils.isEmpty(result.get("result")) ? result.get("memo") : result.get("result");
            final int code = status;
            handler.post(() -> {
                if (l != null) {
                    l.onPayResult(type, code, text, type);
                }
            });
        }).start();
    }
}
