/*
 * Generated binder for the login screen. It finds seven required views in the source and stores
 * them in the activity's fields. Four of them get debounced click listeners that each call
 * onViewClicked, which switches on the view id: the login button, the send-code label, the
 * register link and the agreement link. unbind nulls all seven fields.
 */
package com.zenmerio.android.UI.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmerio.android.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id btn_login is stored in the field btnSure. The description string is what
    // the finder reports if the view is absent.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnSure' and method 'onViewClicked'");
    target.btnSure = finder.castView(view, R.id.btn_login, "field 'btnSure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sendMsg, "field 'tvSendMsg' and method 'onViewClicked'");
    target.tvSendMsg = finder.castView(view, R.id.tv_sendMsg, "field 'tvSendMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.et_verification_code, "field 'etVerificationCode'");
    target.etVerificationCode = finder.castView(view, R.id.et_verification_code, "field 'etVerificationCode'");
    view = finder.findRequiredView(source, R.id.tv_go_register, "field 'tvGoRegister' and method 'onViewClicked'");
    target.tvGoRegister = finder.castView(view, R.id.tv_go_register, "field 'tvGoRegister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login_pro, "field 'tv_login_pro' and method 'onViewClicked'");
    target.tv_login_pro = finder.castView(view, R.id.tv_login_pro, "field 'tv_login_pro'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement checkbox gets no listener; its checked state is read only when a login is
    // attempted.
    view = finder.findRequiredView(source, R.id.cb_login_pro, "field 'cb_login_pro'");
    target.cb_login_pro = finder.castView(view, R.id.cb_login_pro, "field 'cb_login_pro'");
  }

  /**
   * Nulling the fields keeps the activity from holding on to views that belong to a layout no
   * longer in use.
   */
  @Override
  public void unbind(T target) {
    target.btnSure = null;
    target.tvSendMsg = null;
    target.etPhoneNumber = null;
    target.etVerificationCode = null;
    target.tvGoRegister = null;
    target.tv_login_pro = null;
    target.cb_login_pro = null;
  }
}
