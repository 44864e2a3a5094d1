/*
 * Connects AgentLoginActivity's annotated fields and click handler to the views in its layout.
 * bind looks up each view by id, casts it into the matching field, and attaches debouncing click
 * listeners that all forward to the same onClick. unbind clears the view fields, and bind must
 * have run before the activity touches any of them.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AgentLoginActivity$$ViewBinder<T extends AgentLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_alogin_aaddress, "field 'mAloginAaddress'");
    target.mAloginAaddress = finder.castView(view, R.id.m_alogin_aaddress, "field 'mAloginAaddress'");
    view = finder.findRequiredView(source, R.id.m_alogin_pass, "field 'mAloginPass'");
    target.mAloginPass = finder.castView(view, R.id.m_alogin_pass, "field 'mAloginPass'");
    view = finder.findRequiredView(source, R.id.m_alogin_alllayout, "field 'mAloginAlllayout'");
    target.mAloginAlllayout = finder.castView(view, R.id.m_alogin_alllayout, "field 'mAloginAlllayout'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // DebouncingOnClickListener drops rapid repeat clicks, then hands the view to onClick, which
    // switches on its id, so all three views share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_alogin_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_alogin_aaddress_lay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAloginAaddress = null;
    target.mAloginPass = null;
    target.mAloginAlllayout = null;
  }
}
