/*
 * Connects BailDetailActivity to its layout through ButterKnife. bind finds each required view by
 * resource id in source, casts it to the type of the matching target field and stores it. It then
 * gives four views debounced click listeners, and each one forwards to target.onViewClicked.
 * unbind clears the same fourteen view fields. bind must run before any code reads those fields.
 * The four clickable ids (explain image, back, cz, zc) are the ids that onViewClicked switches on.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * T is bounded by BailDetailActivity, so every field written here must exist on that class with a
 * type that castView can produce.
 */
public class BailDetailActivity$$ViewBinder<T extends BailDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each view that needs a listener as well as, or instead of, a field.
    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // quoted field. If a layout edit drops any of these ids, the screen fails at bind time rather
    // than later with a null. castView then checks that the view fits the field's declared type.
    target.mActionbarTitle = finder.castView(finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mFrecordSegmentview = finder.castView(finder.findRequiredView(source, R.id.m_bail_detail_segmentview, "field 'mFrecordSegmentview'"), R.id.m_bail_detail_segmentview, "field 'mFrecordSegmentview'");
    target.mFrecordAllScrollview = finder.castView(finder.findRequiredView(source, R.id.m_bail_detail_all_scrollview, "field 'mFrecordAllScrollview'"), R.id.m_bail_detail_all_scrollview, "field 'mFrecordAllScrollview'");
    target.mBailDetailListview = finder.castView(finder.findRequiredView(source, R.id.m_bail_detail_listview, "field 'mBailDetailListview'"), R.id.m_bail_detail_listview, "field 'mBailDetailListview'");
    target.mProgressBar = finder.castView(finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'"), R.id.m_progress_bar, "field 'mProgressBar'");
    target.mTvMore = finder.castView(finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'"), R.id.m_tv_more, "field 'mTvMore'");
    target.mBailDetailLinearlayout = finder.castView(finder.findRequiredView(source, R.id.m_bail_detail_linearlayout, "field 'mBailDetailLinearlayout'"), R.id.m_bail_detail_linearlayout, "field 'mBailDetailLinearlayout'");
    target.mBailDetailBt1 = finder.castView(finder.findRequiredView(source, R.id.m_bail_detail_bt1, "field 'mBailDetailBt1'"), R.id.m_bail_detail_bt1, "field 'mBailDetailBt1'");
    target.mBailDetailPrice1 = finder.castView(finder.findRequiredView(source, R.id.m_bail_detail_price1, "field 'mBailDetailPrice1'"), R.id.m_bail_detail_price1, "field 'mBailDetailPrice1'");
    target.mBailDetailOneLayout = finder.castView(finder.findRequiredView(source, R.id.m_bail_detail_one_layout, "field 'mBailDetailOneLayout'"), R.id.m_bail_detail_one_layout, "field 'mBailDetailOneLayout'");
    target.mBailDetailOneBtnLayout = finder.castView(finder.findRequiredView(source, R.id.m_bail_detail_one_btn_layout, "field 'mBailDetailOneBtnLayout'"), R.id.m_bail_detail_one_btn_layout, "field 'mBailDetailOneBtnLayout'");
    target.mBailDetailTwoLayout = finder.castView(finder.findRequiredView(source, R.id.m_bail_detail_two_layout, "field 'mBailDetailTwoLayout'"), R.id.m_bail_detail_two_layout, "field 'mBailDetailTwoLayout'");
    target.mBailDetailExplainText = finder.castView(finder.findRequiredView(source, R.id.m_bail_detail_explain_text, "field 'mBailDetailExplainText'"), R.id.m_bail_detail_explain_text, "field 'mBailDetailExplainText'");
    // The explain image is both a field and a click target, so a single lookup serves the cast and
    // the listener.
    view = finder.findRequiredView(source, R.id.m_bail_detail_explain_img, "field 'mBailDetailExplainImg' and method 'onViewClicked'");
    target.mBailDetailExplainImg = finder.castView(view, R.id.m_bail_detail_explain_img, "field 'mBailDetailExplainImg'");
    // DebouncingOnClickListener ignores further taps until the previous one has been handled. A
    // quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Back, cz and zc have no field on the activity. Their views are looked up only to attach the
    // listener, and the lookup still fails if the id is absent.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_bail_detail_cz, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_bail_detail_zc, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind only nulls the fields. The listeners set in bind stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mFrecordSegmentview = null;
    target.mFrecordAllScrollview = null;
    target.mBailDetailListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mBailDetailLinearlayout = null;
    target.mBailDetailBt1 = null;
    target.mBailDetailPrice1 = null;
    target.mBailDetailOneLayout = null;
    target.mBailDetailOneBtnLayout = null;
    target.mBailDetailTwoLayout = null;
    target.mBailDetailExplainText = null;
    target.mBailDetailExplainImg = null;
  }
}
