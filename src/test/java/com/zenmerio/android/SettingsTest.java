/*
 * Drives the settings screen, opened from the main activity's navigation drawer, and checks what
 * each entry visibly does. The first test writes a 2048-byte file into the cache directory and
 * reopens settings so the size label is read again. It then clears the cache and follows the About
 * and agreement entries. The second test logs out and checks the stored token and the login
 * intent's flags, then shows that the old token is refused by the order list endpoint.
 */
package com.zenmerio.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.zenmerio.android.App.MyApp;
import com.zenmerio.android.UI.home.SettingActivity;
import com.zenmerio.android.UI.setting.AboutActivity;
import com.zenmerio.android.UI.user.LoginActivity;
import com.zenmerio.android.Untils.SPUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;

/** Settings reached from the drawer: cache, About, agreement, logout. */
public class SettingsTest extends AppTest {

    /**
     * Fires the drawer item nav_setting as a tap would, lets queued work run with idle(), and only
     * then takes the activity started from main.
     */
    private SettingActivity openSettings(MainActivity main) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        idle();
        return next(main);
    }

    @Test
    public void cacheSizeAndClearingAboutAndAgreement() throws Exception {
        signIn("13900014001");
        MainActivity main = (MainActivity) launch();
        SettingActivity settings = openSettings(main);
        // Before anything is cached, the label is expected to be empty text rather than a zero
        // size.
        assertEquals("", ((TextView) settings.findViewById(R.id.tv_setting_cache)).getText().toString());

        File cacheDir = settings.getCacheDir();
        Files.write(new File(cacheDir, "image.tmp").toPath(), new byte[2048]);
        // Settings is opened again because the earlier screen had already filled its label; 2048
        // bytes / 1024 gives the "2KB" checked next.
        settings = openSettings(main);
        TextView cache = settings.findViewById(R.id.tv_setting_cache);
        assertEquals("2KB", cache.getText().toString());
        click(settings, R.id.ll_setting_clean);
        waitForToast("缓存已清理");
        assertEquals("", cache.getText().toString());
        // The directory must list zero entries, so clearing deletes the file itself and does not
        // just blank the label.
        assertEquals(0, cacheDir.list().length);

        click(settings, R.id.ll_setting_about_us);
        AboutActivity about = next(settings);
        assertEquals("Version 1.0.0", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        click(about, R.id.ll_about_update);
        waitForToast("已经是最新版本");

        click(settings, R.id.ll_setting_pro);
        LoginTest.closeAgreement();
    }

    @Test
    public void logoutBlanksTokenOpensLoginInClearedTaskAndEndsTheSession() {
        // The token returned by signIn is kept so it can be put back after logout.
        String token = signIn("13900014002");
        SettingActivity settings = openSettings((MainActivity) launch());
        click(settings, R.id.btn_login_out);
        assertEquals("", SPUtils.getInstance().getString("APP_TOKEN"));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        // Masking with both flags checks that each one is set while ignoring any other flags the
        // intent carries.
        assertEquals(flags, login.getFlags() & flags);
        waitForToast("已退出登录");
        // Reinstating the old token must still fail with 1005, the stub server's not-logged-in
        // code, because its logout drops the token from its map.
        MyApp.setToken(token);
        assertEquals(1005, post("/custom/order/userMyOrderList", new HashMap<>()).get("code").getAsInt());
    }
}
