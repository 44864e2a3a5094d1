/*
 * Connects a ShareDetailActivity to its inflated views. bind looks up each required view id in the
 * source, casts it into the matching activity field, and hooks three clickable views to the
 * activity's onViewClicked through debouncing listeners; unbind clears the view fields again.
 * ButterKnife's Finder does the lookup, and the string given with each id names the field or
 * method in the message raised when a required view is missing. bind must run before the activity
 * touches any of these fields, and after unbind they are null.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * The bound on T lets the same binder fill a subclass of the activity as well.
 */
public class ShareDetailActivity$$ViewBinder<T extends ShareDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and it still holds the view just found when a click
    // listener is attached to it.
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_share_detail_segmentview, "field 'mFrecordSegmentview'");
    target.mFrecordSegmentview = finder.castView(view, R.id.m_share_detail_segmentview, "field 'mFrecordSegmentview'");
    view = finder.findRequiredView(source, R.id.m_share_detail_all_scrollview, "field 'mFrecordAllScrollview'");
    target.mFrecordAllScrollview = finder.castView(view, R.id.m_share_detail_all_scrollview, "field 'mFrecordAllScrollview'");
    view = finder.findRequiredView(source, R.id.m_share_detail_listview, "field 'mShareDetailListview'");
    target.mShareDetailListview = finder.castView(view, R.id.m_share_detail_listview, "field 'mShareDetailListview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_share_detail_linearlayout, "field 'mShareDetailLinearlayout'");
    target.mShareDetailLinearlayout = finder.castView(view, R.id.m_share_detail_linearlayout, "field 'mShareDetailLinearlayout'");
    view = finder.findRequiredView(source, R.id.m_share_detail_bt1, "field 'mShareDetailBt1'");
    target.mShareDetailBt1 = finder.castView(view, R.id.m_share_detail_bt1, "field 'mShareDetailBt1'");
    view = finder.findRequiredView(source, R.id.m_share_detail_price1, "field 'mShareDetailPrice1'");
    target.mShareDetailPrice1 = finder.castView(view, R.id.m_share_detail_price1, "field 'mShareDetailPrice1'");
    view = finder.findRequiredView(source, R.id.m_share_detail_price2, "field 'mShareDetailPrice2'");
    target.mShareDetailPrice2 = finder.castView(view, R.id.m_share_detail_price2, "field 'mShareDetailPrice2'");
    view = finder.findRequiredView(source, R.id.m_share_detail_tilayout, "field 'mShareDetailTilayout'");
    target.mShareDetailTilayout = finder.castView(view, R.id.m_share_detail_tilayout, "field 'mShareDetailTilayout'");
    // This view is both stored in a field and made clickable, so its lookup message names both the
    // field and the method.
    view = finder.findRequiredView(source, R.id.m_share_detail_layouttwo, "field 'mShareDetailLayouttwo' and method 'onViewClicked'");
    target.mShareDetailLayouttwo = finder.castView(view, R.id.m_share_detail_layouttwo, "field 'mShareDetailLayouttwo'");
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked. The
    // activity tells the three clickable views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The back button and the first layout get only a click listener, with no field to hold them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_share_detail_layoutone, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the twelve view fields are cleared here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mFrecordSegmentview = null;
    target.mFrecordAllScrollview = null;
    target.mShareDetailListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mShareDetailLinearlayout = null;
    target.mShareDetailBt1 = null;
    target.mShareDetailPrice1 = null;
    target.mShareDetailPrice2 = null;
    target.mShareDetailTilayout = null;
    target.mShareDetailLayouttwo = null;
  }
}
