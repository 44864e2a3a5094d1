/*
 * Binds TxFinishActivity's views to its fields and wires the finish button's click to the
 * activity's onClick. The bind method looks up each view in source and assigns it to the matching
 * field. Because every lookup is required, bind fails if the layout lacks any of these ids. The
 * unbind method clears the same fields afterwards.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import com.example.maomaoshare.R;

public class TxFinishActivity$$ViewBinder<T extends com.example.maomaoshare.activity.wallet.TxFinishActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_tx_finish_alllayout, "field 'mTxFinishAlllayout'");
    target.mTxFinishAlllayout = finder.castView(view, R.id.m_tx_finish_alllayout, "field 'mTxFinishAlllayout'");
    view = finder.findRequiredView(source, R.id.m_tx_finish_price, "field 'mTxFinishPrice'");
    target.mTxFinishPrice = finder.castView(view, R.id.m_tx_finish_price, "field 'mTxFinishPrice'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "field 'mActionbarBack'");
    target.mActionbarBack = finder.castView(view, R.id.m_actionbar_back, "field 'mActionbarBack'");
    // The finish button is looked up only to attach a listener, so it has no field and unbind does
    // not touch it.
    view = finder.findRequiredView(source, R.id.m_tx_finish_btn, "method 'onClick'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled, so one tap calls onClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Nulls the four bound fields, so the target stops holding these views; the button's listener
   * stays on its view.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mTxFinishAlllayout = null;
    target.mTxFinishPrice = null;
    target.mActionbarBack = null;
  }
}
