/*
 * Drives MyOrderActivity against the stub server. Each test books an order through
 * OrderListTest.sendOrder, sets the order's state with server.setOrderState, and opens the screen,
 * then checks the title, which status view sits inside ll_my_order_show and which body row is
 * visible. Screens are opened either through openFromHome, which taps the home entry, or through
 * reopen, which rebuilds the activity from an earlier intent. Both paths go through loaded, so the
 * first answer and the screen's own delayed refresh have landed before any assertion. The other
 * tests cover the deposit and cancel flow, the read-only forms, calling the worker, resubmitting,
 * a reload that fails against a closed port, and the wait bar drawn into a bitmap.
 */
package com.zenmerio.android;

import static com.zenmerio.android.OrderListTest.LATER;
import static com.zenmerio.android.OrderListTest.sendOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmerio.android.App.ParamManager;
import com.zenmerio.android.UI.home.InAddressActivity;
import com.zenmerio.android.UI.home.InDescriptionActivity;
import com.zenmerio.android.UI.order.MyOrderActivity;
import com.zenmerio.android.Untils.SPUtils;
import com.zenmerio.android.api.RetrofitHelper;
import com.zenmerio.android.view.LoadingView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

/** The order screen (MyOrderActivity) follows the server's state. */
public class OrderDetailTest extends AppTest {

    @Test
    public void eachServerStateShowsItsView() {
        signIn("13900030004");
        String no = sendOrder("修灯", LATER);
        // Each row holds the four ints passed to setOrderState. titles, shows, texts and bodies
        // are parallel arrays indexed by the same row, so all five must keep ten entries. For
        // example, row 5 {5,1,1,0} expects the money view with " ￥100.0", which matches the
        // orderMoney "100.00" that sendOrder books.
        int[][] codes = {{0, 0, 0, 0}, {0, 0, 1, 0}, {0, 1, 1, 0}, {1, 1, 1, 0}, {2, 1, 1, 0},
                {5, 1, 1, 0}, {7, 1, 1, 0}, {7, 1, 1, 1}, {3, 1, 1, 0}, {4, 1, 1, 0}};
        String[] titles = {"未支付订单", "订单审核", "等待接单", "等待上门", "工作中", "工作中", "订单结束", "订单结束", "订单结束", "订单结束"};
        int pay = R.id.tv_review_order_pay, finish = R.id.tv_order_finish_pay, money = R.id.tv_order_pay_money;
        // A 0 in shows means none of the four status views may be present: resource ids are never
        // 0, so id == shows[i] is false for every id checked.
        int[] shows = {pay, pay, R.id.tv_order_wait_time, 0, 0, money, finish, finish, 0, 0};
        String[] texts = {"支付定金", "订单审核中...", null, null, null, " ￥100.0", "支付尾款", "定单已完成", null, null};
        int address = R.id.ll_my_order_address, call = R.id.ll_worker_order_call;
        int[] bodies = {address, address, address, R.id.ll_worker_order_cancel, call, call, call, call,
                R.id.ll_call_reSubmit, R.id.ll_call_reSubmit};
        MyOrderActivity order = null;
        for (int i = 0; i < codes.length; i++) {
            server.setOrderState(no, codes[i][0], codes[i][1], codes[i][2], codes[i][3]);
            // The first pass opens the screen from home. Later passes rebuild it from that first
            // screen's intent, so every pass shows the same order.
            order = order == null ? openFromHome() : reopen(order);
            assertEquals(titles[i], text(order, R.id.tv_title));
            View show = order.findViewById(R.id.ll_my_order_show);
            // This checks presence, not visibility: only the state's expected view may be inflated
            // into ll_my_order_show.
            for (int id : new int[]{pay, R.id.tv_order_wait_time, money, finish}) {
                assertEquals("state " + i + " view " + id, id == shows[i], show.findViewById(id) != null);
            }
            // Rows with null text have nothing to compare, and they include every row whose shows
            // entry is 0.
            if (texts[i] != null) {
                assertEquals(texts[i], text(order, shows[i]));
            }
            // isShown is true only if the row and all of its parents are visible, so a row that
            // exists but is hidden also fails here.
            assertTrue("state " + i, order.findViewById(R.id.ll_my_order_body).findViewById(bodies[i]).isShown());
        }
    }

