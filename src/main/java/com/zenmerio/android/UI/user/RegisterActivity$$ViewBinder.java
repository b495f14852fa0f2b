/*
 * Binds the register screen's views into RegisterActivity's fields and routes their clicks to its
 * single onViewClicked handler. bind looks up each id in source, casts the view to the field's
 * type and assigns it; five of the views also get a debounced click listener. unbind clears the
 * same ten fields, so bind must run before the fields are used and unbind after the views are
 * gone.
 */
package com.zenmerio.android.UI.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmerio.android.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for each view that is both a field and a click target, so the same lookup serves the
    // cast and the listener.
    View view;
    target.etPhoneNumber = finder.castView(finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'"), R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etVerificationCode = finder.castView(finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'"), R.id.et_verification_code, "field 'etVerificationCode'");
    view = finder.findRequiredView(source, R.id.tv_sendMsg, "field 'tvSendMsg' and method 'onViewClicked'");
    target.tvSendMsg = finder.castView(view, R.id.tv_sendMsg, "field 'tvSendMsg'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled on the main thread, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_address, "field 'etRegisterAddress' and method 'onViewClicked'");
    target.etRegisterAddress = finder.castView(view, R.id.et_register_address, "field 'etRegisterAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
    target.btnRegister = finder.castView(view, R.id.btn_register, "field 'btnRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_register_back, "field 'llRegsiterBack' and method 'onViewClicked'");
    target.llRegsiterBack = finder.castView(view, R.id.ll_register_back, "field 'llRegsiterBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views are bound as fields only and get no listener.
    target.llChoiceAddress = finder.castView(finder.findRequiredView(source, R.id.ll_choice_address, "field 'llChoiceAddress'"), R.id.ll_choice_address, "field 'llChoiceAddress'");
    target.llRegisterC = finder.castView(finder.findRequiredView(source, R.id.ll_register_C, "field 'llRegisterC'"), R.id.ll_register_C, "field 'llRegisterC'");
    view = finder.findRequiredView(source, R.id.tv_pro, "field 'tv_pro' and method 'onViewClicked'");
    target.tv_pro = finder.castView(view, R.id.tv_pro, "field 'tv_pro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_pro = finder.castView(finder.findRequiredView(source, R.id.cb_pro, "field 'cb_pro'"), R.id.cb_pro, "field 'cb_pro'");
  }

  @Override
  public void unbind(T target) {
    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.tvSendMsg = null;
    target.etRegisterAddress = null;
    target.btnRegister = null;
    target.llRegsiterBack = null;
    target.llChoiceAddress = null;
    target.llRegisterC = null;
    target.tv_pro = null;
    target.cb_pro = null;
  }
}
