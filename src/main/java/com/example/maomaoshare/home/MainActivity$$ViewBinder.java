/*
 * Looks up the two required views of MainActivity's layout by id and stores them in the activity's
 * fields; the finder reports the named field if a view is missing. unbind clears both fields so
 * the activity no longer holds the views.
 */
package com.example.maomaoshare.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_main_framelayout, "field 'mMainFramelayout'");
    target.mMainFramelayout = finder.castView(view, R.id.m_main_framelayout, "field 'mMainFramelayout'");
    view = finder.findRequiredView(source, R.id.m_main_relativeLayout, "field 'mMainRelativeLayout'");
    target.mMainRelativeLayout = finder.castView(view, R.id.m_main_relativeLayout, "field 'mMainRelativeLayout'");
  }

  @Override public void unbind(T target) {
    target.mMainFramelayout = null;
    target.mMainRelativeLayout = null;
  }
}
