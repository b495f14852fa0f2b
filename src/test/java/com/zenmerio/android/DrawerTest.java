/*
 * Toggles Home's drawer with the header button, fires three of its menu items and the news entry,
 * and checks which screen each one starts. settle draws the window between looper steps so the
 * drawer's slide actually reaches its open and closed states.
 */
package com.zenmerio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zenmerio.android.UI.NewsActivity;
import com.zenmerio.android.UI.home.CustomerActivity;
import com.zenmerio.android.UI.home.OrderDetailActivity;
import com.zenmerio.android.UI.home.SettingActivity;

import org.junit.Test;

/** The drawer and its items, and the news screen. */
public class DrawerTest extends AppTest {

    @Test
    public void headButtonTogglesTheDrawerItsItemsAndNewsOpenTheirScreens() {
        signIn("13900020008");
        MainActivity main = HomeTest.loaded(launch());
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        click(main, R.id.ll_main_title_head);
        settle(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Each menu action starts one screen; assertStarted takes the intents in the order they
        // were started.
        menu.performIdentifierAction(R.id.nav_kefu, 0);
        assertStarted(main, CustomerActivity.class);
        menu.performIdentifierAction(R.id.nav_setting, 0);
        assertStarted(main, SettingActivity.class);
        menu.performIdentifierAction(R.id.nav_order, 0);
        assertStarted(main, OrderDetailActivity.class);

        click(main, R.id.ll_main_title_head);
        settle(main);
        // isDrawerVisible turns false only once the drawer has fully slid away, which is stricter
        // than not being open.
        assertFalse(drawer.isDrawerVisible(GravityCompat.START));

        click(main, R.id.ll_main_news);
        NewsActivity news = next(main);
        click(news, R.id.ll_back);
        assertTrue(news.isFinishing());
    }

    private static void assertStarted(Activity from, Class<? extends Activity> screen) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    /** Lets the drawer's slide run: it advances only while the screen is drawn. */
    private static void settle(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // 20 draws with 50 ms of looper time each give the slide about one second.
        for (int i = 0; i < 20; i++) {
            root.draw(new Canvas(bitmap));
            idleFor(50);
        }
    }
}
