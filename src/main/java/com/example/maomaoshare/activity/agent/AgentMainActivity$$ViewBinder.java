/*
 * Wires AgentMainActivity's annotated fields and click handler to its layout. bind finds each
 * required view by id, casts it into its field, and gives the back and settings views debouncing
 * listeners that forward to onClick. unbind nulls the twelve view fields.
 * AgentMainActivity.initView reads several of these fields, so bind has to have run by then.
 */
package com.example.maomaoshare.activity.agent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;

public class AgentMainActivity$$ViewBinder<T extends AgentMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails if the id is missing, with the quoted text naming the field in the error.
    // castView then casts to the field's declared type, such as MyListView or LoadMoreScrollView.
    view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
    view = finder.findRequiredView(source, R.id.m_amain_address, "field 'mAmainAddress'");
    target.mAmainAddress = finder.castView(view, R.id.m_amain_address, "field 'mAmainAddress'");
    view = finder.findRequiredView(source, R.id.m_amain_yhzs, "field 'mAmainYhzs'");
    target.mAmainYhzs = finder.castView(view, R.id.m_amain_yhzs, "field 'mAmainYhzs'");
    view = finder.findRequiredView(source, R.id.m_amain_ljsy, "field 'mAmainLjsy'");
    target.mAmainLjsy = finder.castView(view, R.id.m_amain_ljsy, "field 'mAmainLjsy'");
    view = finder.findRequiredView(source, R.id.m_amain_sysy, "field 'mAmainSysy'");
    target.mAmainSysy = finder.castView(view, R.id.m_amain_sysy, "field 'mAmainSysy'");
    view = finder.findRequiredView(source, R.id.m_amain_dysy, "field 'mAmainDysy'");
    target.mAmainDysy = finder.castView(view, R.id.m_amain_dysy, "field 'mAmainDysy'");
    view = finder.findRequiredView(source, R.id.m_amain_listview, "field 'mAmainListview'");
    target.mAmainListview = finder.castView(view, R.id.m_amain_listview, "field 'mAmainListview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.m_amain_listview_layout, "field 'mAmainListviewLayout'");
    target.mAmainListviewLayout = finder.castView(view, R.id.m_amain_listview_layout, "field 'mAmainListviewLayout'");
    // The field name differs from the id here, and the quoted text uses the field name so an error
    // points at mLoadMoreScrollView.
    view = finder.findRequiredView(source, R.id.m_amain_listview_loadmore, "field 'mLoadMoreScrollView'");
    target.mLoadMoreScrollView = finder.castView(view, R.id.m_amain_listview_loadmore, "field 'mLoadMoreScrollView'");
    view = finder.findRequiredView(source, R.id.m_amain_scroll, "field 'mAmainScroll'");
    target.mAmainScroll = finder.castView(view, R.id.m_amain_scroll, "field 'mAmainScroll'");
    // Both listeners forward to one onClick that switches on the clicked view's id. Debouncing
    // drops rapid repeat taps, so one quick double tap on settings does not start
    // AgentUpdatePassActivity twice.
    view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.m_amain_setting, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mActionbarTitle = null;
    target.mAmainAddress = null;
    target.mAmainYhzs = null;
    target.mAmainLjsy = null;
    target.mAmainSysy = null;
    target.mAmainDysy = null;
    target.mAmainListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mAmainListviewLayout = null;
    target.mLoadMoreScrollView = null;
    target.mAmainScroll = null;
  }
}
