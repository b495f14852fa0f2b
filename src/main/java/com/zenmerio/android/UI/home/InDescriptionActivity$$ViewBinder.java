/*
 * Connects an InDescriptionActivity to its layout. bind finds each of five views by id and casts
 * it to its field's type. For the back row and the confirm button, it forwards debounced clicks to
 * onViewClicked. unbind nulls the same five fields.
 */
package com.zenmerio.android.UI.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmerio.android.R;

public class InDescriptionActivity$$ViewBinder<T extends InDescriptionActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here, with the quoted
   * field description in the error, rather than later with a null view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.llMenu = finder.castView(finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'"), R.id.ll_menu, "field 'llMenu'");
    target.etDecContent = finder.castView(finder.findRequiredView(source, R.id.et_dec_content, "field 'etDecContent'"), R.id.et_dec_content, "field 'etDecContent'");
    view = finder.findRequiredView(source, R.id.btn_desc_sure, "field 'btnDescSure' and method 'onViewClicked'");
    target.btnDescSure = finder.castView(view, R.id.btn_desc_sure, "field 'btnDescSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.llBack = null;
    target.tvTitle = null;
    target.llMenu = null;
    target.etDecContent = null;
    target.btnDescSure = null;
  }
}
