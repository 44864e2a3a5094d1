/*
 * Fills five fields of VideoReportSubmitActivity with views found by id. It sends taps on both the
 * finish and back buttons to the same onViewClicked(View), and the activity tells them apart by
 * the id of the view passed in. The finish view is stored and also gets a listener. The back view
 * only gets a listener. unbind clears the five fields.
 */
package com.example.maomaoshare.video;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.zhy.autolayout.AutoLinearLayout;

public class VideoReportSubmitActivity$$ViewBinder<T extends VideoReportSubmitActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mActionbarTitle = finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
        View view;
        // One lookup serves both the field and the listener. The description names both uses, so
        // an error for a missing view mentions each.
        view = (View) finder.findRequiredView(source, R.id.m_actionbar_finish, "field 'mActionbarFinish' and method 'onViewClicked'");
        target.mActionbarFinish = finder.castView(view, R.id.m_actionbar_finish, "field 'mActionbarFinish'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, and the activity switches on its id.
                target.onViewClicked(p0);
            }
        });
        target.mReportSubmitLy = finder.castView((View) finder.findRequiredView(source, R.id.m_report_submit_ly, "field 'mReportSubmitLy'"), R.id.m_report_submit_ly, "field 'mReportSubmitLy'");
        target.mReportSubmitEdittext = finder.castView((View) finder.findRequiredView(source, R.id.m_report_submit_edittext, "field 'mReportSubmitEdittext'"), R.id.m_report_submit_edittext, "field 'mReportSubmitEdittext'");
        target.mVideoReportSubmitAll = finder.castView((View) finder.findRequiredView(source, R.id.m_video_report_submit_all, "field 'mVideoReportSubmitAll'"), R.id.m_video_report_submit_all, "field 'mVideoReportSubmitAll'");
        // view is reused for the back button. The lookup fails if m_actionbar_back is missing from
        // the layout.
        view = (View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onViewClicked'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.mActionbarTitle = null;
        target.mActionbarFinish = null;
        target.mReportSubmitLy = null;
        target.mReportSubmitEdittext = null;
        target.mVideoReportSubmitAll = null;
    }
}
