/*
 * Binds MapActivity's title text, map view and outer layout onto the target's fields by resource
 * id, and sends clicks on the back view to target.onClick(). unbind clears the three fields.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps2d.MapView;
import com.example.maomaoshare.R;

// Generated code from Butter Knife. Do not modify!
public class MapActivity$$ViewBinder<T extends com.example.maomaoshare.activity.nearbyseller.MapActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so each
    // bound id must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_map, "field 'mMap'");
    target.mMap = finder.castView(view, R.id.m_map, "field 'mMap'");
    view = finder.findRequiredView(source, R.id.m_map_alllayout, "field 'mMapAlllayout'");
    target.mMapAlllayout = finder.castView(view, R.id.m_map_alllayout, "field 'mMapAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener ignores a repeat click that arrives in the same main-thread pass,
    // so a fast double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the three fields are nulled here; the click listener stays attached to the back view.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mMap = null;
    target.mMapAlllayout = null;
  }
}
