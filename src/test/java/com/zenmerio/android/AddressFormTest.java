/*
 * Robolectric tests of InAddressActivity. Opened from home with request code 1, it is editable,
 * checks each field with a toast, and returns the address to home, which prefills it the next
 * time. Opened from an order with request code 3, it shows the order's values with inputs disabled
 * and no confirm button, and so does InDescriptionActivity.
 */
package com.zenmerio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;

import com.zenmerio.android.UI.home.InAddressActivity;
import com.zenmerio.android.UI.home.InDescriptionActivity;
import com.zenmerio.android.UI.order.MyOrderActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The address form, and the description form's read-only case. */
public class AddressFormTest extends AppTest {
    /**
     * The work place text the region picker produces for rows 0, 0, 0, 1.
     */
    static final String PLACE = "浙江省杭州市西湖区西溪街道";

    @Test
    public void regionSexAndFieldsGoBackHomeAndPrefillTheForm() {
        signIn("13900020003");
        MainActivity main = HomeTest.loaded(launch());
        click(main, R.id.ll_home_get_address);
        InAddressActivity form = nextForResult(main, 1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.btn_address_sure).getVisibility());
        CheckBox man = form.findViewById(R.id.cb_address_man);
        CheckBox woman = form.findViewById(R.id.cb_address_woman);
        // Man is checked by default, and the two boxes act as an exclusive pair.
        assertTrue(man.isChecked());
        fill(form, "3号楼201室", "王女士", "13900020093");
        woman.performClick();
        assertFalse(man.isChecked());
        click(form, R.id.btn_address_sure);
        // The result carries sex as a string: 2 for woman here, 1 for man below.
        assertEquals("2", shadowOf(form).getResultIntent().getStringExtra("sex"));
        // Delivering the result back lets home show the work place and keep the entries for the
        // next opening.
        returnResult(main, form, 1);
        assertEquals(PLACE, text(main, R.id.tv_my_address));

        click(main, R.id.ll_home_get_address);
        form = nextForResult(main, 1);
        // Every field, including the checked box, comes back prefilled from the earlier result.
        assertEquals(PLACE, text(form, R.id.et_address_work_place));
        assertEquals("3号楼201室", text(form, R.id.et_address_house_number));
        assertEquals("王女士", text(form, R.id.et_address_contacts));
        assertEquals("13900020093", text(form, R.id.et_address_phone));
        woman = form.findViewById(R.id.cb_address_woman);
        assertTrue(woman.isChecked());
        form.findViewById(R.id.cb_address_man).performClick();
        assertFalse(woman.isChecked());
        click(form, R.id.btn_address_sure);
        assertEquals("1", shadowOf(form).getResultIntent().getStringExtra("sex"));
    }

    @Test
    public void eachEmptyFieldIsRefusedInOrder() {
        signIn("13900020013");
        MainActivity main = HomeTest.loaded(launch());
        click(main, R.id.ll_home_get_address);
        InAddressActivity form = nextForResult(main, 1);
        // Fields are checked in the order work place, house number, contact, phone, and each
        // refusal leaves the form open.
        refused(form, "请输入工作地点");
        click(form, R.id.et_address_work_place);
        // Filling the work place moves the refusal on to the house number.
        pickRegion(0, 0, 0, 1);
        refused(form, "请输入门牌号");
        type(form, R.id.et_address_house_number, "3号楼201室");
        refused(form, "请输入联系人");
        type(form, R.id.et_address_contacts, "王女士");
        refused(form, "请填写联系人手机号码");
    }

    /** An order's address and description, opened from the order screen, can only be read. */
    @Test
    public void anOrdersAddressAndDescriptionOpenReadOnly() {
        signIn("13900020023");
        // Places an order first so the order screen has an address and description to show.
        HomeTest.sendOrder();
        MainActivity main = HomeTest.loaded(launch());
        click(main, R.id.ll_home_my_order);
        MyOrderActivity order = next(main);
        waitFor("order", () -> "浙江省杭州市西湖区北山街道".equals(text(order, R.id.tv_order_detail_address)));

        click(order, R.id.ll_my_order_address);
        InAddressActivity form = nextForResult(order, 3);
        // Not VISIBLE allows either hidden state, while the description's button must be GONE.
        assertNotEquals(View.VISIBLE, form.findViewById(R.id.btn_address_sure).getVisibility());
        assertEquals("8号", text(form, R.id.et_address_house_number));
        assertTrue(((CheckBox) form.findViewById(R.id.cb_address_woman)).isChecked());
        for (int id : new int[]{R.id.et_address_work_place, R.id.et_address_house_number, R.id.et_address_contacts,
                R.id.et_address_phone, R.id.cb_address_man, R.id.cb_address_woman}) {
            assertFalse(form.findViewById(id).isEnabled());
        }

        click(order, R.id.ll_my_order_question);
        InDescriptionActivity description = nextForResult(order, 3);
        assertEquals("灯不亮", text(description, R.id.et_dec_content));
        assertFalse(description.findViewById(R.id.et_dec_content).isEnabled());
        assertEquals(View.GONE, description.findViewById(R.id.btn_desc_sure).getVisibility());
    }

    private static void refused(InAddressActivity form, String message) {
        click(form, R.id.btn_address_sure);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // isFinishing false means the activity did not close itself after the refused tap.
        assertFalse(form.isFinishing());
    }

    /** Fills the form as a user: the region picker gives PLACE, the rest is typed. */
    static void fill(InAddressActivity form, String house, String contact, String phone) {
        click(form, R.id.et_address_work_place);
        pickRegion(0, 0, 0, 1);
        assertEquals(PLACE, text(form, R.id.et_address_work_place));
        type(form, R.id.et_address_house_number, house);
        type(form, R.id.et_address_contacts, contact);
        type(form, R.id.et_address_phone, phone);
    }

    /** Taps one row per level in the open region picker (a title, then the list). */
    static void pickRegion(int... rows) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Reaches the picker by structure: the first child of the dialog's content, whose second
        // child is the list that every level reuses.
        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) picker.getChildAt(1);
        for (int row : rows) {
            // Position and id are both the row; the clicked view is null.
            list.performItemClick(null, row, row);
        }
        idle();
        // idle runs posted work first; after the last level the picker must have closed itself.
        assertFalse(dialog.isShowing());
    }
}
