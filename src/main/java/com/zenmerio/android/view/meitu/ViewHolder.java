/*
 * Binds row views by id, caching each findViewById result in a SparseArray.
 */
package com.zenmerio.android.view.meitu;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holds one ListView row and caches its child views by id (CommonAdapter keeps it in the row's
 * tag).
 */
public class ViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.convertView = convertView;
        // Tagging the row with its holder is what lets CommonAdapter recover the holder from a
        // recycled row.
        convertView.setTag(this);
    }

    public View getConvertView() {
        return convertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked: a wrong target type throws ClassCastException where the caller assigns the
        // result.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }
}
