package com.zenmerio.android.pay;

import android.app.Activity;

/**
 * Base of a payment channel: the order string from prePay, the pay type, the screen that pays and
 * the listener told the outcome.
 */
public abstract class PayEntry {
    protected String model;
    protected int payType;
    protected OnPayListener listener;
    protected Activity activity;

    /** Outcome of a payment, called on the main thread. */
    public interface OnPayListener {
        void onPayResult(int payType, int resultCode, String result, int subCode);
    }

    /** The order string returned by prePay. */
    public void setModel(String model) {
        this.model = model;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void registerListener(OnPayListener listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public abstract void pay();
}
