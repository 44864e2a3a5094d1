/*
 * Connects CollectionRecordActivity to its layout. bind looks up each required view in source
 * through the ButterKnife finder, casts it into the matching activity field, and hooks click views
 * to the activity's single onClick method. unbind clears those fields again. bind must run after
 * the layout exists, because every lookup is required and a missing id fails with the quoted field
 * or method description. Nine views get a DebouncingOnClickListener, and all nine forward to
 * target.onClick, which tells them apart by view id.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class CollectionRecordActivity$$ViewBinder<T extends CollectionRecordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder hides what kind of object source is, and source is the container that every
   * findRequiredView call below searches.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view variable is reused for every lookup, so each pair of lines must fetch and
    // then cast or wire the same id before the next lookup overwrites it.
    View view;
    // The third argument only describes the binding; the finder puts it into the error it raises
    // when the id is absent from source.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // castView converts the found view to the declared type of the field it is assigned to, so the
    // layout view under this id must be a TextView or a subclass for the cast to succeed.
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_collection_start_nian_text, "field 'mCollectionStartNianText'");
    target.mCollectionStartNianText = finder.castView(view, R.id.m_collection_start_nian_text, "field 'mCollectionStartNianText'");
    view = finder.findRequiredView(source, R.id.m_collection_start_yue_text, "field 'mCollectionStartYueText'");
    target.mCollectionStartYueText = finder.castView(view, R.id.m_collection_start_yue_text, "field 'mCollectionStartYueText'");
    view = finder.findRequiredView(source, R.id.m_collection_start_ri_text, "field 'mCollectionStartRiText'");
    target.mCollectionStartRiText = finder.castView(view, R.id.m_collection_start_ri_text, "field 'mCollectionStartRiText'");
    view = finder.findRequiredView(source, R.id.m_collection_end_nian_text, "field 'mCollectionEndNianText'");
    target.mCollectionEndNianText = finder.castView(view, R.id.m_collection_end_nian_text, "field 'mCollectionEndNianText'");
    view = finder.findRequiredView(source, R.id.m_collection_end_yue_text, "field 'mCollectionEndYueText'");
    target.mCollectionEndYueText = finder.castView(view, R.id.m_collection_end_yue_text, "field 'mCollectionEndYueText'");
    view = finder.findRequiredView(source, R.id.m_collection_end_ri_text, "field 'mCollectionEndRiText'");
    target.mCollectionEndRiText = finder.castView(view, R.id.m_collection_end_ri_text, "field 'mCollectionEndRiText'");
    view = finder.findRequiredView(source, R.id.m_collection_bianma, "field 'mCollectionBianma'");
    // This field is an EditText in the activity, and search reads its text as the user filter, so
    // the layout view under this id must be editable for the cast to work.
    target.mCollectionBianma = finder.castView(view, R.id.m_collection_bianma, "field 'mCollectionBianma'");
    view = finder.findRequiredView(source, R.id.m_collection_all_income, "field 'mCollectionAllIncome'");
    target.mCollectionAllIncome = finder.castView(view, R.id.m_collection_all_income, "field 'mCollectionAllIncome'");
    view = finder.findRequiredView(source, R.id.m_collection_dy_income, "field 'mCollectionDyIncome'");
    target.mCollectionDyIncome = finder.castView(view, R.id.m_collection_dy_income, "field 'mCollectionDyIncome'");
    view = finder.findRequiredView(source, R.id.m_collection_sy_income, "field 'mCollectionSyIncome'");
    target.mCollectionSyIncome = finder.castView(view, R.id.m_collection_sy_income, "field 'mCollectionSyIncome'");
    view = finder.findRequiredView(source, R.id.m_collection_listview, "field 'mCollectionListview'");
    target.mCollectionListview = finder.castView(view, R.id.m_collection_listview, "field 'mCollectionListview'");
    view = finder.findRequiredView(source, R.id.m_collection_all_scrollview, "field 'mCollectionAllScrollview'");
    // This is the LoadMoreScrollView that the activity registers itself on for paging, so its
    // onLoad callbacks depend on this field being bound first.
    target.mCollectionAllScrollview = finder.castView(view, R.id.m_collection_all_scrollview, "field 'mCollectionAllScrollview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_collection_AllLayout, "field 'mAllLinearLayout'");
    // mAllLinearLayout is what the activity returns from getRootView.
    target.mAllLinearLayout = finder.castView(view, R.id.m_collection_AllLayout, "field 'mAllLinearLayout'");
    // This view is both a field and a click target, so the description names both, and the
    // listener is attached to the same found view after the cast.
    view = finder.findRequiredView(source, R.id.m_collection_end_nian_relative, "field 'mCollectionEndNianRelative' and method 'onClick'");
    target.mCollectionEndNianRelative = finder.castView(view, R.id.m_collection_end_nian_relative, "field 'mCollectionEndNianRelative'");
    // DebouncingOnClickListener drops a tap that arrives while a previous tap is still pending, so
    // a quick double tap yields one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same target.onClick, so routing by id happens in the activity's
        // switch, not here.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_collection_zt_income, "field 'mCollectionZtIncome'");
    target.mCollectionZtIncome = finder.castView(view, R.id.m_collection_zt_income, "field 'mCollectionZtIncome'");
    view = finder.findRequiredView(source, R.id.m_collection_dt_income, "field 'mCollectionDtIncome'");
    target.mCollectionDtIncome = finder.castView(view, R.id.m_collection_dt_income, "field 'mCollectionDtIncome'");
    view = finder.findRequiredView(source, R.id.m_collection_all_share, "field 'mCollectionAllShare'");
    target.mCollectionAllShare = finder.castView(view, R.id.m_collection_all_share, "field 'mCollectionAllShare'");
    view = finder.findRequiredView(source, R.id.m_collection_sy_share, "field 'mCollectionSyShare'");
    target.mCollectionSyShare = finder.castView(view, R.id.m_collection_sy_share, "field 'mCollectionSyShare'");
    view = finder.findRequiredView(source, R.id.m_collection_dy_share, "field 'mCollectionDyShare'");
    target.mCollectionDyShare = finder.castView(view, R.id.m_collection_dy_share, "field 'mCollectionDyShare'");
    view = finder.findRequiredView(source, R.id.m_collection_zt_share, "field 'mCollectionZtShare'");
    target.mCollectionZtShare = finder.castView(view, R.id.m_collection_zt_share, "field 'mCollectionZtShare'");
    view = finder.findRequiredView(source, R.id.m_collection_dt_share, "field 'mCollectionDtShare'");
    target.mCollectionDtShare = finder.castView(view, R.id.m_collection_dt_share, "field 'mCollectionDtShare'");
    // From here on the views are only click targets with no field, so unbind has nothing to clear
    // for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_collection_start_nian_relative, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_collection_start_yue_relative, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_collection_start_ri_relative, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_collection_end_yue_relative, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_collection_end_ri_relative, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search view starts a fresh query through onClick, and the copy view below puts the
    // summary text on the clipboard.
    view = finder.findRequiredView(source, R.id.m_collection_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_collection_fuzhi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * unbind sets back to null exactly the 24 fields assigned in bind, dropping the activity's view
   * references; the nine click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mCollectionStartNianText = null;
    target.mCollectionStartYueText = null;
    target.mCollectionStartRiText = null;
    target.mCollectionEndNianText = null;
    target.mCollectionEndYueText = null;
    target.mCollectionEndRiText = null;
    target.mCollectionBianma = null;
    target.mCollectionAllIncome = null;
    target.mCollectionDyIncome = null;
    target.mCollectionSyIncome = null;
    target.mCollectionListview = null;
    target.mCollectionAllScrollview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mAllLinearLayout = null;
    // mCollectionEndNianRelative is the only clickable relative layout stored as a field, so it is
    // the only one of them cleared here.
    target.mCollectionEndNianRelative = null;
    target.mCollectionZtIncome = null;
    target.mCollectionDtIncome = null;
    target.mCollectionAllShare = null;
    target.mCollectionSyShare = null;
    target.mCollectionDyShare = null;
    target.mCollectionZtShare = null;
    target.mCollectionDtShare = null;
  }
}
