/*
 * Wires MyUserActivity's views and its two click handlers to the inflated layout. bind looks up
 * each view by resource ID, casts it to the field's declared type and stores it on the target. It
 * then attaches debounced listeners that forward back and search taps to the target's onClick.
 * unbind clears the same nine fields.
 */
package com.example.maomaoshare.activity.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;

/**
 * Typed on T so any MyUserActivity subclass gets the same lookups.
 */
public class MyUserActivity$$ViewBinder<T extends MyUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with the quoted field description if the ID is absent from the layout, and
    // castView fails the same way if the view is of another type, so a renamed ID or a changed
    // widget breaks at bind time rather than later.
    target.mActionbarTitle = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'"));
    target.mUserAllPeople = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_user_all_people, "field 'mUserAllPeople'"), R.id.m_user_all_people, "field 'mUserAllPeople'"));
    target.mUserReadyMoney = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_user_ready_money, "field 'mUserReadyMoney'"), R.id.m_user_ready_money, "field 'mUserReadyMoney'"));
    target.mUserShareMoney = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_user_share_money, "field 'mUserShareMoney'"), R.id.m_user_share_money, "field 'mUserShareMoney'"));
    target.mUserBianma = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.m_user_bianma, "field 'mUserBianma'"), R.id.m_user_bianma, "field 'mUserBianma'"));
    target.mUserRecyclerview = ((RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.m_user_recyclerview, "field 'mUserRecyclerview'"), R.id.m_user_recyclerview, "field 'mUserRecyclerview'"));
    target.mProgressBar = ((ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'"), R.id.m_progress_bar, "field 'mProgressBar'"));
    target.mTvMore = ((TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'"), R.id.m_tv_more, "field 'mTvMore'"));
    target.mUserAllScrollview = ((LoadMoreScrollView) finder.castView((View) finder.findRequiredView(source, R.id.m_user_all_scrollview, "field 'mUserAllScrollview'"), R.id.m_user_all_scrollview, "field 'mUserAllScrollview'"));
    // One local is reused for both listener views because neither view is kept as a field.
    View view;
    view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // The debouncing listener drops a second tap that lands before clicks are enabled again, so a
    // fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Search shares onClick with back; the target tells them apart by view ID.
    view = (View) finder.findRequiredView(source, R.id.m_user_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listeners set in bind stay on their views.
    target.mActionbarTitle = null;
    target.mUserAllPeople = null;
    target.mUserReadyMoney = null;
    target.mUserShareMoney = null;
    target.mUserBianma = null;
    target.mUserRecyclerview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mUserAllScrollview = null;
  }
}
