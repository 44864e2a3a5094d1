/*
 * Connects AgentHomeActivity to its layout. bind finds twelve required views by id (a scroll view,
 * ten text views and two image views) and casts each into the target field of the same name. It
 * then gives the back, register, login and m_ahome_zt views debounced listeners that all call
 * target.onClick. Those four clickable views are looked up only for their listeners and get no
 * field. unbind clears the twelve fields in the order they were bound and leaves the listeners
 * attached.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class AgentHomeActivity$$ViewBinder<T extends AgentHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description when the id is missing, so a layout lacking
    // any of these views stops binding there.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    // This scroll view is what the activity's getRootView returns.
    view = finder.findRequiredView(source, R.id.m_ahome_scrollview, "field 'mAhomeScrollview'");
    target.mAhomeScrollview = finder.castView(view, R.id.m_ahome_scrollview, "field 'mAhomeScrollview'");
    view = finder.findRequiredView(source, R.id.m_ahome_title1, "field 'mAhomeTitle1'");
    target.mAhomeTitle1 = finder.castView(view, R.id.m_ahome_title1, "field 'mAhomeTitle1'");
    view = finder.findRequiredView(source, R.id.m_ahome_content1, "field 'mAhomeContent1'");
    target.mAhomeContent1 = finder.castView(view, R.id.m_ahome_content1, "field 'mAhomeContent1'");
    view = finder.findRequiredView(source, R.id.m_ahome_title2, "field 'mAhomeTitle2'");
    target.mAhomeTitle2 = finder.castView(view, R.id.m_ahome_title2, "field 'mAhomeTitle2'");
    // The ids go from content1 straight to content3; the fields follow the layout ids exactly, so
    // there is no content2 field.
    view = finder.findRequiredView(source, R.id.m_ahome_content3, "field 'mAhomeContent3'");
    target.mAhomeContent3 = finder.castView(view, R.id.m_ahome_content3, "field 'mAhomeContent3'");
    view = finder.findRequiredView(source, R.id.m_ahome_content4, "field 'mAhomeContent4'");
    target.mAhomeContent4 = finder.castView(view, R.id.m_ahome_content4, "field 'mAhomeContent4'");
    view = finder.findRequiredView(source, R.id.m_ahome_content5, "field 'mAhomeContent5'");
    target.mAhomeContent5 = finder.castView(view, R.id.m_ahome_content5, "field 'mAhomeContent5'");
    view = finder.findRequiredView(source, R.id.m_ahome_content6, "field 'mAhomeContent6'");
    target.mAhomeContent6 = finder.castView(view, R.id.m_ahome_content6, "field 'mAhomeContent6'");
    // Image views are cast to ImageView through the field's declared type; castView fails if the
    // view at that id is of another class.
    view = finder.findRequiredView(source, R.id.m_ahome_img1, "field 'mAhomeImg1'");
    target.mAhomeImg1 = finder.castView(view, R.id.m_ahome_img1, "field 'mAhomeImg1'");
    view = finder.findRequiredView(source, R.id.m_ahome_content7, "field 'mAhomeContent7'");
    target.mAhomeContent7 = finder.castView(view, R.id.m_ahome_content7, "field 'mAhomeContent7'");
    view = finder.findRequiredView(source, R.id.m_ahome_img2, "field 'mAhomeImg2'");
    target.mAhomeImg2 = finder.castView(view, R.id.m_ahome_img2, "field 'mAhomeImg2'");
    // These four views share one onClick on the target, which tells them apart with getId.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    // Debouncing drops a repeat click that arrives before the previous one has cleared, which
    // keeps a double tap from starting the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Leads to the application form.
    view = finder.findRequiredView(source, R.id.m_ahome_register, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Leads to the login screen.
    view = finder.findRequiredView(source, R.id.m_ahome_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Leads to AgentShActivity.
    view = finder.findRequiredView(source, R.id.m_ahome_zt, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the view fields are cleared; the activity must not touch them after unbind, and the click
   * listeners remain on the views.
   */
  @Override public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAhomeScrollview = null;
    target.mAhomeTitle1 = null;
    target.mAhomeContent1 = null;
    target.mAhomeTitle2 = null;
    target.mAhomeContent3 = null;
    target.mAhomeContent4 = null;
    target.mAhomeContent5 = null;
    target.mAhomeContent6 = null;
    target.mAhomeImg1 = null;
    target.mAhomeContent7 = null;
    target.mAhomeImg2 = null;
  }
}
