/*
 * Links GetQRCodeActivity to its layout. bind finds the title text, the QR image and the scroll
 * view, casts them into their fields, and routes clicks on the back button to target.onClick
 * through a debounced listener. unbind nulls the three fields.
 */
package com.example.maomaoshare.activity.code;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class GetQRCodeActivity$$ViewBinder<T extends com.example.maomaoshare.activity.code.GetQRCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_get_qrcode_img, "field 'mGetQrcodeImg'");
    target.mGetQrcodeImg = finder.castView(view, R.id.m_get_qrcode_img, "field 'mGetQrcodeImg'");
    view = finder.findRequiredView(source, R.id.m_get_scrollView, "field 'mGetScrollView'");
    target.mGetScrollView = finder.castView(view, R.id.m_get_scrollView, "field 'mGetScrollView'");
    // The back button is bound only for its click handler and is not kept in a field, so unbind
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View v
      ) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mGetQrcodeImg = null;
    target.mGetScrollView = null;
  }
}
