/*
 * Connects SellerImgActivity's annotated fields and its click handler to the views of an inflated
 * layout. bind looks up each id through the finder, casts it to the field's type and stores it on
 * the target, then hooks the hj tab, the cp tab and the back button to the target's single
 * onClick. unbind clears the stored fields. bind must run after the layout exists and before the
 * activity touches any of these fields.
 */
package com.example.maomaoshare.activity.nearbyseller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyGridView;

public class SellerImgActivity$$ViewBinder<T extends SellerImgActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout lacking any of these ids stops binding with an
   * error that quotes the description string, instead of leaving the field null.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_seller_img_hj, "field 'mSellerImgHj' and method 'onClick'");
    target.mSellerImgHj = finder.castView(view, R.id.m_seller_img_hj, "field 'mSellerImgHj'");
    // The debouncing listener calls doClick with the clicked view, so onClick can switch on its
    // id; all three handlers share that one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_seller_img_cp, "field 'mSellerImgCp' and method 'onClick'");
    target.mSellerImgCp = finder.castView(view, R.id.m_seller_img_cp, "field 'mSellerImgCp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_seller_img_hj_view, "field 'mSellerImgHjView'");
    // These two fields are declared as plain View, so no cast is needed.
    target.mSellerImgHjView = view;
    view = finder.findRequiredView(source, R.id.m_seller_img_cp_view, "field 'mSellerImgCpView'");
    target.mSellerImgCpView = view;
    view = finder.findRequiredView(source, R.id.m_seller_img_hj_gridview, "field 'mSellerImgHjGridview'");
    target.mSellerImgHjGridview = finder.castView(view, R.id.m_seller_img_hj_gridview, "field 'mSellerImgHjGridview'");
    view = finder.findRequiredView(source, R.id.m_seller_img_cp_gridview, "field 'mSellerImgCpGridview'");
    target.mSellerImgCpGridview = finder.castView(view, R.id.m_seller_img_cp_gridview, "field 'mSellerImgCpGridview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_seller_img_linearlayout, "field 'mSellerImgLinearlayout'");
    target.mSellerImgLinearlayout = finder.castView(view, R.id.m_seller_img_linearlayout, "field 'mSellerImgLinearlayout'");
    view = finder.findRequiredView(source, R.id.m_seller_img_loadmore, "field 'mSellerImgLoadMore'");
    target.mSellerImgLoadMore = finder.castView(view, R.id.m_seller_img_loadmore, "field 'mSellerImgLoadMore'");
    // The back button has no field; it is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay on their views, and the back button
   * has nothing to clear.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mSellerImgHj = null;
    target.mSellerImgCp = null;
    target.mSellerImgHjView = null;
    target.mSellerImgCpView = null;
    target.mSellerImgHjGridview = null;
    target.mSellerImgCpGridview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mSellerImgLinearlayout = null;
    target.mSellerImgLoadMore = null;
  }
}
