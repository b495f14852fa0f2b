package com.zenmerio.android;

import static org.junit.Assert.assertTrue;

import com.zenmerio.android.UI.payTest.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

/** The pay test screen (no screen leads to it) asks prePay and hands the answer to Alipay. */
public class PayTest extends AppTest {

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("PayActivity").stream().anyMatch(item -> item.msg.contains(text));
    }

    @Test
    public void payAsksPrePayForItsOrderAndLogsAlipaysResult() {
        signIn("13900015001");
        launch();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        click(pay, R.id.btn_pay);
        waitFor("the pay result", () -> logged("onPayResult: 6001"));
        // The server answered prePay for the screen's fixed order, which it does not hold.
        assertTrue(logged("订单不存在"));
    }
}
