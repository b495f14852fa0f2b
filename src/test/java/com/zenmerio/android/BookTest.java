package com.zenmerio.android;

import static com.zenmerio.android.AddressFormTest.PLACE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.zenmerio.android.UI.home.InAddressActivity;
import com.zenmerio.android.UI.home.InDescriptionActivity;
import com.zenmerio.android.UI.order.MyOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/** Booking at a chosen time and at the earliest time. */
public class BookTest extends AppTest {
    /**
     * Typed into the description form by fillDescription and compared with the server's
     * orderContent in confirm, so both ends rely on this one value.
     */
    private static final String DESCRIPTION = "客厅灯不亮";

    @Test
    public void bookAtAChosenTime() {
        MainActivity main = filledForm("13900020005");
        click(main, R.id.ll_appoint);
        Dialog wheels = ShadowDialog.getLatestDialog();
        // This pass only reads the rows the wheels open on (-1 turns nothing); the check dialog
        // must show them joined as date, hour, minute.
        String shown = turn(wheels, R.id.wp_date, -1) + turn(wheels, R.id.wp_hour, -1)
                + turn(wheels, R.id.wp_minute, -1);
        click(wheels.findViewById(R.id.tv_appoint_time_sure));
        Dialog check = ShadowDialog.getLatestDialog();
        assertEquals("上门时间为" + shown + "左右", text(check, R.id.tv_check_order_time));
        // Cancelling closes the check dialog without sending, so the same filled form can be
        // booked again below.
        click(check.findViewById(R.id.btn_check_order_cancel));

        click(main, R.id.ll_appoint);
        wheels = ShadowDialog.getLatestDialog();
        // The test treats row 1 of the date wheel as the next day, which is why the expected
        // visitDate is built with tomorrowAt.
        String day = turn(wheels, R.id.wp_date, 1);
        int hour = number(turn(wheels, R.id.wp_hour, 1));
        // The minute label before the turn is kept only to detect a wrap: if row 1 holds a smaller
        // number, e.g. 50分 then 0分, the wheel has passed into the next hour, so the expected hour
        // goes up by one and 23 becomes 0 through the modulo.
        String first = turn(wheels, R.id.wp_minute, -1);
        String minute = turn(wheels, R.id.wp_minute, 1);
        if (number(minute) < number(first)) { // the minute wrapped into the next hour
            hour = (hour + 1) % 24;
        }
        click(wheels.findViewById(R.id.tv_appoint_time_sure));
        // The wheel dialog must be gone once confirmed, before the check dialog is read.
        assertFalse(wheels.isShowing());
        check = ShadowDialog.getLatestDialog();
        assertEquals("上门时间为" + day + hour + "点" + minute + "左右", text(check, R.id.tv_check_order_time));

        // Only the minute-precision prefix of visitDate is compared.
        assertTrue(confirm(main, check).get("visitDate").getAsString().startsWith(tomorrowAt(hour, minute)));
    }

    /** From 23:20 the earliest slot is past midnight, so the wheels open on 明天 0点. */
    @Test
    public void bookAtAChosenTimeLateInTheEvening() {
        // At 23:40 the earliest slot is 23:40 + 40 min = 0:20 of the next day, so the wheels open
        // on the next day and on hour 0.
        atLocalTime(23, 40, () -> {
            MainActivity main = filledForm("13900020009");
            click(main, R.id.ll_appoint);
            Dialog wheels = ShadowDialog.getLatestDialog();
            assertEquals("明天", turn(wheels, R.id.wp_date, -1));
            assertEquals("0点", turn(wheels, R.id.wp_hour, -1));
            // The minute row is not pinned; it is only carried into the expected label and
            // visitDate.
            String minute = turn(wheels, R.id.wp_minute, -1);
            click(wheels.findViewById(R.id.tv_appoint_time_sure));
            Dialog check = ShadowDialog.getLatestDialog();
            assertEquals("上门时间为明天0点" + minute + "左右", text(check, R.id.tv_check_order_time));
            assertTrue(confirm(main, check).get("visitDate").getAsString().startsWith(tomorrowAt(0, minute)));
        });
    }

