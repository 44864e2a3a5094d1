/*
 * Attaches the activity's bound views and click handlers. bind looks up five views by id, casts
 * each to its field type and stores it on the target. The hint, back and save views get debouncing
 * listeners that all call the target's single onClick. unbind clears the five fields but leaves
 * the listeners on the views.
 */
package com.example.maomaoshare.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

public class NoPersonalActivity$$ViewBinder<T extends NoPersonalActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the inflated layout, and castView
        // fails on a type mismatch. The quoted description goes into each error message.
        target.mActionbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_title, "field 'mActionbarTitle'"), R.id.m_actionbar_title, "field 'mActionbarTitle'");
        target.mActionbarRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.m_actionbar_right, "field 'mActionbarRight'"), R.id.m_actionbar_right, "field 'mActionbarRight'");
        // One lookup serves both the hint field and its listener, so the description names both.
        View view = (View) finder.findRequiredView(source, R.id.m_nopersonal_hint, "field 'mNopersonalHint' and method 'onClick'");
        target.mNopersonalHint = (TextView) finder.castView(view, R.id.m_nopersonal_hint, "field 'mNopersonalHint'");
        // DebouncingOnClickListener drops rapid repeat taps; onClick then tells the views apart by
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mNopersonalZdybz = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.m_nopersonal_zdybz, "field 'mNopersonalZdybz'"), R.id.m_nopersonal_zdybz, "field 'mNopersonalZdybz'");
        target.mNopersonalAlllayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.m_nopersonal_alllayout, "field 'mNopersonalAlllayout'"), R.id.m_nopersonal_alllayout, "field 'mNopersonalAlllayout'");
        ((View) finder.findRequiredView(source, R.id.m_actionbar_back, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        ((View) finder.findRequiredView(source, R.id.m_nopersonal_btn, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only fields are nulled; the listeners and their captured target stay attached to the
        // views until the views go away.
        target.mActionbarTitle = null;
        target.mActionbarRight = null;
        target.mNopersonalHint = null;
        target.mNopersonalZdybz = null;
        target.mNopersonalAlllayout = null;
    }
}
