/*
 * Binds the phone-verification screen's views and click handlers onto a YzMobileActivity. bind
 * looks up each required view by resource id, casts it into the matching target field and attaches
 * listeners to three clickable views. unbind clears the four view fields.
 */
package com.example.maomaoshare.activity.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.maomaoshare.R;

/**
 * Describe: 验证手机号码
 *****************************************************************
 */
public class YzMobileActivity$$ViewBinder<T extends YzMobileActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Any id missing from source, or a view of the wrong type, makes findRequiredView or
        // castView fail with an error that names the quoted field or method.
        View view;
        view = finder.findRequiredView(source, R.id.m_actionbar_title, "field \'mActionbarTitle\'");
        target.mActionbarTitle = (TextView) finder.castView(view, R.id.m_actionbar_title, "field \'mActionbarTitle\'");
        view = finder.findRequiredView(source, R.id.m_yz_textview, "field \'mYzTextview\'");
        target.mYzTextview = (TextView) finder.castView(view, R.id.m_yz_textview, "field \'mYzTextview\'");
        view = finder.findRequiredView(source, R.id.m_yz_yzm, "field \'mYzYzm\'");
        target.mYzYzm = (EditText) finder.castView(view, R.id.m_yz_yzm, "field \'mYzYzm\'");
        view = finder.findRequiredView(source, R.id.m_yz_all_linear, "field \'mYzAllLinear\'");
        target.mYzAllLinear = (LinearLayout) finder.castView(view, R.id.m_yz_all_linear, "field \'mYzAllLinear\'");
        // Back, get-code and submit get no field, only a debouncing listener that forwards the
        // tapped view to target.onClick, where the action is chosen by view id. Taps in quick
        // succession are suppressed, so a fast double tap does not ask twice in a row for a code.
        view = finder.findRequiredView(source, R.id.m_actionbar_back, "method \'onClick\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_yz_getyzm, "method \'onClick\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.m_yz_submit, "method \'onClick\'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Only the four view fields are cleared; listeners set in bind remain on their views.
     */
    @Override
    public void unbind(T target) {
        target.mActionbarTitle = null;
        target.mYzTextview = null;
        target.mYzYzm = null;
        target.mYzAllLinear = null;
    }
}
