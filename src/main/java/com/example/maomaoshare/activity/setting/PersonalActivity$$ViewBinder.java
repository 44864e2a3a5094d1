/*
 * Connects PersonalActivity's view fields and its click handler to the inflated layout. bind looks
 * up each id in source, casts it to the field's declared type and stores it on target. Eight
 * views, including back and save, which have no field, get a debounced listener that forwards to
 * target.onClick, where the view id picks the action. unbind clears the eleven view fields, but
 * the listeners set in bind stay on the views.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class PersonalActivity$$ViewBinder<T extends com.example.maomaoshare.activity.setting.PersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from
    // source. A layout missing any of these ids therefore stops binding instead of leaving a null
    // field behind.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // castView converts the found View to the field's type, and the quoted description appears in
    // the error if the cast fails.
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_personal_mobile, "field 'mPersonalMobile'");
    target.mPersonalMobile = finder.castView(view, R.id.m_personal_mobile, "field 'mPersonalMobile'");
    view = finder.findRequiredView(source, R.id.m_personal_status, "field 'mPersonalStatus'");
    target.mPersonalStatus = finder.castView(view, R.id.m_personal_status, "field 'mPersonalStatus'");
    view = finder.findRequiredView(source, R.id.m_personal_title, "field 'mPersonalTitle' and method 'onClick'");
    target.mPersonalTitle = finder.castView(view, R.id.m_personal_title, "field 'mPersonalTitle'");
    // The same view both fills the field and gets a listener. DebouncingOnClickListener filters
    // rapid repeated taps before calling doClick, so onClick is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_personal_name, "field 'mPersonalName' and method 'onClick'");
    target.mPersonalName = finder.castView(view, R.id.m_personal_name, "field 'mPersonalName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_personal_status_two, "field 'mPersonalStatusTwo'");
    target.mPersonalStatusTwo = finder.castView(view, R.id.m_personal_status_two, "field 'mPersonalStatusTwo'");
    view = finder.findRequiredView(source, R.id.m_personal_card, "field 'mPersonalCard' and method 'onClick'");
    target.mPersonalCard = finder.castView(view, R.id.m_personal_card, "field 'mPersonalCard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The custom-name field is clickable as well as editable. onClick decides by status code
    // whether a tap opens the verification form.
    view = finder.findRequiredView(source, R.id.m_personal_zdync, "field 'mPersonalZdync' and method 'onClick'");
    target.mPersonalZdync = finder.castView(view, R.id.m_personal_zdync, "field 'mPersonalZdync'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_personal_scrollview, "field 'mPersonalScrollview'");
    target.mPersonalScrollview = finder.castView(view, R.id.m_personal_scrollview, "field 'mPersonalScrollview'");
    view = finder.findRequiredView(source, R.id.m_personal_to, "field 'mPersonalTo' and method 'onClick'");
    target.mPersonalTo = finder.castView(view, R.id.m_personal_to, "field 'mPersonalTo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_personal_mobile_show, "field 'mPersonalMobileShow' and method 'onClick'");
    target.mPersonalMobileShow = finder.castView(view, R.id.m_personal_mobile_show, "field 'mPersonalMobileShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Back and save are looked up only to attach listeners, so unbind has nothing to clear for
    // them. A missing id still fails binding.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_personal_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind, every handler that reads these fields sees null, so nothing may call onClick
    // or setView past this point.
    target.mActionbarTitle = null;
    target.mPersonalMobile = null;
    target.mPersonalStatus = null;
    target.mPersonalTitle = null;
    target.mPersonalName = null;
    target.mPersonalStatusTwo = null;
    target.mPersonalCard = null;
    target.mPersonalZdync = null;
    target.mPersonalScrollview = null;
    target.mPersonalTo = null;
    target.mPersonalMobileShow = null;
  }
}
