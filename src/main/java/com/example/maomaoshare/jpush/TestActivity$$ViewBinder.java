/*
 * Finds the required TextView with id m_text_text in the source and stores it in
 * TestActivity.mTextText; unbind sets that field back to null.
 */
package com.example.maomaoshare.jpush;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.maomaoshare.R;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_text_text, "field 'mTextText'");
    target.mTextText = finder.castView(view, R.id.m_text_text, "field 'mTextText'");
  }

  @Override public void unbind(T target) {
    target.mTextText = null;
  }
}
