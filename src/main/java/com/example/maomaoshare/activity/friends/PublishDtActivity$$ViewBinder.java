/*
 * Binds PublishDtActivity's text box, image grid and root layout by resource ID. Taps on cancel
 * and send go to its onClick through debounced listeners, and unbind clears the three fields.
 */
package com.example.maomaoshare.activity.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class PublishDtActivity$$ViewBinder<T extends PublishDtActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A missing ID or a view of another type fails here with the quoted field name, before the
    // activity ever uses the field.
    target.mPublishContent = ((EditText) finder.castView((View) finder.findRequiredView(source, R.id.m_publish_content, "field 'mPublishContent'"), R.id.m_publish_content, "field 'mPublishContent'"));
    target.mPublishGridview = ((GridView) finder.castView((View) finder.findRequiredView(source, R.id.m_publish_gridview, "field 'mPublishGridview'"), R.id.m_publish_gridview, "field 'mPublishGridview'"));
    target.mPublishAlllayout = ((LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_publish_alllayout, "field 'mPublishAlllayout'"), R.id.m_publish_alllayout, "field 'mPublishAlllayout'"));
    View view;
    view = (View) finder.findRequiredView(source, R.id.m_publish_cancle, "method 'onClick'");
    // Debouncing drops a repeat tap that lands before clicks are enabled again, which keeps one
    // quick double tap on send from starting two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.m_publish_fs, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Listeners on cancel and send are left on their views; only the fields are reset.
    target.mPublishContent = null;
    target.mPublishGridview = null;
    target.mPublishAlllayout = null;
  }
}
