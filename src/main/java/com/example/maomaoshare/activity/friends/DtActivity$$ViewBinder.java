/*
 * Binds DtActivity's views and clicks: bind looks up each view by id in source, casts it into the
 * matching field, and attaches debounced listeners that forward to the activity's onClick for the
 * title-bar right and back views. unbind nulls the three fields it set, so the activity stops
 * holding those views.
 */
package com.example.maomaoshare.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.pulltoview.PullToZoomScrollViewEx;

public class DtActivity$$ViewBinder<T extends com.example.maomaoshare.activity.friends.DtActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // The same view both fills mActionbarRight and gets the click listener, so the description
    // names both uses for the error raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight' and method 'onClick'");
    target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_fragement_five_pulltoScroll, "field 'mFragementFivePulltoScroll'");
    target.mFragementFivePulltoScroll = finder.castView(view, R.id.m_fragement_five_pulltoScroll, "field 'mFragementFivePulltoScroll'");
    // The back view has no field; it is looked up only to attach the listener, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mFragementFivePulltoScroll = null;
  }
}
