/*
 * Binds AccountDetailActivity's seven view fields to their layout views and routes back-button
 * clicks to the no-argument onClick. Each field is found with findRequiredView, which throws if
 * the id is missing. It is then cast to the field's declared type, so a layout view of another
 * class fails at bind time. unbind nulls all seven fields.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
import com.example.utils.SegmentViewThree;

public class AccountDetailActivity$$ViewBinder<T extends AccountDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each castView result is also cast explicitly to the field's own type: TextView,
    // SegmentViewThree, LoadMoreScrollView, MyListView, ProgressBar or LinearLayout.
    target.mActionbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // The field name differs from the id it is bound to, m_account_detail_segmentview. Renaming
    // either side means changing this line.
    target.mFrecordSegmentview = (SegmentViewThree) finder.castView((View) finder.findRequiredView(source, R.id.m_account_detail_segmentview, "field 'mFrecordSegmentview'"), R.id.m_account_detail_segmentview, "field 'mFrecordSegmentview'");
    target.mFrecordAllScrollview = (LoadMoreScrollView) finder.castView((View) finder.findRequiredView(source, R.id.m_account_detail_all_scrollview, "field 'mFrecordAllScrollview'"), R.id.m_account_detail_all_scrollview, "field 'mFrecordAllScrollview'");
    // mFamiliarRecyclerView holds the MyListView found at m_account_detail_recyclerview, and the
    // activity sets its list adapter on it.
    target.mFamiliarRecyclerView = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.m_account_detail_recyclerview, "field 'mFamiliarRecyclerView'"), R.id.m_account_detail_recyclerview, "field 'mFamiliarRecyclerView'");
    target.mProgressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'"), R.id.m_progress_bar, "field 'mProgressBar'");
    target.mTvMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'"), R.id.m_tv_more, "field 'mTvMore'");
    target.mAccountDetailAllLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_account_detail_all_linear, "field 'mAccountDetailAllLinear'"), R.id.m_account_detail_all_linear, "field 'mAccountDetailAllLinear'");
    // The back view's listener calls onClick with no argument, which matches the activity's
    // onClick() signature.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick();
      }
    });
  }

  /**
   * The click listener on the back view stays set; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mFrecordSegmentview = null;
    target.mFrecordAllScrollview = null;
    target.mFamiliarRecyclerView = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mAccountDetailAllLinear = null;
  }
}
