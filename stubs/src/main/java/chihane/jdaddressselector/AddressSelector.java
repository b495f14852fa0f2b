/*
 * Stand-in for the JD-style address selector (chihane.jdaddressselector): a list that steps
 * through province, city, county and street (where the data has one) from the small
 * regions.json beside this class, then tells the listener the pick.
 */
package chihane.jdaddressselector;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Reads the regions.json resource beside this class once, in the constructor; a missing or
 * unparsable file gives an empty list. Each node's n is its name and c its children. A tap records
 * the name and steps into c, down to the fourth level. A leaf, or the fourth pick, goes to the
 * listener, and levels not reached are null.
 */
public class AddressSelector {
    private final LinearLayout root;
    private final TextView title;
    private final ArrayAdapter<String> adapter;
    private final String[] picks = new String[4];
    private JSONArray current;
    private int level;
    private OnAddressSelectedListener listener;

    public AddressSelector(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        title = new TextView(context);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);
        ListView list = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad * 20));
        current = load();
        show();
    }

    /** The picker: a title line, then a ListView of the current level. */
    public View getView() {
        return root;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    private JSONArray load() {
        try (InputStream in = AddressSelector.class.getResourceAsStream("regions.json")) {
            return new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    private void show() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < level; i++) {
            sb.append(picks[i]).append(' ');
        }
        title.setText(sb.append("请选择"));
        List<String> names = new ArrayList<>();
        for (int i = 0; i < current.length(); i++) {
            Object node = current.opt(i);
            names.add(node instanceof JSONObject ? ((JSONObject) node).optString("n") : String.valueOf(node));
        }
        adapter.clear();
        adapter.addAll(names);
    }

    private void pick(int position) {
        Object node = current.opt(position);
        picks[level] = adapter.getItem(position);
        JSONArray next = node instanceof JSONObject ? ((JSONObject) node).optJSONArray("c") : null;
        if (level < 3 && next != null && next.length() > 0) {
            level++;
            current = next;
            show();
            return;
        }
        if (listener == null) {
            return;
        }
        Province province = new Province();
        province.name = picks[0];
        City city = null;
        County county = null;
        Street street = null;
        if (level >= 1) {
            city = new City();
            city.name = picks[1];
        }
        if (level >= 2) {
            county = new County();
            county.name = picks[2];
        }
        if (level >= 3) {
            street = new Street();
            street.name = picks[3];
        }
        listener.onAddressSelected(province, city, county, street);
    }
}
