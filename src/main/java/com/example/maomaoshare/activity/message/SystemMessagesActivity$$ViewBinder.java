/*
 * Looks up each view the activity needs by id in the source, casts it to the type of the matching
 * field and stores it on the target, then attaches click listeners that forward to the target's
 * single onClick. bind must run before the activity touches any of these fields. unbind sets the
 * nine view fields back to null but leaves the listeners on the views.
 */
package com.example.maomaoshare.activity.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class SystemMessagesActivity$$ViewBinder<T extends com.example.maomaoshare.activity.message.SystemMessagesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each castView result is assigned, and its listener
    // attached, before the variable is overwritten by the next lookup.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field in that failure, so a missing layout id is reported at bind time instead of later as a
    // null field.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_system_listview, "field 'mSystemListview'");
    target.mSystemListview = finder.castView(view, R.id.m_system_listview, "field 'mSystemListview'");
    view = finder.findRequiredView(source, R.id.m_system_loadmorescrollview, "field 'mSystemLoadMoreScrollView'");
    target.mSystemLoadMoreScrollView = finder.castView(view, R.id.m_system_loadmorescrollview, "field 'mSystemLoadMoreScrollView'");
    view = finder.findRequiredView(source, R.id.m_system_all, "field 'mSystemAll' and method 'onClick'");
    target.mSystemAll = finder.castView(view, R.id.m_system_all, "field 'mSystemAll'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches target.onClick once; the editor, delete and back views get the same wrapper.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_system_editor, "field 'mSystemEditor' and method 'onClick'");
    target.mSystemEditor = finder.castView(view, R.id.m_system_editor, "field 'mSystemEditor'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_system_delete, "field 'mSystemDelete' and method 'onClick'");
    target.mSystemDelete = finder.castView(view, R.id.m_system_delete, "field 'mSystemDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_system_alllayout, "field 'mSystemAlllayout'");
    target.mSystemAlllayout = finder.castView(view, R.id.m_system_alllayout, "field 'mSystemAlllayout'");
    // The back view gets only a listener and no field, which is why unbind has nothing to null for
    // it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView
      ) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mSystemListview = null;
    target.mSystemLoadMoreScrollView = null;
    target.mSystemAll = null;
    target.mSystemEditor = null;
    target.mSystemDelete = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mSystemAlllayout = null;
  }
}
