/*
 * Connects BindingPhoneActivity's layout to its fields and click handling. bind finds each
 * required view by id through the Finder, casts it into the matching field, and attaches
 * debouncing listeners that all call the activity's onClick. unbind sets the five fields to null
 * but leaves the listeners on the views. bind has to run before the activity reads these fields.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class BindingPhoneActivity$$ViewBinder<T extends BindingPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single View variable is reused for every lookup and cast in turn.
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // The phone field and the code field are two separate EditText views, looked up under
    // different ids.
    view = finder.findRequiredView(source, R.id.m_bind_phone_edittext, "field 'mBindPhoneEdittext'");
    target.mBindPhoneEdittext = finder.castView(view, R.id.m_bind_phone_edittext, "field 'mBindPhoneEdittext'");
    view = finder.findRequiredView(source, R.id.m_bind_phone_yzm, "field 'mBindPhoneYzm'");
    target.mBindPhoneYzm = finder.castView(view, R.id.m_bind_phone_yzm, "field 'mBindPhoneYzm'");
    // The get-code button is both kept as a field, so the activity can disable it, and given a
    // listener.
    view = finder.findRequiredView(source, R.id.m_bind_phone_getyzm, "field 'mBindPhoneGetYzm' and method 'onClick'");
    target.mBindPhoneGetYzm = finder.castView(view, R.id.m_bind_phone_getyzm, "field 'mBindPhoneGetYzm'");
    // Quick repeat taps are dropped by the debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_bind_phone_all_linear, "field 'mBindPhoneAllLinear'");
    target.mBindPhoneAllLinear = finder.castView(view, R.id.m_bind_phone_all_linear, "field 'mBindPhoneAllLinear'");
    // The back and submit buttons only need a listener, so no field is assigned for them.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_bind_phone_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the field references only; listeners on the views are left as they are.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mBindPhoneEdittext = null;
    target.mBindPhoneYzm = null;
    target.mBindPhoneGetYzm = null;
    target.mBindPhoneAllLinear = null;
  }
}
