/*
 * Connects ManageHjActivity to its inflated layout through ButterKnife's Finder. bind looks up the
 * title, list and scroll views by id and casts them into the activity's fields. It then gives the
 * back and add-image buttons listeners that both forward to the activity's single onClick, which
 * switches on the view id. unbind clears the three view fields.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;

public class ManageHjActivity$$ViewBinder<T extends com.example.maomaoshare.activity.realseller.ManageHjActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mHjListListview = finder.castView((View) finder.findRequiredView(source, R.id.m_manage_hj_listview, "field 'mHjListListview'"), R.id.m_manage_hj_listview, "field 'mHjListListview'");
    target.mHjListScrollview = finder.castView((View) finder.findRequiredView(source, R.id.m_manage_hj_scrollview, "field 'mHjListScrollview'"), R.id.m_manage_hj_scrollview, "field 'mHjListScrollview'");
    View view1;
    // No field holds this button, so the view is fetched only to attach its listener; the string
    // names the binding in the error raised if the id is missing.
    view1 = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view1.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view1 = (View) finder.findRequiredView(source, R.id.m_manage_hj_btn, "method 'onClick'");
    view1.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mHjListListview = null;
    target.mHjListScrollview = null;
  }
}
