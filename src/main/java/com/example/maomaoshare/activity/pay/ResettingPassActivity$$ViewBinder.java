/*
 * Binds the password-reset screen's views into a ResettingPassActivity's fields and routes three
 * clicks to its single onClick(View) handler. bind looks up each id in the source with the Finder,
 * casts the view to the field type and assigns it. The back and submit views are wired for clicks
 * only and are not kept in fields. unbind clears the eight view fields again.
 */
package com.example.maomaoshare.activity.pay;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class ResettingPassActivity$$ViewBinder<T extends ResettingPassActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mActionbarTitle = finder.castView(finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarRight = finder.castView(finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'"), R.id.m_actionbar_right, "field 'mActionbarRight'");
    target.mRestPassMobile = finder.castView(finder.findRequiredView(source, R.id.m_rest_pass_mobile, "field 'mRestPassMobile'"), R.id.m_rest_pass_mobile, "field 'mRestPassMobile'");
    // The code button is both stored and wired, so the one looked-up View is used for the cast and
    // then for setOnClickListener.
    view = finder.findRequiredView(source, R.id.m_rest_pass_yzmbtn, "field 'mRestPassYzmbtn' and method 'onClick'");
    target.mRestPassYzmbtn = finder.castView(view, R.id.m_rest_pass_yzmbtn, "field 'mRestPassYzmbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so onClick can branch on its id; all three listeners call the
        // same method.
        target.onClick(p0);
      }
    });
    target.mRestPassYzm = finder.castView(finder.findRequiredView(source, R.id.m_rest_pass_yzm, "field 'mRestPassYzm'"), R.id.m_rest_pass_yzm, "field 'mRestPassYzm'");
    target.mRestPassOne = finder.castView(finder.findRequiredView(source, R.id.m_rest_pass_one, "field 'mRestPassOne'"), R.id.m_rest_pass_one, "field 'mRestPassOne'");
    target.mRestPassTwo = finder.castView(finder.findRequiredView(source, R.id.m_rest_pass_two, "field 'mRestPassTwo'"), R.id.m_rest_pass_two, "field 'mRestPassTwo'");
    target.mRestPassAllLinear = finder.castView(finder.findRequiredView(source, R.id.m_rest_pass_all_linear, "field 'mRestPassAllLinear'"), R.id.m_rest_pass_all_linear, "field 'mRestPassAllLinear'");
    // Each listener uses target and its own p0 rather than the local view, so reassigning view for
    // the next lookup leaves the earlier listeners unaffected.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rest_pass_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The back and submit views were never stored, so only the eight fields are cleared; all three
   * listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mRestPassMobile = null;
    target.mRestPassYzmbtn = null;
    target.mRestPassYzm = null;
    target.mRestPassOne = null;
    target.mRestPassTwo = null;
    target.mRestPassAllLinear = null;
  }
}
