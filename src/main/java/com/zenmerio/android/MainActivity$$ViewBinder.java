/*
 * Connects MainActivity's fields to the views inside its layout and sends clicks on ten panels to
 * the activity's single onViewClicked method. bind looks up each id under source, casts the view
 * to the field's type and stores it in the matching field, all in one pass. Clickable panels get a
 * debouncing listener that forwards the clicked view. unbind later sets the same fields back to
 * null. The activity's fields must stay reachable from this package for these direct assignments
 * to compile.
 */
package com.zenmerio.android;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Typed on T so the same binder also serves subclasses of MainActivity, and every field it assigns
 * must exist with a compatible type on MainActivity.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs top to bottom with one reused local view. A clickable panel gets its listener right after
   * its field is set, so each listener is tied to the view that was just found.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing under source. The description string only
    // names the field and method for that failure message.
    view = finder.findRequiredView(source, R.id.tv_my_address, "field 'tvMyAddress'");
    target.tvMyAddress = finder.castView(view, R.id.tv_my_address, "field 'tvMyAddress'");
    view = finder.findRequiredView(source, R.id.ll_home_get_address, "field 'llHomeGetAddress' and method 'onViewClicked'");
    target.llHomeGetAddress = finder.castView(view, R.id.ll_home_get_address, "field 'llHomeGetAddress'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being debounced, so a double tap calls onViewClicked only once. The activity tells panels
    // apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_description, "field 'tvMyDescription'");
    target.tvMyDescription = finder.castView(view, R.id.tv_my_description, "field 'tvMyDescription'");
    view = finder.findRequiredView(source, R.id.ll_home_get_description, "field 'llHomeGetDescription' and method 'onViewClicked'");
    target.llHomeGetDescription = finder.castView(view, R.id.ll_home_get_description, "field 'llHomeGetDescription'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_my_order, "field 'llHomeMyOrder' and method 'onViewClicked'");
    target.llHomeMyOrder = finder.castView(view, R.id.ll_home_my_order, "field 'llHomeMyOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_appoint, "field 'llAppoint' and method 'onViewClicked'");
    target.llAppoint = finder.castView(view, R.id.ll_appoint, "field 'llAppoint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_seek, "field 'llSeek' and method 'onViewClicked'");
    target.llSeek = finder.castView(view, R.id.ll_seek, "field 'llSeek'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The navigation view and drawer get no listener here; the activity opens the drawer from the
    // title-head click and wires the menu in initNav.
    view = finder.findRequiredView(source, R.id.nav_view, "field 'navView'");
    target.navView = finder.castView(view, R.id.nav_view, "field 'navView'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.ll_main_title_head, "field 'llMainTitleHead' and method 'onViewClicked'");
    target.llMainTitleHead = finder.castView(view, R.id.ll_main_title_head, "field 'llMainTitleHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_main_wireman, "field 'llMainWireman' and method 'onViewClicked'");
    target.llMainWireman = finder.castView(view, R.id.ll_main_wireman, "field 'llMainWireman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_main_fitment, "field 'llMainFitment' and method 'onViewClicked'");
    target.llMainFitment = finder.castView(view, R.id.ll_main_fitment, "field 'llMainFitment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tblayout_main, "field 'tblayoutMain'");
    target.tblayoutMain = finder.castView(view, R.id.tblayout_main, "field 'tblayoutMain'");
    view = finder.findRequiredView(source, R.id.iv_main_fitman, "field 'ivMainFitman'");
    target.ivMainFitman = finder.castView(view, R.id.iv_main_fitman, "field 'ivMainFitman'");
    view = finder.findRequiredView(source, R.id.iv_main_wireman, "field 'ivMainWireman'");
    target.ivMainWireman = finder.castView(view, R.id.iv_main_wireman, "field 'ivMainWireman'");
    view = finder.findRequiredView(source, R.id.iv_home_wireman, "field 'ivHomeWireman'");
    target.ivHomeWireman = finder.castView(view, R.id.iv_home_wireman, "field 'ivHomeWireman'");
    view = finder.findRequiredView(source, R.id.iv_home_fitment, "field 'ivHomeFitment'");
    target.ivHomeFitment = finder.castView(view, R.id.iv_home_fitment, "field 'ivHomeFitment'");
    view = finder.findRequiredView(source, R.id.iv_main, "field 'ivMain'");
    target.ivMain = finder.castView(view, R.id.iv_main, "field 'ivMain'");
    view = finder.findRequiredView(source, R.id.tv_main_context1, "field 'tvMainContext1'");
    target.tvMainContext1 = finder.castView(view, R.id.tv_main_context1, "field 'tvMainContext1'");
    view = finder.findRequiredView(source, R.id.tv_main_context2, "field 'tvMainContext2'");
    target.tvMainContext2 = finder.castView(view, R.id.tv_main_context2, "field 'tvMainContext2'");
    view = finder.findRequiredView(source, R.id.tv_main_context3, "field 'tvMainContext3'");
    target.tvMainContext3 = finder.castView(view, R.id.tv_main_context3, "field 'tvMainContext3'");
    view = finder.findRequiredView(source, R.id.ll_main_drop_address, "field 'llMainDropAddress' and method 'onViewClicked'");
    target.llMainDropAddress = finder.castView(view, R.id.ll_main_drop_address, "field 'llMainDropAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_main_news, "field 'llMainNews' and method 'onViewClicked'");
    target.llMainNews = finder.castView(view, R.id.ll_main_news, "field 'llMainNews'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_main_address, "field 'tvMainAddress'");
    target.tvMainAddress = finder.castView(view, R.id.tv_main_address, "field 'tvMainAddress'");
    // The field name differs from the id here. Only the description text carries the field name;
    // the binding itself uses R.id.pav_animator.
    view = finder.findRequiredView(source, R.id.pav_animator, "field 'pedometerArcView'");
    target.pedometerArcView = finder.castView(view, R.id.pav_animator, "field 'pedometerArcView'");
    view = finder.findRequiredView(source, R.id.cyn_view, "field 'cyNumberSwitcher'");
    target.cyNumberSwitcher = finder.castView(view, R.id.cyn_view, "field 'cyNumberSwitcher'");
    // The login button is bound without a click handler here; the activity gives it its own
    // listener in initListener.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
  }

  /**
   * Nulls every field that bind set, the same 27 fields. After this the activity's bound views are
   * null, so nothing may touch them until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.tvMyAddress = null;
    target.llHomeGetAddress = null;
    target.tvMyDescription = null;
    target.llHomeGetDescription = null;
    target.llHomeMyOrder = null;
    target.llAppoint = null;
    target.llSeek = null;
    target.navView = null;
    target.drawerLayout = null;
    target.llMainTitleHead = null;
    target.llMainWireman = null;
    target.llMainFitment = null;
    target.tblayoutMain = null;
    target.ivMainFitman = null;
    target.ivMainWireman = null;
    target.ivHomeWireman = null;
    target.ivHomeFitment = null;
    target.ivMain = null;
    target.tvMainContext1 = null;
    target.tvMainContext2 = null;
    target.tvMainContext3 = null;
    target.llMainDropAddress = null;
    target.llMainNews = null;
    target.tvMainAddress = null;
    target.pedometerArcView = null;
    target.cyNumberSwitcher = null;
    target.btnLogin = null;
  }
}
