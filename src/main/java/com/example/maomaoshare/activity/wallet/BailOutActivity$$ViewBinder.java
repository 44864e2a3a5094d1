/*
 * Looks up each view that BailOutActivity's fields and click handler need in the given source and
 * assigns the typed views to the target's fields. Clicks on both transfer buttons and the back
 * button all go to the single onViewClicked method. unbind clears the field references afterwards,
 * but the listeners stay attached to the views.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BailOutActivity$$ViewBinder<T extends BailOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the source, and the description string
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_bailout_text, "field 'mBailoutText'");
    target.mBailoutText = finder.castView(view, R.id.m_bailout_text, "field 'mBailoutText'");
    view = finder.findRequiredView(source, R.id.m_bailout_btn1, "field 'mBailoutBtn1' and method 'onViewClicked'");
    target.mBailoutBtn1 = finder.castView(view, R.id.m_bailout_btn1, "field 'mBailoutBtn1'");
    // DebouncingOnClickListener passes the click to doClick, which forwards the clicked view so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_bailout_btn2, "field 'mBailoutBtn2' and method 'onViewClicked'");
    target.mBailoutBtn2 = finder.castView(view, R.id.m_bailout_btn2, "field 'mBailoutBtn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_bailout_layout, "field 'mBailoutLayout'");
    target.mBailoutLayout = finder.castView(view, R.id.m_bailout_layout, "field 'mBailoutLayout'");
    // The back button has no field, so it is looked up only to attach the listener and is not
    // cleared in unbind.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mBailoutText = null;
    target.mBailoutBtn1 = null;
    target.mBailoutBtn2 = null;
    target.mBailoutLayout = null;
  }
}
