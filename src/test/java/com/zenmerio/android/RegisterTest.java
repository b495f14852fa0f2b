/*
 * Tests registration: opening the screen from the login screen, a prefilled located address and
 * one picked from the region dialog, sending and typing the SMS code, and the refusals.
 * LoginTest's static helpers are reused for the notice, ticking boxes, immediate refusals,
 * server-side users and the agreement dialog. The second test removes the last GPS fix before the
 * screen opens, so registering stops with the location-failure toast and starts no screen.
 */
package com.zenmerio.android;

import static com.zenmerio.android.LoginTest.agreeNotice;
import static com.zenmerio.android.LoginTest.refused;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmerio.android.UI.user.LoginActivity;
import com.zenmerio.android.UI.user.RegisterActivity;
import com.zenmerio.android.Untils.SPUtils;
import com.zenmerio.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Registration with a located or picked address and an SMS code. */
public class RegisterTest extends AppTest {

    private RegisterActivity openRegister() {
        LoginActivity login = agreeNotice(launch());
        click(login, R.id.tv_go_register);
        RegisterActivity register = next(login);
        // Running queued main-looper work lets the screen fill in the address before any test
        // reads it.
        idle();
        return register;
    }

    /** Sends the SMS code to the number typed and types it in. */
    private static void sendAndTypeCode(RegisterActivity register, String mobile) {
        type(register, R.id.et_phone_number, mobile);
        click(register, R.id.tv_sendMsg);
        // The toast is waited for because it follows the server's answer. The disabled button
        // afterwards shows the countdown has started.
        waitForToast("发送验证码成功");
        assertFalse(register.findViewById(R.id.tv_sendMsg).isEnabled());
        type(register, R.id.et_verification_code, ApiStubServer.codeFor(mobile));
    }

    @Test
    public void registerWithLocatedThenPickedAddressStoresTokenAndOpensHome() {
        RegisterActivity register = openRegister();
        TextView address = register.findViewById(R.id.et_register_address);
        assertEquals("浙江省杭州市西湖区文三路1号", address.getText().toString());

        click(address);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The lookup depends on the picker's layout: the first child of the content frame, and
        // inside it the child at index 1, is the region list. Reordering that layout breaks it.
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView regions = (ListView) content.getChildAt(1);
        // Four clicks walk down four levels; the last one picks the second entry. After the final
        // level, the text is filled in and the dialog closes.
        for (int pos : new int[]{0, 0, 0, 1}) {
            regions.performItemClick(null, pos, pos);
        }
        assertEquals("浙江省杭州市西湖区西溪街道", address.getText().toString());
        assertFalse(picker.isShowing());

        String mobile = "13900003001";
        sendAndTypeCode(register, mobile);
        LoginTest.check(register, R.id.cb_pro);
        click(register, R.id.btn_register);
        assertEquals(MainActivity.class.getName(), LoginTest.started(register).getComponent().getClassName());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // The location-failure toast must never have appeared in this test, not merely be absent
        // from the latest toast.
        assertFalse(ShadowToast.showedToast("定位失败"));
        assertTrue(register.isFinishing());
        assertEquals(mobile, SPUtils.getInstance().getString("APP_PHONE"));
        assertEquals(0, post("/custom/order/userMyOrderList", new HashMap<>()).get("code").getAsInt());
    }

    @Test
    public void registerWithoutALocationFixIsRefused() throws Exception {
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // A null last-known GPS location leaves the screen without a fix when it opens.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        RegisterActivity register = openRegister();
        String mobile = "13900003004";
        sendAndTypeCode(register, mobile);
        LoginTest.check(register, R.id.cb_pro);
        click(register, R.id.btn_register);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        // The wait and idle show that nothing later replaces the toast, since no request leaves
        // and no answer returns.
        Thread.sleep(500); // no request goes out, so no answer comes
        idle();
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(register).getNextStartedActivity());
        assertFalse(register.isFinishing());
    }

    @Test
    public void registerRefusesInputAndTakenNumberAgreementAndBack() {
        RegisterActivity register = openRegister();
        // The agreement box is still unticked here, so this refusal comes from the agreement and
        // not from the empty code.
        refused(register, R.id.btn_register, "13900003002", "", "A");
        LoginTest.check(register, R.id.cb_pro);
        refused(register, R.id.btn_register, "13900003002", "", "请填写验证码");
        refused(register, R.id.btn_register, "1390000", "123456", "手机号码格式不对");

        String taken = "13900003003";
        // The number is registered straight at the server, so only the server can refuse it. That
        // is why its toast is waited for.
        LoginTest.registered(taken);
        sendAndTypeCode(register, taken);
        click(register, R.id.btn_register);
        waitForToast("该手机号已注册");
        assertNull(shadowOf(register).getNextStartedActivity());

        // The agreement row opens the same dialog that the login screen uses.
        click(register, R.id.tv_pro);
        LoginTest.closeAgreement();
        click(register, R.id.ll_register_back);
        assertTrue(register.isFinishing());
    }
}
