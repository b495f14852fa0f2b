/*
 * Binds the views of SettingActivity and sends every click on them to a single handler. bind finds
 * each required view by id, casts it to its widget type and stores it in the matching field. The
 * back row, about row, clean row, logout button and pro row also get a debouncing listener. Each
 * of those listeners calls onViewClicked, which decides what to do by the view's id. unbind nulls
 * all seven fields.
 */
package com.zenmerio.android.UI.home;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmerio.android.R;

public class SettingActivity$$ViewBinder<T extends com.zenmerio.android.UI.home.SettingActivity>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder paramFinder, final T paramTarget, Object paramObject)
  {
    // The title and the cache-size label are display-only, so they get no listener. The activity
    // only writes text to them.
    paramTarget.tvTitle = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
    // localView is reused for each clickable view. Each time, the field is assigned first and the
    // listener is attached to that same view.
    View localView = (View)paramFinder.findRequiredView(paramObject, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    paramTarget.llBack = ((LinearLayout)paramFinder.castView(localView, R.id.ll_back, "field 'llBack'"));
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramTarget.onViewClicked(paramAnonymousView);
      }
    });
    // The about row follows the same pattern: store the field, then attach a listener that passes
    // the clicked view to onViewClicked.
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.ll_setting_about_us, "field 'llSettingAboutUs' and method 'onViewClicked'");
    paramTarget.llSettingAboutUs = ((LinearLayout)paramFinder.castView(localView, R.id.ll_setting_about_us, "field 'llSettingAboutUs'"));
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramTarget.onViewClicked(paramAnonymousView);
      }
    });
    // The cache label is bound like the title, with no listener; getCacheData and clearData set
    // its text.
    paramTarget.tvSettingCache = ((TextView)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.tv_setting_cache, "field 'tvSettingCache'"), R.id.tv_setting_cache, "field 'tvSettingCache'"));
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.ll_setting_clean, "field 'llSettingClean' and method 'onViewClicked'");
    paramTarget.llSettingClean = ((LinearLayout)paramFinder.castView(localView, R.id.ll_setting_clean, "field 'llSettingClean'"));
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramTarget.onViewClicked(paramAnonymousView);
      }
    });
    // The logout button is cast to Button rather than LinearLayout. A layout element of a
    // different type would make castView fail here.
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.btn_login_out, "field 'btnLoginOut' and method 'onViewClicked'");
    paramTarget.btnLoginOut = ((Button)paramFinder.castView(localView, R.id.btn_login_out, "field 'btnLoginOut'"));
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramTarget.onViewClicked(paramAnonymousView);
      }
    });
    localView = (View)paramFinder.findRequiredView(paramObject, R.id.ll_setting_pro, "field 'llSettingPro' and method 'onViewClicked'");
    paramTarget.llSettingPro = ((LinearLayout)paramFinder.castView(localView, R.id.ll_setting_pro, "field 'llSettingPro'"));
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramTarget.onViewClicked(paramAnonymousView);
      }
    });
  }
  
  /**
   * Only the field references are cleared. The click listeners set in bind are not removed from
   * the views.
   */
  @Override
  public void unbind(T paramT)
  {
    paramT.tvTitle = null;
    paramT.llBack = null;
    paramT.llSettingAboutUs = null;
    paramT.tvSettingCache = null;
    paramT.llSettingClean = null;
    paramT.btnLoginOut = null;
    paramT.llSettingPro = null;
  }
}
