/*
 * Fills CustomerActivity's four @Bind fields by looking up each required view by id and casting
 * it. It wires the back view to onViewClicked through a debouncing click listener, and unbind
 * nulls the same four fields so the activity stops holding views.
 */
package com.zenmerio.android.UI.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmerio.android.R;

public class CustomerActivity$$ViewBinder<T extends CustomerActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One lookup serves both the llBack field and the click listener; onViewClicked receives
        // that view and checks its id.
        View view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // findRequiredView fails the bind, naming the quoted field, if the layout lacks that id.
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.llMenu = finder.castView(finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'"), R.id.ll_menu, "field 'llMenu'");
        target.rvCustomer = finder.castView(finder.findRequiredView(source, R.id.rv_customer, "field 'rvCustomer'"), R.id.rv_customer, "field 'rvCustomer'");
    }

    @Override
    public void unbind(T target) {
        target.llBack = null;
        target.tvTitle = null;
        target.llMenu = null;
        target.rvCustomer = null;
    }
}
