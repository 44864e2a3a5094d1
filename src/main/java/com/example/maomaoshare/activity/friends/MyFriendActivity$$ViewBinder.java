/*
 * Wires MyFriendActivity's layout to the activity. bind looks up each view by id in source, casts
 * it into the matching package-private field of target, and attaches click listeners that all
 * forward to target.onClick, which tells the buttons apart by view id. unbind clears the same
 * fourteen fields, so it must run after bind, and no field should be read after it. Views that are
 * only clicked, such as the back and search buttons, get a listener but no field.
 */
package com.example.maomaoshare.activity.friends;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class MyFriendActivity$$ViewBinder<T extends com.example.maomaoshare.activity.friends.MyFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup. The string argument is the description ButterKnife puts in its
    // exception when a required view is absent from the layout, so a missing id fails here instead
    // of leaving a null field.
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_friend_all_people, "field 'mFriendAllPeople'");
    target.mFriendAllPeople = finder.castView(view, R.id.m_friend_all_people, "field 'mFriendAllPeople'");
    view = finder.findRequiredView(source, R.id.m_friend_all_income, "field 'mFriendAllIncome'");
    target.mFriendAllIncome = finder.castView(view, R.id.m_friend_all_income, "field 'mFriendAllIncome'");
    view = finder.findRequiredView(source, R.id.m_friend_month_income, "field 'mFriendMonthIncome'");
    target.mFriendMonthIncome = finder.castView(view, R.id.m_friend_month_income, "field 'mFriendMonthIncome'");
    view = finder.findRequiredView(source, R.id.m_friend_smonth_income, "field 'mFriendSmonthIncome'");
    target.mFriendSmonthIncome = finder.castView(view, R.id.m_friend_smonth_income, "field 'mFriendSmonthIncome'");
    view = finder.findRequiredView(source, R.id.m_friend_bianma, "field 'mFriendBianma'");
    target.mFriendBianma = finder.castView(view, R.id.m_friend_bianma, "field 'mFriendBianma'");
    view = finder.findRequiredView(source, R.id.m_friend_listview, "field 'mFriendListview'");
    target.mFriendListview = finder.castView(view, R.id.m_friend_listview, "field 'mFriendListview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_friend_all_scrollview, "field 'mFriendAllScrollview'");
    target.mFriendAllScrollview = finder.castView(view, R.id.m_friend_all_scrollview, "field 'mFriendAllScrollview'");
    view = finder.findRequiredView(source, R.id.m_friend_linearlayout, "field 'mFriendLinearLayout'");
    target.mFriendLinearLayout = finder.castView(view, R.id.m_friend_linearlayout, "field 'mFriendLinearLayout'");
    // mFriendTjr is both a field and a click source. The same view object is first cast into the
    // field and then given the listener, so the listener must be set while view still points at
    // it.
    view = finder.findRequiredView(source, R.id.m_friend_tjr, "field 'mFriendTjr' and method 'onClick'");
    target.mFriendTjr = finder.castView(view, R.id.m_friend_tjr, "field 'mFriendTjr'");
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread has moved on, so a double tap does not run onClick twice. The View passed on is the
    // tapped one, whose id the switch in onClick reads.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_friend_glr, "field 'mFriendGlr' and method 'onClick'");
    target.mFriendGlr = finder.castView(view, R.id.m_friend_glr, "field 'mFriendGlr'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_friend_sx_day, "field 'mFriendSxDay'");
    target.mFriendSxDay = finder.castView(view, R.id.m_friend_sx_day, "field 'mFriendSxDay'");
    // From here on the views are click-only. No field is assigned, so the activity reaches these
    // views only through the onClick argument.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_friend_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_friend_xc, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_friend_pyq, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_friend_sx_btn, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only fields are nulled here; the listeners set in bind are not removed from the views.
    target.mActionbarTitle = null;
    target.mFriendAllPeople = null;
    target.mFriendAllIncome = null;
    target.mFriendMonthIncome = null;
    target.mFriendSmonthIncome = null;
    target.mFriendBianma = null;
    target.mFriendListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mFriendAllScrollview = null;
    target.mFriendLinearLayout = null;
    target.mFriendTjr = null;
    target.mFriendGlr = null;
    target.mFriendSxDay = null;
  }
}
