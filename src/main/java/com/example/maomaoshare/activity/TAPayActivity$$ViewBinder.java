/*
 * Wires TAPayActivity's widgets and click handlers to its layout. bind looks up each required view
 * by id in source, casts it to the field's type and stores it on the target. It then attaches
 * debounced click listeners to the back and search views, and both forward to target.onClick.
 * unbind nulls the same eight fields so the activity no longer holds its views, while the two
 * clickable views are never kept in fields. findRequiredView throws when an id is missing from the
 * layout, so the layout and this field list must change together.
 */
package com.example.maomaoshare.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class TAPayActivity$$ViewBinder<T extends com.example.maomaoshare.activity.TAPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; after bind it holds only the last view
    // found.
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_ta_pay_all_people, "field 'mTaPayAllPeople'");
    target.mTaPayAllPeople = finder.castView(view, R.id.m_ta_pay_all_people, "field 'mTaPayAllPeople'");
    view = finder.findRequiredView(source, R.id.m_ta_pay_bianma, "field 'mTaPayBianma'");
    target.mTaPayBianma = finder.castView(view, R.id.m_ta_pay_bianma, "field 'mTaPayBianma'");
    view = finder.findRequiredView(source, R.id.m_ta_pay_listview, "field 'mTaPayListview'");
    target.mTaPayListview = finder.castView(view, R.id.m_ta_pay_listview, "field 'mTaPayListview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_ta_pay_all_scrollview, "field 'mTaPayAllScrollview'");
    target.mTaPayAllScrollview = finder.castView(view, R.id.m_ta_pay_all_scrollview, "field 'mTaPayAllScrollview'");
    view = finder.findRequiredView(source, R.id.m_collection_AllLayout, "field 'mCollectionAlllayout'");
    target.mCollectionAlllayout = finder.castView(view, R.id.m_collection_AllLayout, "field 'mCollectionAlllayout'");
    // Both listeners route into the same onClick, which tells the two views apart by id.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // Debouncing drops a second click that arrives before the first has been dispatched, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_friend_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mTaPayAllPeople = null;
    target.mTaPayBianma = null;
    target.mTaPayListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mTaPayAllScrollview = null;
    target.mCollectionAlllayout = null;
  }
}
