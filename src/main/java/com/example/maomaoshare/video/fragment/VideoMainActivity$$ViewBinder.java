/*
 * Looks up each view the activity needs in the source by resource id, casts it and stores it in
 * the target's fields. The two tab buttons and the back view all send their clicks to
 * target.onViewClicked. unbind clears the four stored fields.
 */
package com.example.maomaoshare.video.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class VideoMainActivity$$ViewBinder<T extends VideoMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is absent; the description string names the field in the
    // error it reports.
    view = finder.findRequiredView(source, R.id.m_videom_viewpager, "field 'mVideomViewpager'");
    target.mVideomViewpager = finder.castView(view, R.id.m_videom_viewpager, "field 'mVideomViewpager'");
    view = finder.findRequiredView(source, R.id.m_videom_one_btn_true, "field 'mVideomOneBtnTrue' and method 'onViewClicked'");
    target.mVideomOneBtnTrue = finder.castView(view, R.id.m_videom_one_btn_true, "field 'mVideomOneBtnTrue'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap cannot run
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_videom_two_btn_true, "field 'mVideomTwoBtnTrue' and method 'onViewClicked'");
    target.mVideomTwoBtnTrue = finder.castView(view, R.id.m_videom_two_btn_true, "field 'mVideomTwoBtnTrue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_videom_alllayout, "field 'mVideomAlllayout'");
    target.mVideomAlllayout = finder.castView(view, R.id.m_videom_alllayout, "field 'mVideomAlllayout'");
    // The back view is looked up only to attach its listener; it has no field on the target, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_videom_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views; the click listeners set in
    // bind are not removed here.
    target.mVideomViewpager = null;
    target.mVideomOneBtnTrue = null;
    target.mVideomTwoBtnTrue = null;
    target.mVideomAlllayout = null;
  }
}
