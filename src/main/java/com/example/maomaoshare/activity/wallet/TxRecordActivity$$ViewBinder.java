/*
 * Binds TxRecordActivity's views to its fields and routes clicks on the action bar's back control
 * to the activity's onClick. The bind method does six required lookups, one each for the title,
 * the list, the load-more scroll view, the root layout, the progress bar and the "more" text. Each
 * lookup casts its view to the field's declared type. A missing id or a wrong view type stops
 * binding there.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import com.example.maomaoshare.R;

public class TxRecordActivity$$ViewBinder<T extends com.example.maomaoshare.activity.wallet.TxRecordActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_tx_record_listview, "field 'mTxRecordListview'");
    target.mTxRecordListview = finder.castView(view, R.id.m_tx_record_listview, "field 'mTxRecordListview'");
    view = finder.findRequiredView(source, R.id.m_tx_record_scrollview, "field 'mTxRecordScrollview'");
    target.mTxRecordScrollview = finder.castView(view, R.id.m_tx_record_scrollview, "field 'mTxRecordScrollview'");
    view = finder.findRequiredView(source, R.id.m_tx_record_linearlayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.m_tx_record_linearlayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    // The back control is used only as a click source, so it gets no field here, and unbind leaves
    // its listener in place.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Clears all six fields set in bind, in the same set, so the activity no longer holds its views
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mTxRecordListview = null;
    target.mTxRecordScrollview = null;
    target.mLinearLayout = null;
    target.mProgressBar = null;
    target.mTvMore = null;
  }
}
