/*
 * Connects the views of a RealNameActivity layout to its fields and sends their clicks to its
 * single onClick method, then clears those fields again. bind looks up each id in the source with
 * findRequiredView, casts it to the field's type and, for the five clickable ids, attaches a
 * debouncing listener that forwards the clicked view to target.onClick. unbind nulls the twelve
 * fields that bind filled.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class RealNameActivity$$ViewBinder<T extends RealNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last string argument only labels the field in the error raised when a required view is
    // missing or has the wrong type, so findRequiredView fails loudly instead of returning null.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_real_jd, "field 'mRealJd'");
    target.mRealJd = finder.castView(view, R.id.m_real_jd, "field 'mRealJd'");
    view = finder.findRequiredView(source, R.id.m_real_name, "field 'mRealName'");
    target.mRealName = finder.castView(view, R.id.m_real_name, "field 'mRealName'");
    view = finder.findRequiredView(source, R.id.m_real_sfz, "field 'mRealSfz'");
    target.mRealSfz = finder.castView(view, R.id.m_real_sfz, "field 'mRealSfz'");
    // One found view can serve as both a field and a click source: the same view receives the cast
    // into mRealZm and the listener below.
    view = finder.findRequiredView(source, R.id.m_real_zm, "field 'mRealZm' and method 'onClick'");
    target.mRealZm = finder.castView(view, R.id.m_real_zm, "field 'mRealZm'");
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has just
    // dispatched, so a quick double tap reaches onClick once. Each listener passes the clicked
    // view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_real_bm, "field 'mRealBm' and method 'onClick'");
    target.mRealBm = finder.castView(view, R.id.m_real_bm, "field 'mRealBm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_real_scrollview, "field 'mRealScrollview'");
    target.mRealScrollview = finder.castView(view, R.id.m_real_scrollview, "field 'mRealScrollview'");
    view = finder.findRequiredView(source, R.id.m_real_yzmbtn, "field 'mRealYzmbtn' and method 'onClick'");
    target.mRealYzmbtn = finder.castView(view, R.id.m_real_yzmbtn, "field 'mRealYzmbtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_real_yzm, "field 'mRealYzm'");
    target.mRealYzm = finder.castView(view, R.id.m_real_yzm, "field 'mRealYzm'");
    view = finder.findRequiredView(source, R.id.m_real_mobile, "field 'mRealMobile'");
    target.mRealMobile = finder.castView(view, R.id.m_real_mobile, "field 'mRealMobile'");
    view = finder.findRequiredView(source, R.id.m_real_btn, "field 'mRealBtn' and method 'onClick'");
    target.mRealBtn = finder.castView(view, R.id.m_real_btn, "field 'mRealBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_real_yzm_layout, "field 'mRealYzmLayout'");
    target.mRealYzmLayout = finder.castView(view, R.id.m_real_yzm_layout, "field 'mRealYzmLayout'");
    // The back button is bound for clicks only and has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * This releases the activity's view references. The click listeners set in bind stay on the
   * views.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mRealJd = null;
    target.mRealName = null;
    target.mRealSfz = null;
    target.mRealZm = null;
    target.mRealBm = null;
    target.mRealScrollview = null;
    target.mRealYzmbtn = null;
    target.mRealYzm = null;
    target.mRealMobile = null;
    target.mRealBtn = null;
    target.mRealYzmLayout = null;
  }
}
