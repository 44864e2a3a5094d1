/*
 * Binds NewMainActivity's views for ButterKnife: bind looks up the ViewPager, the four tab buttons
 * and the root AutoLinearLayout by resource ID and stores them in the activity's package-visible
 * fields. Each of the four buttons also gets a debounced click listener that forwards to the
 * activity's single onClick(View), which switches on the view ID. unbind clears the same six
 * fields, so bind must run before the activity touches any of them.
 */
package com.example.maomaoshare.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.zhy.autolayout.AutoLinearLayout;

public class NewMainActivity$$ViewBinder<T extends NewMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up once and held in the local view variable, so the cast to the field and
   * the listener registration both act on the same instance.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing ID as an error, and the description string names the field
    // in that error.
    view = finder.findRequiredView(source, R.id.m_new_main_viewpager, "field 'mNewMainViewpager'");
    target.mNewMainViewpager = finder.castView(view, R.id.m_new_main_viewpager, "field 'mNewMainViewpager'");
    // The description mentions both the field and 'onClick' because this one view fills a field
    // and also gets a listener.
    view = finder.findRequiredView(source, R.id.m_new_main_sy_btn_true, "field 'mNewMainSyBtnTrue' and method 'onClick'");
    target.mNewMainSyBtnTrue = finder.castView(view, R.id.m_new_main_sy_btn_true, "field 'mNewMainSyBtnTrue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_new_main_fjsj_btn_true, "field 'mNewMainFjsjBtnTrue' and method 'onClick'");
    target.mNewMainFjsjBtnTrue = finder.castView(view, R.id.m_new_main_fjsj_btn_true, "field 'mNewMainFjsjBtnTrue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_new_main_mmsc_btn_true, "field 'mNewMainMmscBtnTrue' and method 'onClick'");
    target.mNewMainMmscBtnTrue = finder.castView(view, R.id.m_new_main_mmsc_btn_true, "field 'mNewMainMmscBtnTrue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_new_main_grzx_btn_true, "field 'mNewMainGrzxBtnTrue' and method 'onClick'");
    target.mNewMainGrzxBtnTrue = finder.castView(view, R.id.m_new_main_grzx_btn_true, "field 'mNewMainGrzxBtnTrue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The root layout is the value NewMainActivity.getRootView returns.
    view = finder.findRequiredView(source, R.id.m_activity_new_main, "field 'mContextNewMain'");
    target.mContextNewMain = finder.castView(view, R.id.m_activity_new_main, "field 'mContextNewMain'");
  }

  /**
   * Clears exactly the six fields bind assigned, so the activity keeps no view references after
   * ButterKnife.unbind in onDestroy.
   */
  @Override public void unbind(T target) {
    target.mNewMainViewpager = null;
    target.mNewMainSyBtnTrue = null;
    target.mNewMainFjsjBtnTrue = null;
    target.mNewMainMmscBtnTrue = null;
    target.mNewMainGrzxBtnTrue = null;
    target.mContextNewMain = null;
  }
}
