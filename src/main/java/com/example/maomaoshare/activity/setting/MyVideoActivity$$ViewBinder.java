/*
 * Connects MyVideoActivity's annotated fields and click handler to its inflated views through
 * ButterKnife. bind looks up each view by id in the source and casts it into the matching field on
 * the target. It also attaches debounced click listeners to the actionbar right and back views,
 * and both forward to onViewClicked. unbind clears the view fields so the target stops referencing
 * them, and bind must run before the activity reads any of these fields.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class MyVideoActivity$$ViewBinder<T extends MyVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the source, so
    // every listed id must exist in the inflated layout. castView converts the found view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.m_my_video_one_list, "field 'mMyVideoOneList'");
    target.mMyVideoOneList = finder.castView(view, R.id.m_my_video_one_list, "field 'mMyVideoOneList'");
    view = finder.findRequiredView(source, R.id.m_my_video_two_list, "field 'mMyVideoTwoList'");
    target.mMyVideoTwoList = finder.castView(view, R.id.m_my_video_two_list, "field 'mMyVideoTwoList'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_my_video_loadmore, "field 'mMyVideoLoadmore'");
    target.mMyVideoLoadmore = finder.castView(view, R.id.m_my_video_loadmore, "field 'mMyVideoLoadmore'");
    view = finder.findRequiredView(source, R.id.m_my_video_name, "field 'mMyVideoName'");
    target.mMyVideoName = finder.castView(view, R.id.m_my_video_name, "field 'mMyVideoName'");
    view = finder.findRequiredView(source, R.id.m_my_video_seller_img, "field 'mMyVideoSellerImg'");
    target.mMyVideoSellerImg = finder.castView(view, R.id.m_my_video_seller_img, "field 'mMyVideoSellerImg'");
    view = finder.findRequiredView(source, R.id.m_my_video_username, "field 'mMyVideoUsername'");
    target.mMyVideoUsername = finder.castView(view, R.id.m_my_video_username, "field 'mMyVideoUsername'");
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_my_video_header, "field 'mMyVideoHeader'");
    target.mMyVideoHeader = finder.castView(view, R.id.m_my_video_header, "field 'mMyVideoHeader'");
    // The description names both a field and a method because this one view serves both: it is
    // stored in mActionbarRight and also sends its clicks to onViewClicked.
    view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight' and method 'onViewClicked'");
    target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The back view is looked up only to attach a listener and no field keeps it, which is why
    // unbind has no line for it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled here; the click listeners set in bind stay on the views.
    target.mMyVideoOneList = null;
    target.mMyVideoTwoList = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mMyVideoLoadmore = null;
    target.mMyVideoName = null;
    target.mMyVideoSellerImg = null;
    target.mMyVideoUsername = null;
    target.mActionbarTitle = null;
    target.mMyVideoHeader = null;
    target.mActionbarRight = null;
  }
}
