/*
 * Attaches HfourFragment's views to its fields and wires its clicks. bind looks up each view by id
 * in source and stores six of them in the target's fields. It gives twelve views a listener that
 * forwards the click to target.onClick, which tells the rows apart by view id. unbind only clears
 * those six fields, so the listeners stay on the views. Every id used in bind must exist in the
 * inflated layout, because a required-view lookup that finds nothing throws instead of returning
 * null.
 */
package com.example.maomaoshare.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

// Generated code from Butter Knife. Do not modify!
public class HfourFragment$$ViewBinder<T extends HfourFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text is only used in the error message when the id is missing. castView then
    // casts to the field's declared type, so a layout view of another type fails here at bind time
    // rather than at first use.
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_mima_img, "field 'mSettingMimaImg'");
    target.mSettingMimaImg = finder.castView(view, R.id.m_hfour_fragment_mima_img, "field 'mSettingMimaImg'");
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_pass_linear, "field 'mWalletPassLinear'");
    target.mWalletPassLinear = finder.castView(view, R.id.m_hfour_fragment_pass_linear, "field 'mWalletPassLinear'");
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_header, "field 'mHfourFragmentHeader'");
    target.mHfourFragmentHeader = finder.castView(view, R.id.m_hfour_fragment_header, "field 'mHfourFragmentHeader'");
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_name, "field 'mHfourFragmentName'");
    target.mHfourFragmentName = finder.castView(view, R.id.m_hfour_fragment_name, "field 'mHfourFragmentName'");
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_username, "field 'mHfourFragmentUsername'");
    target.mHfourFragmentUsername = finder.castView(view, R.id.m_hfour_fragment_username, "field 'mHfourFragmentUsername'");
    // This view is both stored in mHfourFragmentJbsp and wired for clicks, so one lookup serves
    // the field and the listener below.
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_jbsp, "field 'mHfourFragmentJbsp' and method 'onClick'");
    target.mHfourFragmentJbsp = finder.castView(view, R.id.m_hfour_fragment_jbsp, "field 'mHfourFragmentJbsp'");
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // it after the previous click. That gate is shared by all these listeners, so a fast double
    // tap, even on two different rows, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // From here on the views are only needed for their clicks, so nothing is stored in target. The
    // local view variable is overwritten for each id.
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_geren, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_zhanghao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_mima, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_dizhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_quit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_loginpass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_zhifupass, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_zksz, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_message, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_ggts, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hfour_fragment_wdsp, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing the fields lets the fragment drop its references to the views. The anonymous
   * listeners set in bind still hold target, and they stay attached to those views.
   */
  @Override public void unbind(T target) {
    target.mSettingMimaImg = null;
    target.mWalletPassLinear = null;
    target.mHfourFragmentHeader = null;
    target.mHfourFragmentName = null;
    target.mHfourFragmentUsername = null;
    target.mHfourFragmentJbsp = null;
  }
}
