/*
 * Connects an SMainActivity to its layout. bind finds the frame container and the outer linear
 * layout by id, casts them and stores them on the target, and unbind sets both fields back to
 * null. No click listeners are attached.
 */
package com.example.maomaoshare.activity.nearbyseller.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

public class SMainActivity$$ViewBinder<T extends com.example.maomaoshare.activity.nearbyseller.fragment.SMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_smain_framelayout, "field 'mMainFramelayout'");
    target.mMainFramelayout = (FrameLayout) finder.castView(view, R.id.m_smain_framelayout, "field 'mMainFramelayout'");
    // The view with this id is cast to LinearLayout, so the layout must declare a LinearLayout or
    // a subclass here, or the cast fails.
    view = finder.findRequiredView(source, R.id.m_smain_relativeLayout, "field 'mMainLinearLayout'");
    target.mMainLinearLayout = (LinearLayout) finder.castView(view, R.id.m_smain_relativeLayout, "field 'mMainLinearLayout'");
  }

  @Override public void unbind(T target) {
    target.mMainFramelayout = null;
    target.mMainLinearLayout = null;
  }
}
