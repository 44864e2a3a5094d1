/*
 * Copies four views from the inflated layout into VideoFragmentOne's package-visible fields. It
 * also sends clicks on the no-data layout and the pz view to onViewClicked through debouncing
 * listeners. bind must run before the fragment reads those fields, and unbind nulls them so the
 * fragment stops holding the views.
 */
package com.example.maomaoshare.video.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class VideoFragmentOne$$ViewBinder<T extends VideoFragmentOne> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the given description when the id is missing, so each id
        // must exist in the bound layout; castView then assigns the view to the field's type.
        view = finder.findRequiredView(source, R.id.m_video_one_recyclerview, "field 'mVideoOneRecyclerview'");
        target.mVideoOneRecyclerview = finder.castView(view, R.id.m_video_one_recyclerview, "field 'mVideoOneRecyclerview'");
        view = finder.findRequiredView(source, R.id.m_video_one_progressbar, "field 'mVideoOneProgressbar'");
        target.mVideoOneProgressbar = finder.castView(view, R.id.m_video_one_progressbar, "field 'mVideoOneProgressbar'");
        view = finder.findRequiredView(source, R.id.m_video_one_alllayout, "field 'mVideoOneAlllayout'");
        target.mVideoOneAlllayout = finder.castView(view, R.id.m_video_one_alllayout, "field 'mVideoOneAlllayout'");
        // This view is both a field and a click target, so the listener goes on the same found
        // view.
        view = finder.findRequiredView(source, R.id.m_video_one_nodata_layout, "field 'mVideoOneNodataLayout' and method 'onViewClicked'");
        target.mVideoOneNodataLayout = finder.castView(view, R.id.m_video_one_nodata_layout, "field 'mVideoOneNodataLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pz view has no field and is looked up only to attach its click listener.
        view = finder.findRequiredView(source, R.id.m_video_one_pz, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Only the fields are cleared; the click listeners set in bind stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.mVideoOneRecyclerview = null;
        target.mVideoOneProgressbar = null;
        target.mVideoOneAlllayout = null;
        target.mVideoOneNodataLayout = null;
    }
}