    /** At 15:05 the hours run 15点…23点, then 0点…14点 of the next day: turning into them turns the day. */
    @Test
    public void anHourPastMidnightIsBookedForTomorrow() {
        // At 15:05 the earliest slot is 15:40. Hour row 10 is 15 + 10 = 25, shown as 1点, and
        // choosing it moves the date to 明天; row 1, 16点, moves it back to 今天.
        atLocalTime(15, 5, () -> {
            MainActivity main = filledForm("13900020010");
            click(main, R.id.ll_appoint);
            Dialog wheels = ShadowDialog.getLatestDialog();
            assertEquals("1点", turn(wheels, R.id.wp_hour, 10));
            assertEquals("明天", turn(wheels, R.id.wp_date, -1));
            assertEquals("16点", turn(wheels, R.id.wp_hour, 1));
            assertEquals("今天", turn(wheels, R.id.wp_date, -1));
            // Back to 1点, which sets the date to 明天 again; the minute wheel stays on the row it
            // opened with, which the label expects to read 40分.
            turn(wheels, R.id.wp_hour, 10);
            click(wheels.findViewById(R.id.tv_appoint_time_sure));
            Dialog check = ShadowDialog.getLatestDialog();
            assertEquals("上门时间为明天1点40分左右", text(check, R.id.tv_check_order_time));
            assertTrue(confirm(main, check).get("visitDate").getAsString().startsWith(tomorrowAt(1, "40分")));
        });
    }

