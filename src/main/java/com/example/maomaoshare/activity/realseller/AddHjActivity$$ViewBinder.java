/*
 * Binds AddHjActivity's views by id. bind finds each required view in the source and casts it into
 * the matching activity field. The image, both buttons and the back arrow each get a debouncing
 * listener that forwards the click to the activity's onClick. unbind sets the five view fields
 * back to null, so the activity must not touch them after unbinding.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AddHjActivity$$ViewBinder<T extends AddHjActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the layout,
    // so every id here must exist in activity_add_hj.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_add_hj_image, "field 'mAddHjImage' and method 'onClick'");
    target.mAddHjImage = finder.castView(view, R.id.m_add_hj_image, "field 'mAddHjImage'");
    // DebouncingOnClickListener ignores further clicks until its re-enable has run on the main
    // thread, so a quick double tap forwards only one click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_add_hj_scrollview, "field 'mAddHjScrollview'");
    target.mAddHjScrollview = finder.castView(view, R.id.m_add_hj_scrollview, "field 'mAddHjScrollview'");
    view = finder.findRequiredView(source, R.id.m_add_hj_btn, "field 'mAddHjBtn' and method 'onClick'");
    target.mAddHjBtn = finder.castView(view, R.id.m_add_hj_btn, "field 'mAddHjBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_add_hj_update_btn, "field 'mAddHjUpdateBtn' and method 'onClick'");
    target.mAddHjUpdateBtn = finder.castView(view, R.id.m_add_hj_update_btn, "field 'mAddHjUpdateBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back arrow gets a listener but no field, which is why unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAddHjImage = null;
    target.mAddHjScrollview = null;
    target.mAddHjBtn = null;
    target.mAddHjUpdateBtn = null;
  }
}
