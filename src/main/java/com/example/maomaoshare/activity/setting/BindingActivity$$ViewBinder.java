/*
 * Connects BindingActivity's layout to its fields and click handling. bind looks up each id in
 * source through the Finder, casts the view into the matching field, and sends clicks on three
 * buttons to the activity's single onClick. bind must run before the activity reads any of these
 * fields. unbind sets the five view fields back to null but leaves the listeners on the views.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BindingActivity$$ViewBinder<T extends BindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup, so each field is cast right after its own
    // lookup.
    View view;
    // The description string names the field in the error that findRequiredView raises when the id
    // is not in the layout.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_binding_status_textview, "field 'mBindingStatusTextview'");
    target.mBindingStatusTextview = finder.castView(view, R.id.m_binding_status_textview, "field 'mBindingStatusTextview'");
    view = finder.findRequiredView(source, R.id.m_bingding_alllayout, "field 'mBingdingAlllayout'");
    target.mBingdingAlllayout = finder.castView(view, R.id.m_bingding_alllayout, "field 'mBingdingAlllayout'");
    // This view is both stored in a field and given a click listener, so its description names
    // both uses.
    view = finder.findRequiredView(source, R.id.m_binding_btn, "field 'mBindingBtn' and method 'onClick'");
    target.mBindingBtn = finder.castView(view, R.id.m_binding_btn, "field 'mBindingBtn'");
    // DebouncingOnClickListener drops quick repeat taps, so one burst of taps leads to a single
    // onClick on the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_binding_status_wx_textview, "field 'mBingdingStatusWxTextView'");
    target.mBingdingStatusWxTextView = finder.castView(view, R.id.m_binding_status_wx_textview, "field 'mBingdingStatusWxTextView'");
    // The back button and m_binding_wx_btn get only a listener and no field, so unbind has nothing
    // to clear for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_binding_wx_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared; the views keep their listeners, which still point at
   * target.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mBindingStatusTextview = null;
    target.mBingdingAlllayout = null;
    target.mBindingBtn = null;
    target.mBingdingStatusWxTextView = null;
  }
}
