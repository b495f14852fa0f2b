package com.zenmerio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenmerio.android.App.MyApp;
import com.zenmerio.android.UI.SplashActivity;
import com.zenmerio.android.Untils.SPUtils;
import com.zenmerio.stub.ApiStubServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs the app as a phone would: the API stand-in on 127.0.0.1 (started once per JVM, with the
 * app's BASE_URL setting pointed at it), the permissions granted as a user who accepts the system
 * dialog, and a location fix with an address.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.FixedGeocoder.class)
public abstract class AppTest {
    protected static ApiStubServer server;

    @Before
    public void setUpPhone() {
        if (server == null) {
            server = ApiStubServer.start(0);
        }
        SPUtils.getInstance().put("BASE_URL", server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.274084);
        fix.setLongitude(120.155070);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setLocality("杭州市");
        address.setAddressLine(0, "浙江省杭州市西湖区文三路1号");
        FixedGeocoder.addresses = Collections.singletonList(address);
    }

    /** Starts the launcher activity and returns the screen it routes to after its 2 s wait. */
    protected Activity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleFor(2000);
        assertTrue(splash.isFinishing());
        return next(splash);
    }

    /** Creates the activity that {@code from} started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return (T) Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    /** Creates the activity that {@code from} started for a result. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T nextForResult(Activity from, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no activity started for a result", started);
        assertEquals(requestCode, started.requestCode);
        return (T) Robolectric.buildActivity(activityClass(started.intent), started.intent).setup().get();
    }

    /** Hands a finished activity's result back to the one that started it. */
    protected void returnResult(Activity from, Activity child, int requestCode) {
        assertTrue(child.isFinishing());
        Intent request = new Intent(from, child.getClass());
        shadowOf(from).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        assertNotNull(view);
        assertTrue(view.performClick());
        idle();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for an answer from a worker thread, idling the main looper, for at most 10 s. */
    protected static void waitFor(String what, BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /** Waits until the latest toast says {@code text}. */
    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A user who registered earlier and opens the app again: registers at the server, then stores
     * the token where the app keeps it (as LoginActivity does after a login).
     */
    protected static String signIn(String mobile) {
        Map<String, Object> body = new HashMap<>();
        body.put("mobile", mobile);
        post("/custom/user/sendMsg", body);
        body.put("msgCode", ApiStubServer.codeFor(mobile));
        JsonObject answer = post("/custom/user/register", body);
        if (answer.get("code").getAsInt() != 0) {
            answer = post("/custom/user/login", body);
        }
        String token = answer.getAsJsonObject("data").get("token").getAsString();
        SPUtils.getInstance().put("ISFIRSTINSTALL", true);
        SPUtils.getInstance().put("APP_TOKEN", token);
        SPUtils.getInstance().put("APP_PHONE", mobile);
        MyApp.setToken(token);
        return token;
    }

    /** Posts to the API stand-in as the app does, with the current token. */
    protected static JsonObject post(String path, Map<String, Object> body) {
        Request request = new Request.Builder().url(server.baseUrl() + path.substring(1))
                .header("appToken", MyApp.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Robolectric's own Geocoder shadow answers per object; the phone's geocoder knows one address. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        static List<Address> addresses;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }
}
