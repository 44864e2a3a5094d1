/*
 * Binds the activity's three required views into its fields and routes clicks on the back layout
 * to target.onViewClicked through a debouncing listener; unbind clears those three fields.
 */
package com.example.maomaoshare.activity.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class PlayerVideoActivity$$ViewBinder<T extends PlayerVideoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, and
    // castView casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.m_player_video_recyclerview, "field 'mVideoListRecyclerview'");
    target.mVideoListRecyclerview = finder.castView(view, R.id.m_player_video_recyclerview, "field 'mVideoListRecyclerview'");
    view = finder.findRequiredView(source, R.id.m_player_video_alllayout, "field 'mVideoListAlllayout'");
    target.mVideoListAlllayout = finder.castView(view, R.id.m_player_video_alllayout, "field 'mVideoListAlllayout'");
    view = finder.findRequiredView(source, R.id.m_player_video_progressbar, "field 'mVideoShortListProgressBar'");
    target.mVideoShortListProgressBar = finder.castView(view, R.id.m_player_video_progressbar, "field 'mVideoShortListProgressBar'");
    // The back layout only gets a click listener and is never stored in a field, so unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_player_video_back_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    target.mVideoListRecyclerview = null;
    target.mVideoListAlllayout = null;
    target.mVideoShortListProgressBar = null;
  }
}
