/*
 * Opens the description form from Home under request code 2 and checks that an empty submit is
 * refused. It then submits text, checks that Home shows it, and checks that reopening the form
 * prefills it.
 */
package com.zenmerio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.zenmerio.android.UI.home.InDescriptionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The description form (its read-only case is in AddressFormTest, from the same order screen). */
public class DescriptionFormTest extends AppTest {

    @Test
    public void emptyTextIsRefusedTextGoesBackHomeAndPrefillsTheForm() {
        signIn("13900020004");
        MainActivity main = HomeTest.loaded(launch());
        click(main, R.id.ll_home_get_description);
        InDescriptionActivity form = nextForResult(main, 2);
        click(form, R.id.btn_desc_sure);
        assertEquals("请填写描述内容", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the form running, so no result is sent back.
        assertFalse(form.isFinishing());
        type(form, R.id.et_dec_content, "厨房插座不通电");
        click(form, R.id.btn_desc_sure);
        returnResult(main, form, 2);
        assertEquals("厨房插座不通电", text(main, R.id.tv_my_description));

        click(main, R.id.ll_home_get_description);
        form = nextForResult(main, 2);
        assertEquals("厨房插座不通电", text(form, R.id.et_dec_content));
    }
}
