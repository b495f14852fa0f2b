/*
 * Opens the city picker from Home under request code 0 and checks that it shows the geocoder's
 * locality. It then taps a listed city and, on a second opening, cancels, each time handing the
 * result back and reading Home's city text.
 */
package com.zenmerio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmerio.android.UI.AddressActivity;

import org.junit.Test;

/** The city picker shows the located city, returns a tapped city to Home, and cancel closes it. */
public class CityPickerTest extends AppTest {

    @Test
    public void tappedCityGoesToHomeLocatedCityShowsCancelCloses() {
        signIn("13900020002");
        MainActivity main = HomeTest.loaded(launch());
        click(main, R.id.ll_main_drop_address);
        AddressActivity picker = nextForResult(main, 0);
        // Lets the picker's location lookup finish on the main looper.
        idle();
        assertEquals("杭州市", text(picker, R.id.tv_location_city));

        RecyclerView rows = picker.findViewById(R.id.rv_address);
        View ningbo = null;
        // Only the rows the RecyclerView has laid out are searched, so 宁波 must be among them.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_address_content);
            if (name != null && "宁波".equals(name.getText().toString())) {
                ningbo = rows.getChildAt(i);
            }
        }
        assertNotNull(ningbo);
        click(ningbo);
        assertEquals("宁波", shadowOf(picker).getResultIntent().getStringExtra("cityName"));
        returnResult(main, picker, 0);
        assertEquals("宁波", text(main, R.id.tv_main_address));

        click(main, R.id.ll_main_drop_address);
        picker = nextForResult(main, 0);
        // Cancelling closes the picker and leaves the city chosen earlier in place.
        click(picker, R.id.tv_address_cancel);
        returnResult(main, picker, 0);
        assertEquals("宁波", text(main, R.id.tv_main_address));
    }
}
