/*
 * Wires HtwoFragment's bound fields and its click handler to views in the inflated layout. bind
 * looks up each required view by id, casts it to the field's declared type and stores it on the
 * target, then attaches listeners to two views that forward clicks to target.onClick. unbind sets
 * the six view fields back to null, and HtwoFragment.onDestroy reaches it through
 * ButterKnife.unbind.
 */
package com.example.maomaoshare.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.AutoFitTextView;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
import com.example.utils.SearchEditText;

public class HtwoFragment$$ViewBinder<T extends com.example.maomaoshare.home.HtwoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; the quoted description names the field
        // or method, so a lookup that finds no view can report which binding failed.
        View view;
        view = finder.findRequiredView(source, R.id.m_htwo_fragment_address, "field 'mFragmentOneAddress'");
        target.mFragmentOneAddress = finder.castView(view, R.id.m_htwo_fragment_address, "field 'mFragmentOneAddress'");
        view = finder.findRequiredView(source, R.id.m_htwo_fragment_search, "field 'mFragmentOneSearch'");
        target.mFragmentOneSearch = finder.castView(view, R.id.m_htwo_fragment_search, "field 'mFragmentOneSearch'");
        view = finder.findRequiredView(source, R.id.m_htwo_fragment_listview, "field 'mFragmentOneListview'");
        target.mFragmentOneListview = finder.castView(view, R.id.m_htwo_fragment_listview, "field 'mFragmentOneListview'");
        view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
        target.mProgressBar = finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
        view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
        target.mTvMore = finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
        view = finder.findRequiredView(source, R.id.m_htwo_fragment_loadmorescroll, "field 'mFragmentOneLoadmorescroll'");
        target.mFragmentOneLoadmorescroll = finder.castView(view, R.id.m_htwo_fragment_loadmorescroll, "field 'mFragmentOneLoadmorescroll'");
        view = finder.findRequiredView(source, R.id.m_htwo_fragment_address_layout, "method 'onClick'");
        // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself
        // on the main thread, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onClick(v);
            }
        });
        // Both ids share target.onClick, which tells them apart by view.getId().
        view = finder.findRequiredView(source, R.id.m_htwo_fragment_alllinear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to their views.
        target.mFragmentOneAddress = null;
        target.mFragmentOneSearch = null;
        target.mFragmentOneListview = null;
        target.mProgressBar = null;
        target.mTvMore = null;
        target.mFragmentOneLoadmorescroll = null;
    }
}
