/*
 * Connects AgentShActivity to its layout. bind looks up eight views by id in the given source,
 * casts each one to its field's type and stores it on the target. It also gives the back button a
 * click listener that calls the activity's onClick(). unbind clears the same eight fields, and
 * they hold null until bind has run.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AgentShActivity$$ViewBinder<T extends com.example.maomaoshare.activity.agent.AgentShActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an exception naming the quoted field when the id is
    // missing from the source, and castView does the same when the view has the wrong type, so a
    // layout mismatch shows up here at bind time.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_ash_listview, "field 'mAshListview'");
    target.mAshListview = finder.castView(view, R.id.m_ash_listview, "field 'mAshListview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_ash_listview_layout, "field 'mAshListviewLayout'");
    target.mAshListviewLayout = finder.castView(view, R.id.m_ash_listview_layout, "field 'mAshListviewLayout'");
    view = finder.findRequiredView(source, R.id.m_ash_scrollview, "field 'mAshScrollview'");
    target.mAshScrollview = finder.castView(view, R.id.m_ash_scrollview, "field 'mAshScrollview'");
    view = finder.findRequiredView(source, R.id.m_ash_alllayout, "field 'mAshAlllayout'");
    target.mAshAlllayout = finder.castView(view, R.id.m_ash_alllayout, "field 'mAshAlllayout'");
    view = finder.findRequiredView(source, R.id.m_ash_status_text, "field 'mAshStatusText'");
    target.mAshStatusText = finder.castView(view, R.id.m_ash_status_text, "field 'mAshStatusText'");
    // The debouncing listener drops a click that comes before its reset runs, so a quick double
    // tap calls onClick() only once.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  /**
   * Only the fields are cleared; the back button keeps its click listener.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAshListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mAshListviewLayout = null;
    target.mAshScrollview = null;
    target.mAshAlllayout = null;
    target.mAshStatusText = null;
  }
}
