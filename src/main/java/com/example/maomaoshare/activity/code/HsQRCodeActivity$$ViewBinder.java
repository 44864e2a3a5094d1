/*
 * Connects HsQRCodeActivity's annotated fields and its back-button handler to the views of an
 * inflated layout. bind looks up each required view by id, casts it to the field's type and stores
 * it on the target. It then wires the back button to target.onClick. unbind clears the three view
 * fields again but leaves the click listener in place.
 */
package com.example.maomaoshare.activity.code;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class HsQRCodeActivity$$ViewBinder<T extends com.example.maomaoshare.activity.code.HsQRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so binding stops
    // at the first missing view.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_hs_qrcode_img, "field 'mHsQrcodeImg'");
    target.mHsQrcodeImg = finder.castView(view, R.id.m_hs_qrcode_img, "field 'mHsQrcodeImg'");
    view = finder.findRequiredView(source, R.id.m_hs_scrollView, "field 'mHsAllScrollView'");
    target.mHsAllScrollView = finder.castView(view, R.id.m_hs_scrollView, "field 'mHsAllScrollView'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so onClick does not
    // run for rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mHsQrcodeImg = null;
    target.mHsAllScrollView = null;
  }
}
