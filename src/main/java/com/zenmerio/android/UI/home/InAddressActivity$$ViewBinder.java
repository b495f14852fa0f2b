/*
 * Connects an InAddressActivity to its layout. bind looks up each of ten views by resource id,
 * casts it to the type of the matching field and stores it. It also routes clicks on the
 * work-place field, the confirm button and the back row to the activity's onViewClicked. unbind
 * clears the same ten fields. bind must run once the layout is in place, because every lookup is
 * required.
 */
package com.zenmerio.android.UI.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmerio.android.R;

public class InAddressActivity$$ViewBinder<T extends InAddressActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object whose view tree is searched; when an activity binds itself, this is the
   * activity. The quoted description is used only in the error raised when a required view is
   * absent.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused so that the same found view gets both the field assignment and
    // the click listener.
    view = finder.findRequiredView(source, R.id.et_address_work_place, "field 'etAddressWorkPlace' and method 'onViewClicked'");
    target.etAddressWorkPlace = finder.castView(view, R.id.et_address_work_place, "field 'etAddressWorkPlace'");
    // Debouncing collapses rapid repeated taps so onViewClicked does not run twice for one burst.
    // This matters for the confirm button, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressHouseNumber = finder.castView(finder.findRequiredView(source, R.id.et_address_house_number, "field 'etAddressHouseNumber'"), R.id.et_address_house_number, "field 'etAddressHouseNumber'");
    target.etAddressContacts = finder.castView(finder.findRequiredView(source, R.id.et_address_contacts, "field 'etAddressContacts'"), R.id.et_address_contacts, "field 'etAddressContacts'");
    target.cbAddressMan = finder.castView(finder.findRequiredView(source, R.id.cb_address_man, "field 'cbAddressMan'"), R.id.cb_address_man, "field 'cbAddressMan'");
    target.cbAddressWoman = finder.castView(finder.findRequiredView(source, R.id.cb_address_woman, "field 'cbAddressWoman'"), R.id.cb_address_woman, "field 'cbAddressWoman'");
    target.etAddressPhone = finder.castView(finder.findRequiredView(source, R.id.et_address_phone, "field 'etAddressPhone'"), R.id.et_address_phone, "field 'etAddressPhone'");
    view = finder.findRequiredView(source, R.id.btn_address_sure, "field 'btnAddressSure' and method 'onViewClicked'");
    target.btnAddressSure = finder.castView(view, R.id.btn_address_sure, "field 'btnAddressSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.ll_back, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.llInputAddress = finder.castView(finder.findRequiredView(source, R.id.ll_input_address, "field 'llInputAddress'"), R.id.ll_input_address, "field 'llInputAddress'");
  }

  /**
   * Drops every view reference set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.etAddressWorkPlace = null;
    target.etAddressHouseNumber = null;
    target.etAddressContacts = null;
    target.cbAddressMan = null;
    target.cbAddressWoman = null;
    target.etAddressPhone = null;
    target.btnAddressSure = null;
    target.llBack = null;
    target.tvTitle = null;
    target.llInputAddress = null;
  }
}
