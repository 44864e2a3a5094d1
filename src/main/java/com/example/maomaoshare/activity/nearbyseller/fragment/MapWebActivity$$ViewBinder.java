/*
 * Connects a MapWebActivity to the views of its layout. bind looks up each required view by its
 * resource id in the source, casts it to the field's type and stores it on the target. It then
 * gives the back button a debouncing click listener that calls the target's no-argument onClick.
 * unbind clears the same four view fields, but the listener stays on the back button view.
 */
package com.example.maomaoshare.activity.nearbyseller.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class MapWebActivity$$ViewBinder<T extends com.example.maomaoshare.activity.nearbyseller.fragment.MapWebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The text naming the field is the description ButterKnife reports if no view with this id
    // exists in the source.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'");
    target.mActionbarRight = (ImageView) finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
    view = finder.findRequiredView(source, R.id.m_mapweb, "field 'mMapweb'");
    target.mMapweb = (WebView) finder.castView(view, R.id.m_mapweb, "field 'mMapweb'");
    view = finder.findRequiredView(source, R.id.m_mapweb_linearlayout, "field 'mMapwebLinearLayout'");
    target.mMapwebLinearLayout = (LinearLayout) finder.castView(view, R.id.m_mapweb_linearlayout, "field 'mMapwebLinearLayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener collapses rapid repeated taps before they reach onClick, so a
    // quick double tap does not call finish over and over.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mMapweb = null;
    target.mMapwebLinearLayout = null;
  }
}
