/*
 * Binds the views of BankUpdateActivity's bank-card edit layout to its fields and routes clicks to
 * its single onClick method. bind looks up each view by id in the given source, casts it, and
 * stores it on the target. For five of those ids it also attaches a debounced click listener that
 * calls target.onClick with the tapped view. unbind clears the same eleven view fields again, but
 * it does not remove the click listeners.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

/**
 * The type parameter lets the same binder serve BankUpdateActivity or any subclass, because every
 * field and the onClick method are reached through T.
 */
public class BankUpdateActivity$$ViewBinder<T extends BankUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. For ids that are bound both to a field and to onClick,
    // the listener is attached to the same view that was just cast into the field.
    View view;
    // findRequiredView throws if the id is missing from the source. The quoted description names
    // the field or method so that the failure message points at the right binding.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'");
    target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
    view = finder.findRequiredView(source, R.id.m_bank_update_smone, "field 'mBankUpdateSmone'");
    target.mBankUpdateSmone = finder.castView(view, R.id.m_bank_update_smone, "field 'mBankUpdateSmone'");
    view = finder.findRequiredView(source, R.id.m_bank_update_khm, "field 'mBankUpdateKhm'");
    target.mBankUpdateKhm = finder.castView(view, R.id.m_bank_update_khm, "field 'mBankUpdateKhm'");
    // The bank-type text view is both stored in a field and made clickable. Tapping it reaches
    // onClick, which opens the bank picker.
    view = finder.findRequiredView(source, R.id.m_bank_update_yhklx, "field 'mBankUpdateYhlx' and method 'onClick'");
    target.mBankUpdateYhlx = finder.castView(view, R.id.m_bank_update_yhklx, "field 'mBankUpdateYhlx'");
    // The debouncing listener drops a click that arrives too soon after the previous one. A fast
    // double tap therefore calls target.onClick only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_bank_update_kh, "field 'mBankUpdateKh'");
    target.mBankUpdateKh = finder.castView(view, R.id.m_bank_update_kh, "field 'mBankUpdateKh'");
    view = finder.findRequiredView(source, R.id.m_bank_update_khh, "field 'mBankUpdateKhh'");
    target.mBankUpdateKhh = finder.castView(view, R.id.m_bank_update_khh, "field 'mBankUpdateKhh'");
    view = finder.findRequiredView(source, R.id.m_bank_update_khdz, "field 'mBankUpdateKhdz'");
    target.mBankUpdateKhdz = finder.castView(view, R.id.m_bank_update_khdz, "field 'mBankUpdateKhdz'");
    view = finder.findRequiredView(source, R.id.m_bank_update_all_linaer, "field 'mBankUpdateAllLinear'");
    target.mBankUpdateAllLinear = finder.castView(view, R.id.m_bank_update_all_linaer, "field 'mBankUpdateAllLinear'");
    view = finder.findRequiredView(source, R.id.m_bank_update_bank_layout, "field 'mBanAddBankLayout' and method 'onClick'");
    target.mBanAddBankLayout = finder.castView(view, R.id.m_bank_update_bank_layout, "field 'mBanAddBankLayout'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_bank_update_bank_listview, "field 'mBankUpdateBankListiew'");
    target.mBankUpdateBankListiew = finder.castView(view, R.id.m_bank_update_bank_listview, "field 'mBankUpdateBankListiew'");
    // The back, submit and confirm buttons are bound only for clicks. No field on the target holds
    // them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_bank_update_submit, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.m_bank_update_sure, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the eleven field references are set to null here. After this call the target must not
   * touch those views until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mBankUpdateSmone = null;
    target.mBankUpdateKhm = null;
    target.mBankUpdateYhlx = null;
    target.mBankUpdateKh = null;
    target.mBankUpdateKhh = null;
    target.mBankUpdateKhdz = null;
    target.mBankUpdateAllLinear = null;
    target.mBanAddBankLayout = null;
    target.mBankUpdateBankListiew = null;
  }
}
