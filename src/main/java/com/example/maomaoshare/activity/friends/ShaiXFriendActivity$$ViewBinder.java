/*
 * Binds ShaiXFriendActivity's title, friend list and scroll container by resource ID. Taps on the
 * back button go to its no-argument onViewClicked through a debounced listener, and unbind clears
 * the three fields.
 */
package com.example.maomaoshare.activity.friends;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;

public class ShaiXFriendActivity$$ViewBinder<T extends ShaiXFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each required lookup fails with the quoted field name if the ID is missing or the view has
    // another type.
    target.mActionbarTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'"));
    target.mShaixFiendListview = ((MyListView) finder.castView((View) finder.findRequiredView(source, R.id.m_shaix_fiend_listview, "field 'mShaixFiendListview'"), R.id.m_shaix_fiend_listview, "field 'mShaixFiendListview'"));
    target.mShaixFiendScrollview = ((MyScrollview) finder.castView((View) finder.findRequiredView(source, R.id.m_shaix_fiend_scrollview, "field 'mShaixFiendScrollview'"), R.id.m_shaix_fiend_scrollview, "field 'mShaixFiendScrollview'"));
    View view;
    view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since the target's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The back listener stays on its view; only the field references are cleared.
    target.mActionbarTitle = null;
    target.mShaixFiendListview = null;
    target.mShaixFiendScrollview = null;
  }
}