    /** Runs the steps with the default time zone set so that the local time is hour:minute now. */
    private static void atLocalTime(int hour, int minute, Runnable steps) {
        // Saved so the finally block can restore it, since the default zone is shared by every
        // test in the JVM.
        TimeZone zone = TimeZone.getDefault();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Minutes to add to UTC to reach hour:minute, kept in -720..719 by shifting by 720 around
        // floorMod. Example: UTC 10:00 and a target of 23:40 give floorMod(1420 + 720 - 600, 1440)
        // - 720 = -620, so the zone is GMT-10:20 and local time reads 23:40 of the previous UTC
        // day.
        int offset = Math.floorMod(hour * 60 + minute + 720 - utc.get(Calendar.HOUR_OF_DAY) * 60
                - utc.get(Calendar.MINUTE), 24 * 60) - 720;
        // A custom GMT±hh:mm ID, with the sign, the absolute hours and the absolute minutes
        // formatted separately.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d",
                offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
        try {
            steps.run();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void bookTheEarliestTime() {
        MainActivity main = filledForm("13900020006");
        // The clock can pass a ten-minute mark while the click runs, so the time is read before
        // and after and the shown label may match either one.
        Calendar before = Calendar.getInstance();
        click(main, R.id.ll_seek);
        Calendar after = Calendar.getInstance();
        Dialog check = ShadowDialog.getLatestDialog();
        String shown = text(check, R.id.tv_check_order_time);
        Calendar now = shown.equals(label(before)) ? before : after;
        assertEquals(label(now), shown);
        // visitDate must start with the earliest slot worked out from the same instant whose label
        // matched.
        String slot = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(earliest(now).getTime());
        assertTrue(confirm(main, check).get("visitDate").getAsString().startsWith(slot));
    }

    @Test
    public void aMissingFieldOrAServerRefusalShowsItsMessage() {
        signIn("13900020007");
        // The fix from setUpPhone is kept so it can be put back once the failure has been shown.
        LocationManager lm = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null); // no fix: a failed one
        // Home opens with no fix, so the earliest-time request below is refused with 定位失败 before
        // any check dialog appears.
        MainActivity main = HomeTest.loaded(launch());
        click(main, R.id.ll_appoint);
        // The checks come in a fixed order here: address first, then a location fix, then the
        // description.
        assertEquals("请填写工作地址", ShadowToast.getTextOfLatestToast());
        fillAddress(main);
        click(main, R.id.ll_seek);
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        click(main, R.id.tv_main_address); // asks again
        assertEquals("杭州市", text(main, R.id.tv_main_address));
        click(main, R.id.ll_seek);
        assertEquals("请填写订单描述", ShadowToast.getTextOfLatestToast());
        fillDescription(main);

        post("/custom/user/logout", new HashMap<>()); // the session has ended at the server
        click(main, R.id.ll_seek);
        Dialog check = ShadowDialog.getLatestDialog();
        // Earlier starts are dropped so the null check below sees only what confirming does.
        shadowOf(main).clearNextStartedActivities();
        click(check.findViewById(R.id.btn_check_order_sure));
        // The refusal comes back from a worker thread, hence the wait; afterwards the dialog stays
        // open, no order screen starts and the address is not cleared.
        waitForToast("未登录");
        assertTrue(check.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(PLACE, text(main, R.id.tv_my_address));
    }

    /** Signs in and fills the address and the description on Home. */
    private MainActivity filledForm(String phone) {
        signIn(phone);
        MainActivity main = HomeTest.loaded(launch());
        fillAddress(main);
        fillDescription(main);
        return main;
    }

    private void fillAddress(MainActivity main) {
        click(main, R.id.ll_home_get_address);
        // The address form is expected under request code 1 and the description form under 2;
        // returnResult hands each result back under the same code.
        InAddressActivity form = nextForResult(main, 1);
        AddressFormTest.fill(form, "5号楼302室", "张三", "13900020095");
        click(form, R.id.btn_address_sure);
        returnResult(main, form, 1);
    }

    private void fillDescription(MainActivity main) {
        click(main, R.id.ll_home_get_description);
        InDescriptionActivity form = nextForResult(main, 2);
        type(form, R.id.et_dec_content, DESCRIPTION);
        click(form, R.id.btn_desc_sure);
        returnResult(main, form, 2);
    }

    /**
     * Confirms the check dialog: the order is sent, the form cleared and the order screen opened.
     * Returns the order as the server now holds it.
     */
    private static JsonObject confirm(MainActivity main, Dialog check) {
        // Earlier starts are dropped so the intent read below is the one that the confirm started.
        shadowOf(main).clearNextStartedActivities();
        click(check.findViewById(R.id.btn_check_order_sure));
        // The order is sent off the main thread, and the order screen starts only after the
        // answer, so the test polls for it.
        waitFor("order screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MyOrderActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(check.isShowing());
        // A successful send empties both form fields on Home.
        assertEquals("", text(main, R.id.tv_my_address));
        assertEquals("", text(main, R.id.tv_my_description));
        Map<String, Object> request = new HashMap<>();
        // The order screen's intent carries the new order number, which is used to fetch the order
        // as the server stored it.
        request.put("orderNo", started.getStringExtra("orderNo"));
        JsonObject order = post("/custom/order/sendOrderDetail", request);
        assertEquals(0, order.get("code").getAsInt());
        JsonObject data = order.getAsJsonObject("data");
        assertEquals(PLACE, data.get("workAddress").getAsString());
        assertEquals(DESCRIPTION, data.get("orderContent").getAsString());
        return data;
    }

    /** Turns a time wheel to a row as a user would (-1: leaves it) and returns the row it shows. */
    private static String turn(Dialog dialog, int wheel, int row) {
        // The wheel view is a ViewGroup whose first child is the NumberPicker.
        NumberPicker picker = (NumberPicker) ((ViewGroup) dialog.findViewById(wheel)).getChildAt(0);
        assertNotNull(picker);
        if (row >= 0) {
            // Called by reflection with notifyChange true so the picker's value-change listener
            // runs as on a finger's turn; this is how turning one wheel can change another.
            ReflectionHelpers.callInstanceMethod(picker, "setValueInternal",
                    ClassParameter.from(int.class, row), ClassParameter.from(boolean.class, true));
        }
        // The value serves as an index into the displayed labels, so each wheel's values must
        // start at 0.
        return picker.getDisplayedValues()[picker.getValue()];
    }

    /** "yyyy-MM-dd HH:mm" for tomorrow at the given hour and minute label. */
    private static String tomorrowAt(int hour, String minute) {
        // Tomorrow in the current default zone, so under atLocalTime it follows the swapped zone.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // Example: hour 9 and the label 5分 give the date followed by 09:05.
        return new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime())
                + String.format(" %02d:%02d", hour, number(minute));
    }

    private static int number(String label) {
        // Drops the last character (点 or 分) and parses the rest: 40分 gives 40.
        return Integer.parseInt(label.substring(0, label.length() - 1));
    }

    /** The earliest slot: the current ten-minute mark plus 40 minutes. */
    private static Calendar earliest(Calendar now) {
        Calendar slot = (Calendar) now.clone();
        // Rounds the minutes down to the ten: 9:47 becomes 9:40, then 10:20 after the add;
        // Calendar carries the add over the hour and the day.
        slot.set(Calendar.MINUTE, now.get(Calendar.MINUTE) / 10 * 10);
        slot.add(Calendar.MINUTE, 40);
        return slot;
    }

    private static String label(Calendar now) {
        Calendar slot = earliest(now);
        // The days are compared by DAY_OF_YEAR, so a slot past midnight reads 明天. Minutes are not
        // zero-padded: 10:00 is labelled 10点0分.
        String day = slot.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR) ? "今天" : "明天";
        return "上门时间为" + day + slot.get(Calendar.HOUR_OF_DAY) + "点" + slot.get(Calendar.MINUTE) + "分左右";
    }
}
