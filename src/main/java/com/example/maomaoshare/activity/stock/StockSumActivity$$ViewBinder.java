/*
 * Binds StockSumActivity's title, two number TextViews and outer LinearLayout to their layout
 * views. It routes clicks on the back view and the two buttons to the single onClick(View) method.
 * unbind nulls the four fields. A missing id makes findRequiredView throw, so every listed id must
 * be present in the layout.
 */
package com.example.maomaoshare.activity.stock;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class StockSumActivity$$ViewBinder<T extends StockSumActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.mActionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mStockSumNum = finder.castView((View) finder.findRequiredView(source, R.id.m_stock_sum_num, "field 'mStockSumNum'"), R.id.m_stock_sum_num, "field 'mStockSumNum'");
    target.mStockSumSyNum = finder.castView((View) finder.findRequiredView(source, R.id.m_stock_sum_sy_num, "field 'mStockSumSyNum'"), R.id.m_stock_sum_sy_num, "field 'mStockSumSyNum'");
    target.mStockSumAlllayout = finder.castView((View) finder.findRequiredView(source, R.id.m_stock_sum_alllayout, "field 'mStockSumAlllayout'"), R.id.m_stock_sum_alllayout, "field 'mStockSumAlllayout'");
    // The same local is reused for each clickable view. Each listener is attached before the
    // variable is reassigned, so every view keeps its own listener.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // All three listeners pass the clicked view through. This lets onClick tell the buttons apart
    // by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.m_stock_sum_zc_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.m_stock_sum_jc_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the four field references are cleared; the click listeners stay on the three views.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mStockSumNum = null;
    target.mStockSumSyNum = null;
    target.mStockSumAlllayout = null;
  }
}
