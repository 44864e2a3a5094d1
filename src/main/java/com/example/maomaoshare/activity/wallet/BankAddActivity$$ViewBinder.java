/*
 * Wires BankAddActivity's annotated view fields and its click handler to an inflated layout. bind
 * looks up each required view by id in source, casts it to the field's declared type, and stores
 * it on the target. It also attaches click listeners that forward to the target's single onClick
 * method. unbind then clears the view fields so the activity stops holding the views, and bind
 * must run after the layout exists because every lookup is required.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BankAddActivity$$ViewBinder<T extends BankAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with an error quoting the given description when the id is absent
    // from source, so a layout missing any of these ids stops binding at that lookup.
    target.mActionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarRight = finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'"), R.id.m_actionbar_right, "field 'mActionbarRight'");
    target.mBankAddSmone = finder.castView((View) finder.findRequiredView(source, R.id.m_bank_add_smone, "field 'mBankAddSmone'"), R.id.m_bank_add_smone, "field 'mBankAddSmone'");
    target.mBankAddKhm = finder.castView((View) finder.findRequiredView(source, R.id.m_bank_add_khm, "field 'mBankAddKhm'"), R.id.m_bank_add_khm, "field 'mBankAddKhm'");
    // Reused for the five ids that carry a click handler, two of which are also stored in fields.
    View view;
    view = (View) finder.findRequiredView(source, R.id.m_bank_add_yhlx, "field 'mBankAddYhlx' and method 'onClick'");
    target.mBankAddYhlx = finder.castView(view, R.id.m_bank_add_yhlx, "field 'mBankAddYhlx'");
    // DebouncingOnClickListener drops a click that arrives right after another one, then calls
    // doClick, which hands the clicked view to onClick so it can branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBankAddKh = finder.castView((View) finder.findRequiredView(source, R.id.m_bank_add_kh, "field 'mBankAddKh'"), R.id.m_bank_add_kh, "field 'mBankAddKh'");
    target.mBankAddKhh = finder.castView((View) finder.findRequiredView(source, R.id.m_bank_add_khh, "field 'mBankAddKhh'"), R.id.m_bank_add_khh, "field 'mBankAddKhh'");
    target.mBankAddKhdz = finder.castView((View) finder.findRequiredView(source, R.id.m_bank_add_khdz, "field 'mBankAddKhdz'"), R.id.m_bank_add_khdz, "field 'mBankAddKhdz'");
    target.mBankAddAllLinear = finder.castView((View) finder.findRequiredView(source, R.id.m_bank_add_all_linaer, "field 'mBankAddAllLinear'"), R.id.m_bank_add_all_linaer, "field 'mBankAddAllLinear'");
    view = (View) finder.findRequiredView(source, R.id.m_bank_add_bank_layout, "field 'mBanAddBankLayout' and method 'onClick'");
    target.mBanAddBankLayout = finder.castView(view, R.id.m_bank_add_bank_layout, "field 'mBanAddBankLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBankAddBankListiew = finder.castView((View) finder.findRequiredView(source, R.id.m_bank_add_bank_listview, "field 'mBankAddBankListiew'"), R.id.m_bank_add_bank_listview, "field 'mBankAddBankListiew'");
    // The back, submit and sure ids are bound only for their clicks; no field keeps them.
    view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.m_bank_add_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.m_bank_add_sure, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the eleven view fields are reset here; the listeners set in bind remain on the views.
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mBankAddSmone = null;
    target.mBankAddKhm = null;
    target.mBankAddYhlx = null;
    target.mBankAddKh = null;
    target.mBankAddKhh = null;
    target.mBankAddKhdz = null;
    target.mBankAddAllLinear = null;
    target.mBanAddBankLayout = null;
    target.mBankAddBankListiew = null;
  }
}
