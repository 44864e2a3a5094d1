/*
 * Wires BankListActivity's annotated view fields and click handler to the inflated layout through
 * ButterKnife. bind looks up each required view by id in the source and casts it into the matching
 * field on the target. It also attaches debounced listeners that forward back-button and
 * add-button clicks to target.onClick. unbind nulls the six view fields so the activity no longer
 * holds those views.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BankListActivity$$ViewBinder<T extends BankListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'");
    target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
    view = finder.findRequiredView(source, R.id.m_banklist_smone, "field 'mBanklistSmone'");
    target.mBanklistSmone = finder.castView(view, R.id.m_banklist_smone, "field 'mBanklistSmone'");
    view = finder.findRequiredView(source, R.id.m_banklist_smtwo, "field 'mBanklistSmtwo'");
    target.mBanklistSmtwo = finder.castView(view, R.id.m_banklist_smtwo, "field 'mBanklistSmtwo'");
    view = finder.findRequiredView(source, R.id.m_banklist_listview, "field 'mBanklistListview'");
    target.mBanklistListview = finder.castView(view, R.id.m_banklist_listview, "field 'mBanklistListview'");
    view = finder.findRequiredView(source, R.id.m_banklist_scrollview, "field 'mBanklistScrollview'");
    target.mBanklistScrollview = finder.castView(view, R.id.m_banklist_scrollview, "field 'mBanklistScrollview'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has gone
    // through, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_banklist_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the listeners set in bind stay on the views themselves.
    target.mActionbarTitle = null;
    target.mActionbarRight = null;
    target.mBanklistSmone = null;
    target.mBanklistSmtwo = null;
    target.mBanklistListview = null;
    target.mBanklistScrollview = null;
  }
}
