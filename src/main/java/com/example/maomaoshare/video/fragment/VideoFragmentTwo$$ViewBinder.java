/*
 * Injects the views of the fragment's layout into four VideoFragmentTwo fields and routes clicks
 * on two views to its onViewClicked handler. unbind clears the injected fields.
 */
package com.example.maomaoshare.video.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class VideoFragmentTwo$$ViewBinder<T extends VideoFragmentTwo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the source has no view with this id. The quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.m_video_two_recyclerview, "field 'mVideoOneRecyclerview'");
    // The field names carry "One" but hold the views with the "two" ids. They must match the
    // fragment's field names exactly.
    target.mVideoOneRecyclerview = (RecyclerView) finder.castView(view, R.id.m_video_two_recyclerview, "field 'mVideoOneRecyclerview'");
    view = finder.findRequiredView(source, R.id.m_video_two_progressbar, "field 'mVideoOneProgressbar'");
    target.mVideoOneProgressbar = (ProgressBar) finder.castView(view, R.id.m_video_two_progressbar, "field 'mVideoOneProgressbar'");
    view = finder.findRequiredView(source, R.id.m_video_two_alllayout, "field 'mVideoTwoAlllayout'");
    target.mVideoTwoAlllayout = (RelativeLayout) finder.castView(view, R.id.m_video_two_alllayout, "field 'mVideoTwoAlllayout'");
    view = finder.findRequiredView(source, R.id.m_video_two_nodata_layout, "field 'mVideoTwoNodataLayout' and method 'onViewClicked'");
    target.mVideoTwoNodataLayout = (LinearLayout) finder.castView(view, R.id.m_video_two_nodata_layout, "field 'mVideoTwoNodataLayout'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // This view is only wired for clicks and is not stored in any field.
    view = finder.findRequiredView(source, R.id.m_video_two_pz, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four fields are cleared. The click listeners set in bind stay attached to their
    // views.
    target.mVideoOneRecyclerview = null;
    target.mVideoOneProgressbar = null;
    target.mVideoTwoAlllayout = null;
    target.mVideoTwoNodataLayout = null;
  }
}
