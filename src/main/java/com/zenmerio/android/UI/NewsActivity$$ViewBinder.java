package com.zenmerio.android.UI;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmerio.android.R;

/**
 * Binds llBack and tvTitle. The view found for ll_back serves both as the field and as the click
 * source for onViewClicked.
 */
public class NewsActivity$$ViewBinder<T extends NewsActivity> implements ButterKnife.ViewBinder<T> {

    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        ((NewsActivity) target).llBack = (LinearLayout) finder.castView(view, R.id.ll_back, "field 'llBack'");
        // Debounced, so a quick double tap on back calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        ((NewsActivity) target).tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    }

    /**
     * Only nulls the fields. The listener on ll_back stays attached.
     */
    public void unbind(T target) {
        ((NewsActivity) target).llBack = null;
        ((NewsActivity) target).tvTitle = null;
    }
}
