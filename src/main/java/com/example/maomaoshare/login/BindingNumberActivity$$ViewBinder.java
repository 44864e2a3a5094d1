/*
 * Wires BindingNumberActivity's annotated view fields and click handlers to views found in a
 * source object, and clears those fields again on unbind. bind looks up each view by resource id
 * through the Finder and casts it into the matching field of the target. For six ids it installs a
 * debouncing listener that forwards every click to the target's single onClick method. unbind
 * nulls the thirteen view fields but leaves the listeners on the views. bind has to run before the
 * activity reads any of these fields, or they are still null.
 */
package com.example.maomaoshare.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * Generic over T so the same binder can fill a BindingNumberActivity or a subclass of it; fields
 * are assigned directly, so they must stay visible to this class and cannot be private.
 */
public class BindingNumberActivity$$ViewBinder<T extends BindingNumberActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is where views are searched, and the Finder decides how that search is done;
   * findRequiredView fails when an id is missing, and the quoted text names the field or method
   * that needed it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // This id serves both a field and a click handler, so the same view is first cast into the
    // field and then given a listener.
    view = finder.findRequiredView(source, R.id.m_binding_create, "field 'mBindingCreate' and method 'onClick'");
    target.mBindingCreate = finder.castView(view, R.id.m_binding_create, "field 'mBindingCreate'");
    // DebouncingOnClickListener drops a click that comes right after another one, so a fast double
    // tap reaches onClick once; the clicked view is passed on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_binding_binding, "field 'mBindingBinding' and method 'onClick'");
    target.mBindingBinding = finder.castView(view, R.id.m_binding_binding, "field 'mBindingBinding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_binding_img, "field 'mBindingImg'");
    target.mBindingImg = finder.castView(view, R.id.m_binding_img, "field 'mBindingImg'");
    view = finder.findRequiredView(source, R.id.m_binding_name, "field 'mBindingName'");
    target.mBindingName = finder.castView(view, R.id.m_binding_name, "field 'mBindingName'");
    view = finder.findRequiredView(source, R.id.m_binding_checkbox, "field 'mBindingCheckbox'");
    target.mBindingCheckbox = finder.castView(view, R.id.m_binding_checkbox, "field 'mBindingCheckbox'");
    view = finder.findRequiredView(source, R.id.m_binding_create_layout, "field 'mBindingCreateLayout'");
    target.mBindingCreateLayout = finder.castView(view, R.id.m_binding_create_layout, "field 'mBindingCreateLayout'");
    view = finder.findRequiredView(source, R.id.m_binding_binding_bh, "field 'mBindingBindingBh'");
    target.mBindingBindingBh = finder.castView(view, R.id.m_binding_binding_bh, "field 'mBindingBindingBh'");
    view = finder.findRequiredView(source, R.id.m_binding_binding_password, "field 'mBindingBindingPassword'");
    target.mBindingBindingPassword = finder.castView(view, R.id.m_binding_binding_password, "field 'mBindingBindingPassword'");
    view = finder.findRequiredView(source, R.id.m_binding_binding_checkbox, "field 'mBindingBindingCheckbox'");
    target.mBindingBindingCheckbox = finder.castView(view, R.id.m_binding_binding_checkbox, "field 'mBindingBindingCheckbox'");
    view = finder.findRequiredView(source, R.id.m_binding_binding_xy, "field 'mBindingBindingXy'");
    target.mBindingBindingXy = finder.castView(view, R.id.m_binding_binding_xy, "field 'mBindingBindingXy'");
    view = finder.findRequiredView(source, R.id.m_binding_binding_layout, "field 'mBindingBindingLayout'");
    target.mBindingBindingLayout = finder.castView(view, R.id.m_binding_binding_layout, "field 'mBindingBindingLayout'");
    view = finder.findRequiredView(source, R.id.m_binding_alllayout, "field 'mBindingAlllayout'");
    target.mBindingAlllayout = finder.castView(view, R.id.m_binding_alllayout, "field 'mBindingAlllayout'");
    // These four ids are looked up only to attach a listener and no field keeps them, which is why
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_binding_xy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_binding_create_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_binding_binding_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are dropped; the views keep their listeners, which still hold the
   * target, so a later click would still call onClick.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mBindingCreate = null;
    target.mBindingBinding = null;
    target.mBindingImg = null;
    target.mBindingName = null;
    target.mBindingCheckbox = null;
    target.mBindingCreateLayout = null;
    target.mBindingBindingBh = null;
    target.mBindingBindingPassword = null;
    target.mBindingBindingCheckbox = null;
    target.mBindingBindingXy = null;
    target.mBindingBindingLayout = null;
    target.mBindingAlllayout = null;
  }
}
