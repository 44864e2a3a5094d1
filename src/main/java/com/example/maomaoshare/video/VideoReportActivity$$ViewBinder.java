/*
 * Fills VideoReportActivity's title and list fields with views found by id and sends back-button
 * taps to onViewClicked() through a debouncing listener. findRequiredView fails if a view is
 * missing, using the quoted description in the error. unbind clears only the two fields.
 */
package com.example.maomaoshare.video;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class VideoReportActivity$$ViewBinder<T extends VideoReportActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mActionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
        target.mVideoReportListview = finder.castView((View) finder.findRequiredView(source, R.id.m_video_report_listview, "field 'mVideoReportListview'"), R.id.m_video_report_listview, "field 'mVideoReportListview'");
        View view;
        // The back view is never stored in a field. It only gets a click listener, so unbind has
        // nothing of its own to clear.
        view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mActionbarTitle = null;
        target.mVideoReportListview = null;
    }
}
