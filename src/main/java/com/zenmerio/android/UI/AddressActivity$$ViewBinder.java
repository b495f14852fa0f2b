package com.zenmerio.android.UI;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmerio.android.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        ((AddressActivity) target).rvAddress = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_address, "field 'rvAddress'"), R.id.rv_address, "field 'rvAddress'");
        ((AddressActivity) target).tvLocationCity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity'"), R.id.tv_location_city, "field 'tvLocationCity'");
        View view = (View) finder.findRequiredView(source, R.id.tv_address_cancel, "field 'tvAddressCancel' and method 'onViewClicked'");
        ((AddressActivity) target).tvAddressCancel = (TextView) finder.castView(view, R.id.tv_address_cancel, "field 'tvAddressCancel'");
        // A debouncing listener drops rapid repeat taps, so one double tap calls finish() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Only the field references are cleared. The click listener stays on the view.
     */
    public void unbind(T target) {
        ((AddressActivity) target).rvAddress = null;
        ((AddressActivity) target).tvLocationCity = null;
        ((AddressActivity) target).tvAddressCancel = null;
    }
}
