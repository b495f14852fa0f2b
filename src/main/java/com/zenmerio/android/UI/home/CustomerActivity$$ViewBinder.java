package com.zenmerio.android.UI.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmerio.android.R;

public class CustomerActivity$$ViewBinder<T extends CustomerActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The view found for ll_back serves both as the llBack field and as the only click source
        // wired to onViewClicked, which checks the id again.
        View view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        ((CustomerActivity) target).llBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
        // Debounced, so repeated quick taps on back call finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        ((CustomerActivity) target).tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        ((CustomerActivity) target).llMenu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'"), R.id.ll_menu, "field 'llMenu'");
        ((CustomerActivity) target).rvCustomer = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_customer, "field 'rvCustomer'"), R.id.rv_customer, "field 'rvCustomer'");
    }

    /**
     * Drops only the field references. The listener on ll_back is not removed.
     */
    public void unbind(T target) {
        ((CustomerActivity) target).llBack = null;
        ((CustomerActivity) target).tvTitle = null;
        ((CustomerActivity) target).llMenu = null;
        ((CustomerActivity) target).rvCustomer = null;
    }
}
