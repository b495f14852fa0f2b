/*
 * Tests the login screen against the stub server: the privacy notice opened on launch, sending an
 * SMS code and its countdown, the checks made before logging in, and the links to the agreement
 * and to registration. The static helpers are also used by the registration tests. agreeNotice
 * accepts the notice. registered creates a user by posting straight to the server. started waits
 * for the next screen. check ticks a checkbox. refused expects a toast at once. closeAgreement
 * closes the agreement dialog.
 */
package com.zenmerio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenmerio.android.App.MyApp;
import com.zenmerio.android.UI.user.LoginActivity;
import com.zenmerio.android.UI.user.RegisterActivity;
import com.zenmerio.android.Untils.SPUtils;
import com.zenmerio.stub.ApiStubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Login by SMS code behind the privacy notice. */
public class LoginTest extends AppTest {

    /** The login screen's privacy notice shows; agree closes it. */
    static LoginActivity agreeNotice(Activity screen) {
        // The notice must be the newest dialog at this point; any dialog opened after launch would
        // be taken instead and the assertions would test the wrong one.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        click(tip.findViewById(R.id.btn_tip_apply));
        assertFalse(tip.isShowing());
        // The cast throws ClassCastException if launch() opened some screen other than the login
        // screen.
        return (LoginActivity) screen;
    }

    /** A user the server knows already (set up directly at the server). */
    static void registered(String mobile) {
        // One map serves both calls: the first posts only the mobile, then msgCode is added so the
        // register call carries both fields.
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        post("/custom/user/sendMsg", body);
        // sendMsg is posted first so the stub has issued a code for this number that codeFor can
        // read back.
        body.put("msgCode", ApiStubServer.codeFor(mobile));
        // A code of 0 in the JSON answer marks success. Each test passes its own number, so every
        // call registers a new user.
        assertEquals(0, post("/custom/user/register", body).get("code").getAsInt());
    }

    /** Waits for the screen to start another one and returns its intent. */
    static Intent started(Activity from) {
        // peek leaves the intent queued and the next line removes it, so a later
        // getNextStartedActivity call sees only newer starts.
        waitFor("a screen to open", () -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Ticks a checkbox (it has no click listener, so click() doesn't fit). */
    static void check(Activity activity, int id) {
        CheckBox box = activity.findViewById(id);
        // performClick toggles the box, so the assertion fails if it was already ticked, because a
        // second click unticks it.
        box.performClick();
        assertTrue(box.isChecked());
    }

    /** Types a phone number and code, taps the button and expects the toast at once. */
    static void refused(Activity screen, int button, String phone, String code, String toast) {
        type(screen, R.id.et_phone_number, phone);
        type(screen, R.id.et_verification_code, code);
        click(screen, button);
        // The toast is read right after the click with no waiting, so this helper suits only
        // refusals that the screen makes before any answer from the server.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void smsCodeLoginStoresTokenAndOpensHome() {
        String mobile = "13900002001";
        registered(mobile);
        LoginActivity login = agreeNotice(launch());
        TextView send = login.findViewById(R.id.tv_sendMsg);
        type(login, R.id.et_phone_number, mobile);
        click(send);
        waitForToast("验证码已发送");
        // While the countdown runs, the label is digits followed by "s" and the button is
        // disabled, so no second code can be asked for.
        assertTrue(send.getText().toString().matches("\\d+s"));
        assertFalse(send.isEnabled());
        // Advancing 60 000 ms lets the countdown run out, after which the label and the enabled
        // state return.
        idleFor(60_000);
        assertEquals("获取验证码", send.getText().toString());
        assertTrue(send.isEnabled());

        type(login, R.id.et_verification_code, ApiStubServer.codeFor(mobile));
        // Without the ticked agreement box, login is refused with the agreement toast, as the next
        // test shows.
        check(login, R.id.cb_login_pro);
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        // The token saved in preferences and the one held by MyApp must be the same value.
        String token = SPUtils.getInstance().getString("APP_TOKEN");
        assertEquals(token, MyApp.getToken());
        assertEquals(mobile, SPUtils.getInstance().getString("APP_PHONE"));
        assertEquals(0, post("/custom/order/userMyOrderList", new HashMap<>()).get("code").getAsInt());
    }

    @Test
    public void loginRefusesMissingAgreementPhoneCodeAndWrongCode() {
        LoginActivity login = agreeNotice(launch());
        // The checks are met in this order: agreement, empty phone, phone format, empty code. Each
        // later refusal depends on the fields before it being valid.
        click(login, R.id.btn_login);
        assertEquals("确认用户协议内容", ShadowToast.getTextOfLatestToast());
        check(login, R.id.cb_login_pro);
        refused(login, R.id.btn_login, "", "", "请填写手机号");
        // Seven digits are too short, so this fails on format and not on emptiness.
        refused(login, R.id.btn_login, "1390000", "", "手机号码格式不对");
        refused(login, R.id.btn_login, "13900002002", "", "请填写验证码");
        // A wrong code passes the screen's own checks and goes to the server, so its toast is
        // waited for instead of read at once.
        type(login, R.id.et_verification_code, "000000");
        click(login, R.id.btn_login);
        waitForToast("验证码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        // After a failed login nothing is stored, so the token read back is the empty string.
        assertEquals("", SPUtils.getInstance().getString("APP_TOKEN"));
    }

    @Test
    public void noticeLinkAndAgreementRowOpenTheAgreementRegisterLinkOpensRegister() {
        // agreeNotice is not used here: the notice stays open while its link is tested.
        LoginActivity login = (LoginActivity) launch();
        Dialog notice = ShadowDialog.getLatestDialog();
        TextView tip = notice.findViewById(R.id.tv_tip);
        Spanned text = (Spanned) tip.getText();
        // The first clickable span in the notice text opens the agreement dialog over the notice,
        // and closeAgreement closes it.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(tip);
        closeAgreement();
        click(notice.findViewById(R.id.btn_tip_apply));
        assertFalse(notice.isShowing());
        // The agreement row on the login screen opens the same dialog.
        click(login, R.id.tv_login_pro);
        closeAgreement();
        click(login, R.id.tv_go_register);
        assertEquals(RegisterActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** The agreement dialog (activity_pro) shows and its close row closes it. */
    static void closeAgreement() {
        // The agreement must be the newest dialog when this runs.
        Dialog pro = ShadowDialog.getLatestDialog();
        assertTrue(pro.isShowing());
        click(pro.findViewById(R.id.ll_pro_close));
        assertFalse(pro.isShowing());
    }
}
