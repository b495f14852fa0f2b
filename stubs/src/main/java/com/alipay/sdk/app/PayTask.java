/*
 * Stand-in for Alipay's payment SDK (com.alipay.sdk.app.PayTask). Alipay is a billing service:
 * this stand-in pays nothing and always answers as a payment the user cancelled.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Always unpaid: resultStatus 6001, empty result, memo 用户取消. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", "6001");
        map.put("result", "");
        map.put("memo", "用户取消");
        return map;
    }
}
