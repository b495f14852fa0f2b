/*
 * Binds the views of OrderDetailActivity and forwards their clicks to it. bind looks up each
 * required view by id, casts it and stores it in the activity's field. The back row and the order
 * list also get a click listener that calls onViewClicked. unbind later clears the stored fields.
 */
package com.zenmerio.android.UI.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmerio.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailActivity$$ViewBinder<T extends com.zenmerio.android.UI.home.OrderDetailActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder paramFinder, final T paramTarget, Object paramObject)
  {
    // The view is kept in a local because it is needed twice: once for the field and once for the
    // click listener.
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.rv_order, "field 'rvOrder' and method 'onViewClicked'");
    paramTarget.rvOrder = ((RecyclerView)paramFinder.castView(localView, R.id.rv_order, "field 'rvOrder'"));
    // DebouncingOnClickListener collapses rapid repeat clicks, so onViewClicked runs once per
    // burst. The view id is what lets the activity tell the callers apart.
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramTarget.onViewClicked(paramAnonymousView);
      }
    });
    // The title view is bound with no listener, because it is only written to in initView.
    paramTarget.tvTitle = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    View backView = (View)paramFinder.findRequiredView(paramObject, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    paramTarget.llBack = ((LinearLayout)paramFinder.castView(backView, R.id.ll_back, "field 'llBack'"));
    backView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramTarget.onViewClicked(paramAnonymousView);
      }
    });
    // The refresh layout is bound with no click listener; its refresh and load-more callbacks are
    // set in initListener.
    paramTarget.srlOrderDetail = ((SmartRefreshLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.srl_order_detail, "field 'srlOrderDetail'"), R.id.srl_order_detail, "field 'srlOrderDetail'"));
  }
  
  @Override
  public void unbind(T paramT)
  {
    // Nulling the fields drops the activity's references to the bound views.
    paramT.rvOrder = null;
    paramT.tvTitle = null;
    paramT.llBack = null;
    paramT.srlOrderDetail = null;
  }
}
