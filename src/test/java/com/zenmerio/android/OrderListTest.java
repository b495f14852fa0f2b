package com.zenmerio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmerio.android.UI.home.OrderDetailActivity;
import com.zenmerio.android.UI.order.MyOrderActivity;
import com.zenmerio.android.pay.AliPayEntry;
import com.zenmerio.android.pay.PayEntry;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The order list (OrderDetailActivity) reached from the drawer. */
public class OrderListTest extends AppTest {
    static final String LATER = "2030-01-01 10:00:00";

    @Test
    @Config(qualifiers = "h1000dp") // a tall phone shows the whole short list
    public void listsByTitleRefreshesOpensAndPays() throws Exception {
        signIn("13900030002");
        String ongoing = sendOrder("修灯", LATER);
        server.setOrderState(sendOrder("换开关", LATER), 7, 1, 1, 1);
        server.setOrderState(sendOrder("修插座", LATER), 4, 0, 0, 0);
        OrderDetailActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rv_order);
        List<String> firstPage = Arrays.asList("进行中订单", "修灯", "已完成订单", "换开关", "修插座");
        waitFor("page 1 shown " + firstPage, () -> rows(rv).equals(firstPage));

        sendOrder("刷墙", LATER);
        ((SmartRefreshLayout) list.findViewById(R.id.srl_order_detail)).autoRefresh();
        idleFor(400);
        List<String> refreshed = Arrays.asList("进行中订单", "刷墙", "修灯", "已完成订单");
        waitFor("refreshed list " + refreshed, () -> rows(rv).size() > 4 && rows(rv).subList(0, 4).equals(refreshed));

        click(row(rv, "修灯"));
        MyOrderActivity detail = next(list);
        assertEquals(ongoing, detail.getIntent().getStringExtra("orderNo"));

        ShadowToast.reset();
        click(row(rv, "修灯").findViewById(R.id.btn_pay));
        waitFor("prePay answer handed to Alipay", () -> model().contains("out_trade_no=" + ongoing));
        Thread.sleep(200);
        idle();
        assertNotEquals("支付成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullPageLoadsMoreShortPageStops() throws Exception {
        signIn("13900030003");
        for (int i = 1; i <= 12; i++) {
            sendOrder("单" + i, LATER);
        }
        OrderDetailActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.rv_order);
        assertEquals(11, rv.getAdapter().getItemCount());
        rv.scrollToPosition(10);
        waitFor("page 2", () -> rv.getAdapter().getItemCount() == 13);
        rv.scrollToPosition(12);
        idle();
        assertTrue(rows(rv).containsAll(Arrays.asList("单2", "单1")));

        // Page 2 held fewer than 10: load-more is off, so reaching the end again asks nothing.
        rv.scrollToPosition(0);
        idle();
        rv.scrollToPosition(12);
        Thread.sleep(500);
        idle();
        assertEquals(13, rv.getAdapter().getItemCount());

        // A refresh empties the shown list while page 1 is asked again, and turns load-more back on.
        for (int i = 13; i <= 22; i++) {
            sendOrder("单" + i, LATER);
        }
        TestScheduler io = new TestScheduler(); // holds the request until triggered
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        ((SmartRefreshLayout) list.findViewById(R.id.srl_order_detail)).autoRefresh();
        idleFor(500);
        RxJavaPlugins.setIoSchedulerHandler(null);
        assertEquals(0, rv.getChildCount());
        io.triggerActions();
        waitFor("page 1 refreshed", () -> rv.getAdapter().getItemCount() == 11);
        rv.scrollToPosition(10);
        waitFor("page 2 after the refresh", () -> rv.getAdapter().getItemCount() == 21);
    }

    /**
     * Opens the list from the drawer; its own refresh 400 ms after opening asks page 1 again. Each
     * frame moves the clock, so a slow first answer could let that refresh overtake it: the first
     * page is therefore fetched at once, as on a phone whose first answer takes less than 400 ms.
     */
    private OrderDetailActivity openList() {
        Activity home = launch();
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_order, 0);
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.trampoline());
        OrderDetailActivity list = next(home);
        RxJavaPlugins.setIoSchedulerHandler(null);
        RecyclerView rv = list.findViewById(R.id.rv_order);
        waitFor("page 1", () -> rv.getAdapter() != null);
        idleFor(500);
        waitFor("page 1 again", () -> rv.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The title or content text of each shown row, top down. */
    private static List<String> rows(RecyclerView rv) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView t = rv.getChildAt(i).findViewById(R.id.tv_order_title);
            t = t != null ? t : rv.getChildAt(i).findViewById(R.id.tv_item_order_content);
            texts.add(t.getText().toString());
        }
        return texts;
    }

    private static View row(RecyclerView rv, String content) {
        return rv.getChildAt(rows(rv).indexOf(content));
    }

    private static String model() {
        try {
            java.lang.reflect.Field f = PayEntry.class.getDeclaredField("model");
            f.setAccessible(true);
            return String.valueOf(f.get(AliPayEntry.getInstance()));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Books an order at the server as MainActivity's releaseOrder does (setup); returns its number. */
    static String sendOrder(String content, String appointmentDate) {
        Map<String, Object> body = new HashMap<>();
        body.put("skillType", 0);
        body.put("repairType", 0);
        body.put("workAddress", "浙江省杭州市西湖区文三路1号");
        body.put("doorNo", "3幢101");
        body.put("userName", "王先生");
        body.put("sex", "0");
        body.put("mobile", "13912345678");
        body.put("appointmentDate", appointmentDate);
        body.put("longitude", "120.155070");
        body.put("latitude", "30.274084");
        body.put("orderMoney", "100.00");
        body.put("orderContent", content);
        return post("/custom/order/sendOrder", body).getAsJsonObject("data").get("orderNo").getAsString();
    }
}