    @Test
    public void unpaidDepositReloadsThenCancelsTheOrderShown() {
        signIn("13900030005");
        String no = sendOrder("修灯", LATER);
        // The newer order is booked second, and the home entry points at it through ParamManager.
        // The older order therefore has to be opened with an explicit orderNo extra.
        String newer = sendOrder("修插座", LATER);
        Activity home = launch();
        waitFor("my-order entry", home.findViewById(R.id.ll_home_my_order)::isShown);
        assertEquals(newer, ParamManager.getInstance().getOrderNo());
        // The older order, opened as the order list opens it.
        MyOrderActivity order = loaded(Robolectric.buildActivity(MyOrderActivity.class,
                new Intent(home, MyOrderActivity.class).putExtra("orderNo", no)).setup().get());
        assertEquals("支付定金", text(order, R.id.tv_review_order_pay));
        // Meanwhile the platform records the deposit, so the reload after Alipay's answer shows review.
        server.setOrderState(no, 0, 0, 1, 0);
        click(order, R.id.tv_review_order_pay);
        waitForToast("支付失败");
        waitFor("reload", () -> text(order, R.id.tv_title).equals("订单审核"));

        click(order, R.id.btn_order_cancel);
        // Cancelling goes through a confirm dialog, and only its sure row sends the request.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_dialog_order_cancel_sure));
        waitForToast("订单已取消");
        assertTrue(order.isFinishing());
        JsonObject detail = post("/custom/order/sendOrderDetail", Collections.singletonMap("orderNo", no));
        // State 4 for the cancelled order, while the newer order stays at 0. This shows the cancel
        // used the order on screen and not ParamManager's order number.
        assertEquals(4, detail.getAsJsonObject("data").get("orderState").getAsInt());
        detail = post("/custom/order/sendOrderDetail", Collections.singletonMap("orderNo", newer));
        assertEquals(0, detail.getAsJsonObject("data").get("orderState").getAsInt());
    }

