/*
 * Binds ManageGoodsActivity's title, goods list and load-more scroll view by id into its fields.
 * Clicks on the back arrow and the add button go through debouncing listeners to the activity's
 * onClick. Those two click-only views have no field, so unbind clears just the three bound fields.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;

public class ManageGoodsActivity$$ViewBinder<T extends ManageGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // The list is cast to MyListView and the scroll view to LoadMoreScrollView. castView fails
    // with the quoted field description if the layout holds a different view type under that id.
    view = finder.findRequiredView(source, R.id.m_goods_manage_listview, "field 'mGoodsManageListview'");
    target.mGoodsManageListview = finder.castView(view, R.id.m_goods_manage_listview, "field 'mGoodsManageListview'");
    view = finder.findRequiredView(source, R.id.m_goods_manage_scrollview, "field 'mGoodsManageScrollview'");
    target.mGoodsManageScrollview = finder.castView(view, R.id.m_goods_manage_scrollview, "field 'mGoodsManageScrollview'");
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The add button exists only to trigger onClick, which launches AddGoodsActivity.
    view = finder.findRequiredView(source, R.id.m_goods_manage_add_btn, "method 'onClick'");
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
    target.mGoodsManageListview = null;
    target.mGoodsManageScrollview = null;
  }
}
