package com.zenmerio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.zenmerio.android.UI.order.MyOrderActivity;
import com.zenmerio.android.UI.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/** The home screen's offers by trade and tab, its my-order entry, counters, city and login button. */
public class HomeTest extends AppTest {

    @Test
    public void tradeAndTabLoadTheOfferCountersAndCityShowLoginOpens() {
        signIn("13900020001");
        // Home locates with the location permissions alone.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = loaded(launch());
        // The first offer's price shows before any trade is tapped.
        assertEquals("100.00元", text(main, R.id.tv_main_context3));
        assertEquals("杭州市", text(main, R.id.tv_main_address));
        // The counter reaches its final value only after 1.6 s of main-looper time.
        idleFor(1600);
        assertEquals("2000", text(main, R.id.cyn_view));

        click(main, R.id.ll_main_fitment);
        showsOffer(main, "刷油漆、贴墙纸、贴瓷砖等", "100.00元");
        assertEquals("装修费", text(main, R.id.tv_main_context2));
        assertEquals("精装修", text(main, R.id.tv_main_op));
        TabLayout tabs = main.findViewById(R.id.tblayout_main);
        // Tab 1 within the fitment trade brings a different offer and price.
        click(tabs.getTabAt(1).view);
        showsOffer(main, "厨房、卫生间局部翻新", "300.00元");
        click(main, R.id.ll_main_wireman);
        showsOffer(main, "所有工厂厂房维修", "260.00元");

        click(main, R.id.btn_login);
        assertTrue(next(main) instanceof LoginActivity);
    }

    @Test
    public void myOrderEntryShowsWhileAnOrderIsOpen() {
        signIn("13900020011");
        // The order exists at the server before launch, so Home can see it on its first load.
        String orderNo = sendOrder();
        MainActivity main = loaded(launch());
        View entry = main.findViewById(R.id.ll_home_my_order);
        assertEquals(View.VISIBLE, entry.getVisibility());
        click(entry);
        Activity order = next(main);
        assertTrue(order instanceof MyOrderActivity);
        assertEquals(orderNo, order.getIntent().getStringExtra("orderNo"));

        Map<String, Object> cancel = new HashMap<>();
        cancel.put("orderNo", orderNo);
        // The state is changed at the server directly; after the tab tap Home loads again and the
        // entry must disappear.
        cancel.put("orderState", 4);
        post("/custom/order/updateOrderState", cancel);
        click(((TabLayout) main.findViewById(R.id.tblayout_main)).getTabAt(1).view);
        // Polls because the refreshed state comes back from a worker thread.
        waitFor("entry hidden", () -> entry.getVisibility() == View.GONE);
    }

    private static void showsOffer(Activity main, String content, String price) {
        // Each tap starts a fresh request, so the test waits for the offer text and checks the
        // price only once that text matches.
        waitFor(content, () -> content.equals(text(main, R.id.tv_main_context1)));
        assertEquals(price, text(main, R.id.tv_main_context3));
    }

    /** The home screen once its first offer (price) has arrived and the location fix is shown. */
    static MainActivity loaded(Activity launched) {
        MainActivity main = (MainActivity) launched;
        // An empty price means the first answer has not arrived yet.
        waitFor("home page", () -> !text(main, R.id.tv_main_context3).isEmpty());
        return main;
    }

    /** Setup: an open order of the signed-in user at the server, sent as the app sends one. */
    static String sendOrder() {
        String[] kv = {"skillType", "0", "repairType", "0", "workAddress", "浙江省杭州市西湖区北山街道", "doorNo", "8号",
                "userName", "李四", "sex", "2", "mobile", "13900029999", "appointmentDate", "2030-01-01 10:00:00",
                "longitude", "120.155070", "latitude", "30.274084", "orderMoney", "100.00", "orderContent", "灯不亮"};
        Map<String, Object> order = new HashMap<>();
        // kv holds key-value pairs laid out flat: each even entry is a key and the entry after it
        // is its value, all as strings.
        for (int i = 0; i < kv.length; i += 2) {
            order.put(kv[i], kv[i + 1]);
        }
        // Returns the order number the server assigned.
        return post("/custom/order/sendOrder", order).getAsJsonObject("data").get("orderNo").getAsString();
    }
}
