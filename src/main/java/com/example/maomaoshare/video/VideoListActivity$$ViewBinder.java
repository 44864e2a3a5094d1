/*
 * Connects the views of VideoListActivity's layout to its fields and its click handler. bind looks
 * up each id in source as a required view and casts it into the matching field. Five of the views
 * get a listener that forwards the clicked view to target.onViewClicked. unbind sets the eight
 * view fields back to null.
 */
package com.example.maomaoshare.video;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * Typed to T so one binder serves VideoListActivity and any subclass of it. It writes the target's
 * view fields directly, so those fields must not be private.
 */
public class VideoListActivity$$ViewBinder<T extends VideoListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The same local view is reused for every lookup. The quoted text names the field or method in
   * the error that is raised when an id is absent from source, so a missing view stops binding at
   * that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_video_list_recyclerview, "field 'mVideoListRecyclerview'");
    target.mVideoListRecyclerview = finder.castView(view, R.id.m_video_list_recyclerview, "field 'mVideoListRecyclerview'");
    view = finder.findRequiredView(source, R.id.m_video_list_two_recyclerview, "field 'mVideoListRecyclerviewTwo'");
    target.mVideoListRecyclerviewTwo = finder.castView(view, R.id.m_video_list_two_recyclerview, "field 'mVideoListRecyclerviewTwo'");
    view = finder.findRequiredView(source, R.id.m_video_short_list_tuijian, "field 'mVideoShortListTuijian' and method 'onViewClicked'");
    target.mVideoShortListTuijian = finder.castView(view, R.id.m_video_short_list_tuijian, "field 'mVideoShortListTuijian'");
    // DebouncingOnClickListener ignores a click that follows an accepted click before the main
    // thread re-enables clicks, so a rapid double tap reaches onViewClicked only once. All five
    // listeners call the same method, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_video_short_list_shop, "field 'mVideoShortListShop' and method 'onViewClicked'");
    target.mVideoShortListShop = finder.castView(view, R.id.m_video_short_list_shop, "field 'mVideoShortListShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_video_list_alllayout, "field 'mVideoListAlllayout'");
    target.mVideoListAlllayout = finder.castView(view, R.id.m_video_list_alllayout, "field 'mVideoListAlllayout'");
    view = finder.findRequiredView(source, R.id.m_video_short_list_psps, "field 'mVideoShortListPsps' and method 'onViewClicked'");
    target.mVideoShortListPsps = finder.castView(view, R.id.m_video_short_list_psps, "field 'mVideoShortListPsps'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_video_short_list_progressbar, "field 'mVideoShortListProgressBar'");
    target.mVideoShortListProgressBar = finder.castView(view, R.id.m_video_short_list_progressbar, "field 'mVideoShortListProgressBar'");
    view = finder.findRequiredView(source, R.id.m_video_short_list_progressbar_two, "field 'mVideoShortListProgressBarTwo'");
    target.mVideoShortListProgressBarTwo = finder.castView(view, R.id.m_video_short_list_progressbar_two, "field 'mVideoShortListProgressBarTwo'");
    // The back and ps ids have no field. They are looked up only so the click listener can be
    // attached.
    view = finder.findRequiredView(source, R.id.m_video_short_list_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_video_short_list_ps, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the eight fields that bind assigned, so the target no longer holds those views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.mVideoListRecyclerview = null;
    target.mVideoListRecyclerviewTwo = null;
    target.mVideoShortListTuijian = null;
    target.mVideoShortListShop = null;
    target.mVideoListAlllayout = null;
    target.mVideoShortListPsps = null;
    target.mVideoShortListProgressBar = null;
    target.mVideoShortListProgressBarTwo = null;
  }
}
