/*
 * Connects AddressActivity's @Bind fields and click handler to its inflated views. bind looks up
 * each required view by id and casts it into its field, and unbind clears the same three fields so
 * the activity stops holding views.
 */
package com.zenmerio.android.UI;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmerio.android.R;

public class AddressActivity$$ViewBinder<T extends AddressActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.rvAddress = finder.castView(finder.findRequiredView(source, R.id.rv_address, "field 'rvAddress'"), R.id.rv_address, "field 'rvAddress'");
        target.tvLocationCity = finder.castView(finder.findRequiredView(source, R.id.tv_location_city, "field 'tvLocationCity'"), R.id.tv_location_city, "field 'tvLocationCity'");
        // One lookup serves both the field and the click listener; the debouncing listener passes
        // the clicked view to onViewClicked, which checks its id.
        View view = finder.findRequiredView(source, R.id.tv_address_cancel, "field 'tvAddressCancel' and method 'onViewClicked'");
        target.tvAddressCancel = finder.castView(view, R.id.tv_address_cancel, "field 'tvAddressCancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rvAddress = null;
        target.tvLocationCity = null;
        target.tvAddressCancel = null;
    }
}
