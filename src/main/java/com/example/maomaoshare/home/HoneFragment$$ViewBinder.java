/*
 * Connects a HoneFragment's view fields and click handling to the views of an inflated layout, and
 * later clears those fields. bind looks up each view in source by resource id, casts it to the
 * field's type and stores it on the target. The quoted strings name the field or method in the
 * error raised when a view is missing. Six clickable views send their taps to the target's single
 * onViewClicked. unbind is meant to follow bind, and it nulls only the twelve fields.
 */
package com.example.maomaoshare.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * Generic over T, so the same binder serves HoneFragment and its subclasses; it writes the
 * fragment's package-visible fields directly.
 */
public class HoneFragment$$ViewBinder<T extends com.example.maomaoshare.home.HoneFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup, since each result is consumed at once by the cast or listener step
    // that follows.
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, and castView
    // fails the same way if the view is not the field's type, so the layout and the field types
    // must stay in step.
    view = finder.findRequiredView(source, R.id.m_hone_round_viewpager, "field 'mHoneRoundViewpager'");
    target.mHoneRoundViewpager = finder.castView(view, R.id.m_hone_round_viewpager, "field 'mHoneRoundViewpager'");
    view = finder.findRequiredView(source, R.id.m_hone_round_dian_layout, "field 'mHoneRoundDianLayout'");
    target.mHoneRoundDianLayout = finder.castView(view, R.id.m_hone_round_dian_layout, "field 'mHoneRoundDianLayout'");
    view = finder.findRequiredView(source, R.id.m_hone_group_viewpager, "field 'mHoneGroupViewpager'");
    target.mHoneGroupViewpager = finder.castView(view, R.id.m_hone_group_viewpager, "field 'mHoneGroupViewpager'");
    view = finder.findRequiredView(source, R.id.m_hone_group_dian_layout, "field 'mHoneGroupDianLayout'");
    target.mHoneGroupDianLayout = finder.castView(view, R.id.m_hone_group_dian_layout, "field 'mHoneGroupDianLayout'");
    view = finder.findRequiredView(source, R.id.m_hone_gg_viewpager, "field 'mHoneGgViewpager'");
    target.mHoneGgViewpager = finder.castView(view, R.id.m_hone_gg_viewpager, "field 'mHoneGgViewpager'");
    view = finder.findRequiredView(source, R.id.m_hone_gg_dian_layout, "field 'mHoneGgDianLayout'");
    target.mHoneGgDianLayout = finder.castView(view, R.id.m_hone_gg_dian_layout, "field 'mHoneGgDianLayout'");
    view = finder.findRequiredView(source, R.id.m_hone_recyclerView, "field 'mHoneRecyclerView'");
    target.mHoneRecyclerView = finder.castView(view, R.id.m_hone_recyclerView, "field 'mHoneRecyclerView'");
    view = finder.findRequiredView(source, R.id.m_hone_video_one, "field 'mHoneVideoOne'");
    target.mHoneVideoOne = finder.castView(view, R.id.m_hone_video_one, "field 'mHoneVideoOne'");
    view = finder.findRequiredView(source, R.id.m_hone_video_two, "field 'mHoneVideoTwo'");
    target.mHoneVideoTwo = finder.castView(view, R.id.m_hone_video_two, "field 'mHoneVideoTwo'");
    view = finder.findRequiredView(source, R.id.m_hone_video_three, "field 'mHoneVideoThree'");
    target.mHoneVideoThree = finder.castView(view, R.id.m_hone_video_three, "field 'mHoneVideoThree'");
    view = finder.findRequiredView(source, R.id.m_hone_video_four, "field 'mHoneVideoFour'");
    target.mHoneVideoFour = finder.castView(view, R.id.m_hone_video_four, "field 'mHoneVideoFour'");
    view = finder.findRequiredView(source, R.id.m_hone_allpeople, "field 'mHoneAllpeople'");
    target.mHoneAllpeople = finder.castView(view, R.id.m_hone_allpeople, "field 'mHoneAllpeople'");
    // All six click bindings call the same onViewClicked, which tells them apart by the clicked
    // view's id. Adding a clickable view therefore needs both a binding here and a case there.
    view = finder.findRequiredView(source, R.id.m_hone_search, "method 'onViewClicked'");
    // DebouncingOnClickListener drops taps that follow one another too closely, so a quick double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hone_saosao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hone_video_one_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hone_video_two_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hone_video_three_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.m_hone_video_four_layout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Nulls the twelve fields that bind set, so the target no longer refers to the views; the click
   * listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mHoneRoundViewpager = null;
    target.mHoneRoundDianLayout = null;
    target.mHoneGroupViewpager = null;
    target.mHoneGroupDianLayout = null;
    target.mHoneGgViewpager = null;
    target.mHoneGgDianLayout = null;
    target.mHoneRecyclerView = null;
    target.mHoneVideoOne = null;
    target.mHoneVideoTwo = null;
    target.mHoneVideoThree = null;
    target.mHoneVideoFour = null;
    target.mHoneAllpeople = null;
  }
}
