/*
 * Binds the add-goods screen's views and click handlers onto an AddGoodsActivity, and clears those
 * view fields again. bind looks up each view by id in the given source and stores it in the
 * matching target field. Seven of the views also get a listener that forwards taps to
 * target.onClick. unbind nulls the same fields, so bind must run before the activity touches any
 * of them.
 */
package com.example.maomaoshare.activity.realseller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * T is bounded by AddGoodsActivity so bind and unbind can write its package-private view fields
 * directly.
 */
public class AddGoodsActivity$$ViewBinder<T extends com.example.maomaoshare.activity.realseller.AddGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks any listed id fails here rather than later on
   * a null field. The quoted description names the field or method and is used only in that
   * failure report.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // The description names both the field and onClick because this one view fills mAddGoodsImage
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.m_add_goods_image, "field 'mAddGoodsImage' and method 'onClick'");
    target.mAddGoodsImage = finder.castView(view, R.id.m_add_goods_image, "field 'mAddGoodsImage'");
    // DebouncingOnClickListener forwards through doClick and drops a repeat tap that arrives
    // before its shared enabled flag is reset on the main thread. A fast double tap therefore runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_add_goods_name, "field 'mAddGoodsName'");
    target.mAddGoodsName = finder.castView(view, R.id.m_add_goods_name, "field 'mAddGoodsName'");
    view = finder.findRequiredView(source, R.id.m_add_goods_price, "field 'mAddGoodsPrice'");
    target.mAddGoodsPrice = finder.castView(view, R.id.m_add_goods_price, "field 'mAddGoodsPrice'");
    view = finder.findRequiredView(source, R.id.m_add_goods_jj, "field 'mAddGoodsJj'");
    target.mAddGoodsJj = finder.castView(view, R.id.m_add_goods_jj, "field 'mAddGoodsJj'");
    view = finder.findRequiredView(source, R.id.m_add_goods_btn_layout, "field 'mAddGoodsBtnLayout'");
    target.mAddGoodsBtnLayout = finder.castView(view, R.id.m_add_goods_btn_layout, "field 'mAddGoodsBtnLayout'");
    view = finder.findRequiredView(source, R.id.m_add_goods_scrollview, "field 'mAddGoodsScrollview'");
    target.mAddGoodsScrollview = finder.castView(view, R.id.m_add_goods_scrollview, "field 'mAddGoodsScrollview'");
    view = finder.findRequiredView(source, R.id.m_add_goods_btn, "field 'mAddGoodsBtn' and method 'onClick'");
    target.mAddGoodsBtn = finder.castView(view, R.id.m_add_goods_btn, "field 'mAddGoodsBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_add_goods_xj, "field 'mAddGoodsXj' and method 'onClick'");
    target.mAddGoodsXj = finder.castView(view, R.id.m_add_goods_xj, "field 'mAddGoodsXj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_add_goods_delete, "field 'mAddGoodsDelete' and method 'onClick'");
    target.mAddGoodsDelete = finder.castView(view, R.id.m_add_goods_delete, "field 'mAddGoodsDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_add_goods_update, "field 'mAddGoodsUpdate' and method 'onClick'");
    target.mAddGoodsUpdate = finder.castView(view, R.id.m_add_goods_update, "field 'mAddGoodsUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_add_goods_sj, "field 'mAddGoodsSj' and method 'onClick'");
    target.mAddGoodsSj = finder.castView(view, R.id.m_add_goods_sj, "field 'mAddGoodsSj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The back view has no field on the target, only the forwarded click. That is why unbind has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve field references are dropped here. The listeners set in bind stay on the
   * views.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAddGoodsImage = null;
    target.mAddGoodsName = null;
    target.mAddGoodsPrice = null;
    target.mAddGoodsJj = null;
    target.mAddGoodsBtnLayout = null;
    target.mAddGoodsScrollview = null;
    target.mAddGoodsBtn = null;
    target.mAddGoodsXj = null;
    target.mAddGoodsDelete = null;
    target.mAddGoodsUpdate = null;
    target.mAddGoodsSj = null;
  }
}
