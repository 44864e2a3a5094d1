/*
 * Connects a OneFragment to its inflated layout. bind looks up seven required views by resource
 * id, casts each one to its field's type and stores it on the target. It then puts a debounced
 * click listener on three more views, and each of those listeners forwards to target.onClick.
 * unbind clears only the seven view fields and leaves the click listeners on the views. bind has
 * to run after the layout exists, because every lookup is required and the description string
 * names the field or method involved.
 */
package com.example.maomaoshare.activity.nearbyseller.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.AutoFitTextView;
import com.example.utils.LoadMoreScrollView;
import com.example.utils.MyListView;
import com.example.utils.SearchEditText;

public class OneFragment$$ViewBinder<T extends OneFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view that OneFragment.onCreateView hands to ButterKnife.bind, and finder
   * searches that view for each id.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is needed only until it is
    // cast or given a listener.
    View view;
    view = finder.findRequiredView(source, R.id.m_fragment_one_address, "field 'mFragmentOneAddress'");
    target.mFragmentOneAddress = (AutoFitTextView) finder.castView(view, R.id.m_fragment_one_address, "field 'mFragmentOneAddress'");
    view = finder.findRequiredView(source, R.id.m_fragment_one_search, "field 'mFragmentOneSearch'");
    target.mFragmentOneSearch = (SearchEditText) finder.castView(view, R.id.m_fragment_one_search, "field 'mFragmentOneSearch'");
    view = finder.findRequiredView(source, R.id.m_fragment_one_listview, "field 'mFragmentOneListview'");
    target.mFragmentOneListview = (MyListView) finder.castView(view, R.id.m_fragment_one_listview, "field 'mFragmentOneListview'");
    view = finder.findRequiredView(source, R.id.m_progress_bar, "field 'mProgressBar'");
    target.mProgressBar = (ProgressBar) finder.castView(view, R.id.m_progress_bar, "field 'mProgressBar'");
    view = finder.findRequiredView(source, R.id.m_tv_more, "field 'mTvMore'");
    target.mTvMore = (TextView) finder.castView(view, R.id.m_tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.edittext, "field 'mEditText'");
    target.mEditText = (EditText) finder.castView(view, R.id.edittext, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.m_fragment_one_loadmorescroll, "field 'mFragmentOneLoadmorescroll'");
    target.mFragmentOneLoadmorescroll = (LoadMoreScrollView) finder.castView(view, R.id.m_fragment_one_loadmorescroll, "field 'mFragmentOneLoadmorescroll'");
    // The three click views are found but not stored on the target, so unbind has nothing to clear
    // for them; all three call the same onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.m_fragment_one_address_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.m_fragment_one_alllinear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the view fields so the fragment holds no views once its view is destroyed;
   * OneFragment.onDestroyView reaches this through ButterKnife.unbind.
   */
  @Override
  public void unbind(T target) {
    target.mFragmentOneAddress = null;
    target.mFragmentOneSearch = null;
    target.mFragmentOneListview = null;
    target.mProgressBar = null;
    target.mTvMore = null;
    target.mEditText = null;
    target.mFragmentOneLoadmorescroll = null;
  }
}
