/*
 * Connects ManageSellerActivity to its layout through ButterKnife's Finder. bind casts the title,
 * list, add-seller button and scroll view into the activity's fields. Clicks on the add-seller and
 * back buttons go through debouncing listeners to the activity's onClick. unbind clears the four
 * fields.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.MyListView;
import com.example.utils.MyScrollview;

public class ManageSellerActivity$$ViewBinder<T extends com.example.maomaoshare.activity.realseller.ManageSellerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mActionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mManageSellerListview = finder.castView((View) finder.findRequiredView(source, R.id.m_manage_seller_listview, "field 'mManageSellerListview'"), R.id.m_manage_seller_listview, "field 'mManageSellerListview'");
    View view;
    // This button is bound both as a field and as a click source, so one lookup serves both the
    // cast and the listener; the string names both uses in any missing-view error.
    view = (View) finder.findRequiredView(source, R.id.m_manage_seller_btn, "field 'mManageSellerBtn' and method 'onClick'");
    target.mManageSellerBtn = finder.castView(view, R.id.m_manage_seller_btn, "field 'mManageSellerBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.mManageSellerScrollview = finder.castView((View) finder.findRequiredView(source, R.id.m_manage_seller_scrollview, "field 'mManageSellerScrollview'"), R.id.m_manage_seller_scrollview, "field 'mManageSellerScrollview'");
    // The same local is reused for the back button, which has no field and only gets a listener.
    view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(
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
    target.mManageSellerListview = null;
    target.mManageSellerBtn = null;
    target.mManageSellerScrollview = null;
  }
}
