package com.zenmerio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.zenmerio.android.UI.home.CustomerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Customer service lists the server's contacts; a row copies or dials. */
public class CustomerServiceTest extends AppTest {

    @Test
    public void contactsLoadAndRowsCopyOrDial() {
        signIn("13900030001");
        Activity home = launch();
        NavigationView nav = home.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_kefu, 0);
        CustomerActivity service = next(home);
        RecyclerView rv = service.findViewById(R.id.rv_customer);
        // Contacts load off the main thread, so the rows exist only once all three are bound.
        waitFor("contacts", () -> rv.getChildCount() == 3);
        assertEquals("客服电话: 400-820-8820", rowText(rv, 0));
        assertEquals("客服微信: kefu_demo", rowText(rv, 1));
        assertEquals("客服QQ: 800820882", rowText(rv, 2));

        click(rv.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_custom_copy));
        waitForToast("复制成功");
        assertEquals("400-820-8820", clip(service));

        click(rv.getChildAt(0));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_custom_call));
        // The dial intent is awaited by polling rather than assumed right after the click;
        // CALL_PHONE is granted in setup.
        waitFor("dialing", () -> shadowOf(service).peekNextStartedActivity() != null);
        Intent dial = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:400-820-8820", dial.getDataString());

        // WeChat and QQ rows only copy.
        click(rv.getChildAt(1));
        Dialog copyOnly = ShadowDialog.getLatestDialog();
        // The WeChat row's dialog has no call button.
        assertNull(copyOnly.findViewById(R.id.ll_custom_call));
        click(copyOnly.findViewById(R.id.ll_custom_wx));
        assertEquals("kefu_demo", clip(service));
    }

    private static String rowText(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_item_custom)).getText().toString();
    }

    private static String clip(Activity a) {
        // Reads the text of the first item of the primary clip.
        return a.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }
}
