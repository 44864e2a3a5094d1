/*
 * Connects three views from the activity's layout to its fields and sends clicks on the right
 * action button and the back button to the activity's onClick. bind fills the fields and sets the
 * listeners. unbind clears the fields again.
 */
package com.example.maomaoshare.activity.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;
import com.example.utils.pulltoview.PullToZoomScrollViewEx;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MyDtActivity$$ViewBinder<T extends MyDtActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The text passed with each lookup names the field or method that needs the view. It goes
        // into the error raised when the id is not found in the layout.
        view = finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        target.mActionbarTitle = finder.castView(view, R.id.m_actionbar_title, "field 'mActionbarTitle'");
        view = finder.findRequiredView(source, R.id.m_fragement_five_pulltoScroll, "field 'mFragementFivePulltoScroll'");
        target.mFragementFivePulltoScroll = finder.castView(view, R.id.m_fragement_five_pulltoScroll, "field 'mFragementFivePulltoScroll'");
        // The right button is both stored in a field and wired to onClick. The debouncing listener
        // collapses rapid repeated taps into one call.
        view = finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight' and method 'onClick'");
        target.mActionbarRight = finder.castView(view, R.id.m_actionbar_right, "field 'mActionbarRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back button gets only a click listener and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.mActionbarTitle = null;
        target.mFragementFivePulltoScroll = null;
        target.mActionbarRight = null;
    }
}
