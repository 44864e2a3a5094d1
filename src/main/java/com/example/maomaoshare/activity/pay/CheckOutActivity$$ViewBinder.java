/*
 * Connects a CheckOutActivity to the views of its layout. bind finds each of the six required
 * views by id, casts it to the field's type and stores it on the target. It then gives the back
 * button and the checkout button each a debouncing click listener that passes the clicked view to
 * the target's onClick(View), which tells the two apart by id. unbind nulls the six view fields
 * but leaves the listeners on their views.
 */
package com.example.maomaoshare.activity.pay;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class CheckOutActivity$$ViewBinder<T extends com.example.maomaoshare.activity.pay.CheckOutActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_checkout_header, "field 'mCheckoutHeader'");
    target.mCheckoutHeader = (ImageView) finder.castView(view, R.id.m_checkout_header, "field 'mCheckoutHeader'");
    view = finder.findRequiredView(source, R.id.m_checkout_nickname, "field 'mCheckoutNickname'");
    target.mCheckoutNickname = (TextView) finder.castView(view, R.id.m_checkout_nickname, "field 'mCheckoutNickname'");
    view = finder.findRequiredView(source, R.id.m_checkout_hint, "field 'mCheckoutHint'");
    target.mCheckoutHint = (TextView) finder.castView(view, R.id.m_checkout_hint, "field 'mCheckoutHint'");
    // This is the amount field that CheckOutActivity filters with its TextWatcher and reads when
    // the checkout button is pressed.
    view = finder.findRequiredView(source, R.id.m_checkout_edittext, "field 'mCheckoutEditText'");
    target.mCheckoutEditText = (EditText) finder.castView(view, R.id.m_checkout_edittext, "field 'mCheckoutEditText'");
    view = finder.findRequiredView(source, R.id.m_checkout_all_linear, "field 'mCheckoutAllLinear'");
    target.mCheckoutAllLinear = (LinearLayout) finder.castView(view, R.id.m_checkout_all_linear, "field 'mCheckoutAllLinear'");
    // The local view variable is reused. From here it refers to the back button, and further down
    // to the checkout button, each getting its own listener.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // p0 is the clicked view, so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_checkout_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mCheckoutHeader = null;
    target.mCheckoutNickname = null;
    target.mCheckoutHint = null;
    target.mCheckoutEditText = null;
    target.mCheckoutAllLinear = null;
  }
}
