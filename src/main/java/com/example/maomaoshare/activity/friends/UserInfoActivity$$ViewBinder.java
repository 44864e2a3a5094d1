/*
 * Wires UserInfoActivity's layout views into its fields and click handlers. bind looks up each id
 * in the source, casts the view into the matching field, and attaches debounced click listeners
 * that all forward to the activity's single onClick method, which then branches on the view id.
 * Every lookup goes through findRequiredView, so bind can only succeed once the layout holding all
 * these ids is in place; a missing id raises an error instead of leaving a null field. unbind
 * later clears the eleven view fields but leaves the listeners attached to the views.
 */
package com.example.maomaoshare.activity.friends;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * Generic over T so that any UserInfoActivity subclass gets the same field assignments and
 * listeners.
 */
public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call applies to the view
    // found just before it, here the avatar header.
    View view;
    // The quoted description is used only in the error message when the id is missing from the
    // layout; it has no effect on a successful lookup.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'");
    target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
    view = finder.findRequiredView(source, R.id.m_userinfo_header, "field 'mUserinfoHeader' and method 'onClick'");
    target.mUserinfoHeader = finder.castView(view, R.id.m_userinfo_header, "field 'mUserinfoHeader'");
    // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap on the avatar
    // reaches onClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_userinfo_name, "field 'mUserinfoName'");
    target.mUserinfoName = finder.castView(view, R.id.m_userinfo_name, "field 'mUserinfoName'");
    view = finder.findRequiredView(source, R.id.m_userinfo_bh, "field 'mUserinfoBh'");
    target.mUserinfoBh = finder.castView(view, R.id.m_userinfo_bh, "field 'mUserinfoBh'");
    view = finder.findRequiredView(source, R.id.m_userinfo_mobile, "field 'mUserinfoMobile'");
    target.mUserinfoMobile = finder.castView(view, R.id.m_userinfo_mobile, "field 'mUserinfoMobile'");
    view = finder.findRequiredView(source, R.id.m_userinfo_bz_edittext, "field 'mUserinfoBzEdittext'");
    target.mUserinfoBzEdittext = finder.castView(view, R.id.m_userinfo_bz_edittext, "field 'mUserinfoBzEdittext'");
    // This view is both a field and a click source: initView hides it when there is no number to
    // dial, and onClick dials when it is tapped.
    view = finder.findRequiredView(source, R.id.m_userinfo_bd_mobile, "field 'mUserinfoBdMobile' and method 'onClick'");
    target.mUserinfoBdMobile = finder.castView(view, R.id.m_userinfo_bd_mobile, "field 'mUserinfoBdMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_userinfo_all_linear, "field 'mUserinfoAllLinear'");
    target.mUserinfoAllLinear = finder.castView(view, R.id.m_userinfo_all_linear, "field 'mUserinfoAllLinear'");
    view = finder.findRequiredView(source, R.id.m_userinfo_big_image, "field 'mUserinfoBigImage'");
    target.mUserinfoBigImage = finder.castView(view, R.id.m_userinfo_big_image, "field 'mUserinfoBigImage'");
    view = finder.findRequiredView(source, R.id.m_userinfo_big_image_layout, "field 'mUserinfoBigImageLayout' and method 'onClick'");
    target.mUserinfoBigImageLayout = finder.castView(view, R.id.m_userinfo_big_image_layout, "field 'mUserinfoBigImageLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining four ids are bound for clicks only, so the activity has no field for them and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_userinfo_delete_friend, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_userinfo_sendmessage, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_userinfo_bz_bt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the listeners stay on the views and still hold a reference to
    // target.
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mUserinfoHeader = null;
    target.mUserinfoName = null;
    target.mUserinfoBh = null;
    target.mUserinfoMobile = null;
    target.mUserinfoBzEdittext = null;
    target.mUserinfoBdMobile = null;
    target.mUserinfoAllLinear = null;
    target.mUserinfoBigImage = null;
    target.mUserinfoBigImageLayout = null;
  }
}