    @Test
    public void readOnlyFormsCallWorkerAndResubmit() {
        signIn("13900030006");
        String no = sendOrder("修灯", LATER);
        // State {0,1,1,0} is the waiting row of the table above, whose body shows the address row
        // that opens the forms.
        server.setOrderState(no, 0, 1, 1, 0);
        MyOrderActivity order = openFromHome();
        click(order, R.id.ll_my_order_address);
        InAddressActivity address = nextForResult(order, 3);
        assertEquals("浙江省杭州市西湖区文三路1号", text(address, R.id.et_address_work_place));
        // The form opens disabled, so the stored address can be viewed but not changed.
        assertFalse(address.findViewById(R.id.et_address_work_place).isEnabled());
        click(order, R.id.ll_my_order_question);
        InDescriptionActivity description = nextForResult(order, 3);
        assertEquals("修灯", text(description, R.id.et_dec_content));
        assertFalse(description.findViewById(R.id.et_dec_content).isEnabled());

        // With null arguments, the worker's name and number asserted below come from the stub's
        // own values.
        server.assignWorker(no, null, null);
        server.setOrderState(no, 1, 1, 1, 0);
        MyOrderActivity visiting = reopen(order);
        assertEquals("张师傅", text(visiting, R.id.tv_worker_name));
        click(visiting, R.id.ll_worker_order_call);
        // The call dialog is waited for rather than taken at once, because the click may not open
        // it synchronously.
        waitFor("call dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.ll_call_sure) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_call_sure));
        Intent dial = shadowOf(visiting).getNextStartedActivity();
        // ACTION_CALL places the call directly; the number comes from the assigned worker.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        // State 3 puts the resubmit row in the body. Tapping it starts MainActivity and finishes
        // this screen.
        server.setOrderState(no, 3, 1, 1, 0);
        MyOrderActivity cancelled = reopen(order);
        click(cancelled, R.id.ll_call_reSubmit);
        assertEquals(MainActivity.class.getName(), shadowOf(cancelled).getNextStartedActivity().getComponent().getClassName());
        assertTrue(cancelled.isFinishing());
    }

    /** A pull whose reload cannot reach the server ends the refresh and says why. */
    @Test
    public void aFailedReloadEndsTheRefreshAndSaysWhy() throws Exception {
        signIn("13900030008");
        sendOrder("修灯", LATER);
        MyOrderActivity order = openFromHome();
        SmartRefreshLayout refresh = order.findViewById(R.id.rl_my_order);
        // Binding port 0 gets a free port, and closing the socket leaves nothing listening there,
        // so the reload's connection is refused.
        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        SPUtils.getInstance().put("BASE_URL", "http://127.0.0.1:" + closed + "/");
        // Clearing the cached RetrofitHelper instance stops the next request from reusing a client
        // built for the stub's address. The finally block restores both the URL and the instance
        // so later tests reach the stub again.
        ReflectionHelpers.setStaticField(RetrofitHelper.class, "instance", null);
        try {
            // The toasts are reset so that the wait below only succeeds on a toast raised by this
            // failed reload.
            ShadowToast.reset();
            refresh.autoRefresh();
            idleFor(400);
            waitFor("the error", () -> ShadowToast.getTextOfLatestToast() != null);
            // The refresh must have been ended by the failure path, not left spinning.
            assertFalse(refresh.isRefreshing());
        } finally {
            SPUtils.getInstance().put("BASE_URL", server.baseUrl());
            ReflectionHelpers.setStaticField(RetrofitHelper.class, "instance", null);
        }
    }

    /** The bar shows the share of the wait (order to visit) used; past the visit time it advises cancelling. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void waitTimeBarAndOverdue() throws Exception {
        signIn("13900030007");
        // The appointment lies in the past, so the wait is already over and the label advises
        // cancelling.
        server.setOrderState(sendOrder("修插座", "2020-01-01 10:00:00"), 0, 1, 1, 0);
        assertEquals("超出等待时间,建议取消", text(openFromHome(), R.id.tv_order_wait_time));

        // The visit is set 30 s of wall-clock time ahead, and real sleeps below let part of that
        // wait pass.
        String visitIn30s = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 30_000));
        server.setOrderState(sendOrder("修灯", visitIn30s), 0, 1, 1, 0);
        // Two real seconds pass before opening, so the share of the wait already used is above
        // zero when the bar is first drawn.
        Thread.sleep(2000);
        MyOrderActivity order = openFromHome();
        assertEquals("0分钟", text(order, R.id.tv_order_wait_time));
        LoadingView bar = order.findViewById(R.id.ld_pro);
        // 2 s and the opening of the 30 s wait used: the bar fills a little, far from half.
        waitFor("bar filling", () -> pixel(bar, 0.03f) == Color.parseColor("#FFA200"));
        Thread.sleep(1500);
        idle();
        // About 3.5 s of a roughly 30 s wait has been used, which is near 12 %, so the pixel at 60
        // % must still show the grey track.
        assertEquals(Color.parseColor("#EDEDED"), pixel(bar, 0.6f));
    }

    /** Home's my-order entry opens the user's newest open order. */
    private MyOrderActivity openFromHome() {
        Activity home = launch();
        View entry = home.findViewById(R.id.ll_home_my_order);
        waitFor("my-order entry", entry::isShown);
        click(entry);
        return loaded(next(home));
    }

    private MyOrderActivity reopen(MyOrderActivity order) {
        // setup() takes the new activity through create, start and resume. Reusing the old intent
        // keeps the same orderNo extra.
        return loaded(Robolectric.buildActivity(MyOrderActivity.class, order.getIntent()).setup().get());
    }

    /** Waits for the order's answer, then lets the screen's own refresh (400 ms in) ask again. */
    private static MyOrderActivity loaded(MyOrderActivity order) {
        // The title stays at its placeholder until the order's answer arrives. The idle of 500 ms
        // then passes the screen's refresh, which runs 400 ms after opening, so its second answer
        // is in place too.
        waitFor("order", () -> !text(order, R.id.tv_title).equals("我的订单"));
        idleFor(500);
        return order;
    }

    private static int pixel(View v, float share) {
        // The view must already be laid out, because createBitmap throws on a width or height of
        // 0.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bitmap));
        // The sample is taken on the middle row at share times the width; for a 300 px wide bar
        // and share 0.03, that is x = 9.
        return bitmap.getPixel((int) (v.getWidth() * share), v.getHeight() / 2);
    }
}
