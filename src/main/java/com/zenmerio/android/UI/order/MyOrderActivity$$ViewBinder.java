/*
 * Connects MyOrderActivity's layout to its fields and click handler. bind looks up each view by id
 * in source, casts it to the field's type and stores it on target; for the cancel button, the back
 * row and the test button it also installs a listener that forwards the click to
 * target.onViewClicked. unbind clears the seven fields again, and the listeners stay on the views.
 */
package com.zenmerio.android.UI.order;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmerio.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent; the quoted text
    // names the field or method in that error.
    view = finder.findRequiredView(source, R.id.ll_my_order_show, "field 'llMyOrderShow'");
    target.llMyOrderShow = finder.castView(view, R.id.ll_my_order_show, "field 'llMyOrderShow'");
    view = finder.findRequiredView(source, R.id.ll_my_order_body, "field 'llMyOrderBody'");
    target.llMyOrderBody = finder.castView(view, R.id.ll_my_order_body, "field 'llMyOrderBody'");
    view = finder.findRequiredView(source, R.id.ll_my_order_tip, "field 'llMyOrderTip'");
    target.llMyOrderTip = finder.castView(view, R.id.ll_my_order_tip, "field 'llMyOrderTip'");
    view = finder.findRequiredView(source, R.id.btn_order_cancel, "field 'btnOrderCancel' and method 'onViewClicked'");
    target.btnOrderCancel = finder.castView(view, R.id.btn_order_cancel, "field 'btnOrderCancel'");
    // The debouncing listener ignores a click that closely follows another, so one tap on cancel
    // opens one confirm dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder'");
    target.rlMyOrder = finder.castView(view, R.id.rl_my_order, "field 'rlMyOrder'");
    // This button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_my_order_test, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llMyOrderShow = null;
    target.llMyOrderBody = null;
    target.llMyOrderTip = null;
    target.btnOrderCancel = null;
    target.tvTitle = null;
    target.llBack = null;
    target.rlMyOrder = null;
  }
}
