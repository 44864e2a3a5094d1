/*
 * Connects a PayFinishActivity's views to its fields and wires its single click handler,
 * implementing ButterKnife's ViewBinder. bind looks up each view by resource id in the given
 * source through the Finder, casts it to the field's type and stores it in the target. unbind
 * later clears the same seven fields.
 */
package com.example.maomaoshare.activity.pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class PayFinishActivity$$ViewBinder<T extends PayFinishActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source, and the description string is
    // what ButterKnife reports in that failure, naming both the field and the method it feeds.
    view = finder.findRequiredView(source, R.id.m_actionbar_finish, "field 'mActionbarFinish' and method 'onClick'");
    target.mActionbarFinish = finder.castView(view, R.id.m_actionbar_finish, "field 'mActionbarFinish'");
    // DebouncingOnClickListener filters rapid repeated taps, so a quick double tap on the finish
    // bar does not call onClick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mPayFinishName = finder.castView(finder.findRequiredView(source, R.id.m_pay_finish_name, "field 'mPayFinishName'"), R.id.m_pay_finish_name, "field 'mPayFinishName'");
    target.mPayFinishDanhao = finder.castView(finder.findRequiredView(source, R.id.m_pay_finish_danhao, "field 'mPayFinishDanhao'"), R.id.m_pay_finish_danhao, "field 'mPayFinishDanhao'");
    target.mPayFinishTime = finder.castView(finder.findRequiredView(source, R.id.m_pay_finish_time, "field 'mPayFinishTime'"), R.id.m_pay_finish_time, "field 'mPayFinishTime'");
    target.mPayFinishType = finder.castView(finder.findRequiredView(source, R.id.m_pay_finish_type, "field 'mPayFinishType'"), R.id.m_pay_finish_type, "field 'mPayFinishType'");
    target.mPayFinishMoney = finder.castView(finder.findRequiredView(source, R.id.m_pay_finish_money, "field 'mPayFinishMoney'"), R.id.m_pay_finish_money, "field 'mPayFinishMoney'");
    target.mPayFinishAlllayout = finder.castView(finder.findRequiredView(source, R.id.m_pay_finish_alllayout, "field 'mPayFinishAlllayout'"), R.id.m_pay_finish_alllayout, "field 'mPayFinishAlllayout'");
  }

  /**
   * Nulls every bound field so the activity stops holding view references after unbinding; the
   * click listener set in bind stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.mActionbarFinish = null;
    target.mPayFinishName = null;
    target.mPayFinishDanhao = null;
    target.mPayFinishTime = null;
    target.mPayFinishType = null;
    target.mPayFinishMoney = null;
    target.mPayFinishAlllayout = null;
  }
}
